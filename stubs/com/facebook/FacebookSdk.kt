/*
 * Stand-in for the Facebook SDK's FacebookSdk (com.facebook): Facebook's sign-in, ads and app-event services
 * can't be had on this host. It takes the settings and the context that the app gives, and contacts nothing.
 */
package com.facebook

import android.content.Context

object FacebookSdk {

    /**
     * All of these do nothing; the SDK reads the app ID on initialization and throws without one.
     */
    @JvmStatic
    fun sdkInitialize(context: Context) {
    }

    @JvmStatic
    fun setIsDebugEnabled(enabled: Boolean) {
    }

    @JvmStatic
    fun setAutoInitEnabled(enabled: Boolean) {
    }

    @JvmStatic
    fun fullyInitialize() {
    }
}
