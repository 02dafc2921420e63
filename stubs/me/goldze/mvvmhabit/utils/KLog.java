/*
 * Stand-in for MVVMHabit's KLog (me.goldze.mvvmhabit): MVVMHabit is not served here (see
 * the README's stand-ins table). The app logs single messages at info and error level; they go to
 * android.util.Log.
 */
package me.goldze.mvvmhabit.utils;

import android.util.Log;

public final class KLog {
    private static final String TAG = "KLog";

    private KLog() {
    }

    public static void i(String msg) {
        // Always logs; MVVMHabit's KLog logs only after init(true).
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
