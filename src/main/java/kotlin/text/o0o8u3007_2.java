/*
 * Declares an empty public final class with no members of its own.
 */
package kotlin.text;

public final class o0o8u3007_2 {
}
