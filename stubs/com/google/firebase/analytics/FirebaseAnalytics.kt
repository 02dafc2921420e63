/*
 * Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): the analytics service
 * can't be had on this host. One instance per process; while collection is on, each event is written to the
 * log (tag "FirebaseAnalytics") with its name and parameters, and goes nowhere else.
 */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    @Volatile
    private var collectionEnabled = true

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    /**
     * Any name and parameters are logged as given, whereas the real SDK drops events whose names
     * break its naming rules.
     */
    fun logEvent(name: String, params: Bundle?) {
        if (!collectionEnabled) return
        @Suppress("DEPRECATION")
        val values = params?.keySet()?.sorted()?.joinToString(", ") { "$it=${params.get(it)}" } ?: ""
        Log.i(TAG, "event $name {$values}")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance by lazy { FirebaseAnalytics() }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
