/*
 * Keeps one FirebaseAnalytics handle in a lazily created singleton and forwards events to it. Call
 * init before fireBaseEvent, because until then events only reach logcat.
 */
package com.example.firebase.eventPoint

import android.app.Application
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.LazyThreadSafetyMode

class FireBaseUtils private constructor() {
    /**
     * FirebaseAnalytics 对象
     */
    var mFirebaseAnalytics: FirebaseAnalytics? = null

    fun init(application: Application) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(application)
        mFirebaseAnalytics?.setAnalyticsCollectionEnabled(true)
    }

    /**
     * 打点事件
     *
     * @param bundle 参数
     */
    fun fireBaseEvent(event: String, bundle: Bundle) {
        // Exceptions from logging are printed and swallowed, so they do not interrupt the calling
        // screen.
        try {
            mFirebaseAnalytics?.logEvent(event, bundle)
            Log.e("埋点日志", "$event:$bundle")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Created once, on first access, under a lock.
         */
        val instance: FireBaseUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FireBaseUtils() }
    }
}
