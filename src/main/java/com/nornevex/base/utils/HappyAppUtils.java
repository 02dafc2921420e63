/*
 * Static helpers that ask PackageManager about a package: whether it is installed and enabled, and
 * what its version name is. Lookup failures become false or an empty string.
 */
package com.nornevex.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.utils.StringUtils;

public final class HappyAppUtils {

    /**
     * Throwing here also stops creation through reflection.
     */
    private HappyAppUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    @NonNull
    public static String getAppVersionName(Context context) {
        // Uses the calling app's own package name.
        return getAppVersionName(context, context.getPackageName());
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (StringUtils.isSpace(packageName)) return false;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            // An installed but disabled package counts as not installed.
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @NonNull
    public static String getAppVersionName(Context context, String packageName) {
        if (StringUtils.isSpace(packageName)) {
            return "";
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            // Both a null PackageInfo and an unknown package (caught below) end in "".
            return pi == null ? "" : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
