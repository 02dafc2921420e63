/*
 * Looks up a device identifier in the system's secure settings through the context's content
 * resolver.
 */
package com.nornevex.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object HappyDeviceUtils {

    /**
     * The device's ANDROID_ID, or "" where the system has none.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidID(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
