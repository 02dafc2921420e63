/*
 * Declares an empty public final class with no members of its own.
 */
package kotlin.io.path;

public final class ou30070u30078ou3007_2 {
}
