/*
 * Declares an empty public final class with no members of its own.
 */
package kotlin.io.path;

public final class O8u3007oO8u300788_2 {
}
