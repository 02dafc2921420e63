/*
 * Stand-in for MVVMHabit's StringUtils (me.goldze.mvvmhabit): MVVMHabit is not served here (see
 * the README's stand-ins table). HappyAppUtils calls isSpace only.
 */
package me.goldze.mvvmhabit.utils;

public final class StringUtils {
    private StringUtils() {
    }

    /** True for null, "" and text made only of whitespace. */
    public static boolean isSpace(String s) {
        if (s == null) return true;
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) return false;
        }
        return true;
    }
}
