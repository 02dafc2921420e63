/*
 * Declares an empty public final class with no members of its own.
 */
package kotlin.io.path;

public final class ou3007u3007u30078O0u30078_2 {
}
