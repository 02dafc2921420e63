/*
 * Declares an empty public final class with no members of its own.
 */
package kotlin.io.path;

public final class u30070oo0u3007o_2 {
}
