/*
 * Declares an empty public final class with no members of its own.
 */
package kotlin.io.path;

public final class u3007O8O00oou3007_2 {
}
