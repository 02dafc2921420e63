/*
 * Declares an empty public final class with no members of its own.
 */
package kotlin.io.path;

public final class Ou30070O8Oo_2 {
}
