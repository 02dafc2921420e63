/*
 * Declares an empty public final class with no members of its own.
 */
package kotlin.io.path;

public final class O0ou3007u3007_2 {
}
