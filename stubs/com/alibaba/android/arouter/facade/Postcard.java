/*
 * Stand-in for ARouter's Postcard (com.alibaba.android.arouter): see ARouter.java in this folder for
 * why. The route's path and the extras set on it; navigation hands it to ARouter.
 */
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    /** A routed fragment, or null after starting a routed activity from the application. */
    public Object navigation() {
        return navigation(null);
    }

    /** A routed fragment, or null after starting a routed activity from context (the application if null). */
    public Object navigation(Context context) {
        // No interceptors run and no NavigationCallback can be passed, unlike the library's
        // navigation.
        return ARouter.getInstance().navigation(context, this);
    }
}
