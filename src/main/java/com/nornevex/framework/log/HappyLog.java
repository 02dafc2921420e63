/*
 * Static wrappers that pass tag and message straight to android.util.Log at info, debug and error
 * level; the private constructor stops instantiation.
 */
package com.nornevex.framework.log;

import android.util.Log;

/**
 * The app's log: each level goes to android.util.Log under the given tag.
 */
public final class HappyLog {

    private HappyLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
