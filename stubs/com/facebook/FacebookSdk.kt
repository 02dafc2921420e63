/*
 * Stand-in for the Facebook SDK's FacebookSdk (com.facebook): Facebook's sign-in, ads and app-event services
 * can't be had on this host. It keeps the settings the app gives (debug, auto-init) and the application
 * context, and contacts nothing.
 */
package com.facebook

import android.content.Context
import android.util.Log

object FacebookSdk {
    private const val TAG = "FacebookSdk"

    @Volatile
    private var applicationContext: Context? = null

    @Volatile
    private var debugEnabled = false

    @Volatile
    private var autoInitEnabled = false

    @JvmStatic
    fun sdkInitialize(context: Context) {
        if (applicationContext == null) applicationContext = context.applicationContext
    }

    @JvmStatic
    fun setIsDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    @JvmStatic
    fun setAutoInitEnabled(enabled: Boolean) {
        autoInitEnabled = enabled
    }

    @JvmStatic
    fun fullyInitialize() {
        check(applicationContext != null) { "The SDK has not been initialized, make sure to call sdkInitialize() first." }
        if (debugEnabled) Log.d(TAG, "initialized, auto-init $autoInitEnabled")
    }
}
