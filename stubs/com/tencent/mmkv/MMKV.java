/*
 * Stand-in for MMKV (com.tencent.mmkv): served, but only with native libraries for Android's ABIs,
 * which do not load on this host (see the README's stand-ins table). The app calls initialize only: it
 * makes MMKV's storage folder "mmkv" under the app's files folder and returns its path.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    private MMKV() {
    }

    /**
     * Only makes the folder; MMKV's own also loads its native library.
     */
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        if (!root.isDirectory() && !root.mkdirs()) {
            throw new IllegalStateException("cannot create " + root);
        }
        return root.getAbsolutePath();
    }
}
