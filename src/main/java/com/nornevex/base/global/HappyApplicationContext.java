/*
 * Stores one static Context for the process; getContext returns null until setContext is called,
 * and each call to setContext replaces the previous value.
 */
package com.nornevex.base.global;

import android.content.Context;

public class HappyApplicationContext {

    private static Context context;

    private HappyApplicationContext() {
        super();
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        HappyApplicationContext.context = context;
    }

}
