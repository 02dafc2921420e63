/*
 * Declares an empty public final class with no members of its own.
 */
package kotlin.io.path;

public final class u3007u3007O8u30070u3007_2 {
}
