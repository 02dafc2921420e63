/*
 * Declares an empty public final class with no members of its own.
 */
package kotlin.io.path;

public final class u300788O8008u3007_2 {
}
