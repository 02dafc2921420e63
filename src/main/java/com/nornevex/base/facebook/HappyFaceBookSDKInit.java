/*
 * Starts the Facebook SDK when the application launches and reads App Link data from an activity's
 * launch intent.
 */
package com.nornevex.base.facebook;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.facebook.bolts.AppLinks;
import com.nornevex.framework.log.HappyLog;

/**
 * FaceBook
 */
public class HappyFaceBookSDKInit {

    public static void init(Application application) {
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.sdkInitialize(application);

        // App Links - attempt to retrieve deferred app link data on app startup
        AppLinkData.fetchDeferredAppLinkData(application, appLinkData -> {
            String applink = null;
            if (appLinkData != null) {
                applink = appLinkData.getTargetUri().toString();
            }
        });
        // The deferred link fetch above reports through a callback, so that callback may run after
        // this method has returned; the callback receives null when there is no deferred link.
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
    }

    public static void getAppLinkData(Activity activity) {
        // Each reader initializes the SDK with the activity before parsing its intent; the bundle
        // is null when the intent carries no App Link data, and then nothing is logged.
        FacebookSdk.sdkInitialize(activity);
        Bundle bundle = AppLinks.getAppLinkData(activity.getIntent());
        if (bundle != null) {
            HappyLog.i("FaceBookLink", "App Link Target URL: " + bundle);
        }
    }

    /**
     * Returns the extras bundle, or null, after the same logging.
     */
    public static Bundle getAppLinkExtras(Activity activity) {
        FacebookSdk.sdkInitialize(activity);
        Bundle bundle = AppLinks.getAppLinkExtras(activity.getIntent());
        if (bundle != null) {
            HappyLog.i("FaceBookLink", "App Link Target URL: " + bundle);
        }
        return bundle;
    }

}
