// Stand-in for GSYVideoPlayer's Debuger (com.shuyu.gsyvideoplayer, not served): the player's switchable
// log, which ShortPlayVideoModuleInit turns on and the app's player view writes to.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    private static boolean sDebug;

    public static void enable() {
        sDebug = true;
    }

    public static void printfLog(String log) {
        if (sDebug && log != null) {
            Log.i(TAG, log);
        }
    }
}
