/*
 * Holds a click listener base that lets through at most one click per time window, measured on the
 * elapsed-realtime clock.
 */
package com.nornevex.base.utils

import android.os.SystemClock
import android.view.View

object HappyClickUtils {

    const val DEFAULT_DURATION = 1000L

    /**
     * Passes on the first click, then drops every click that comes less than duration ms after the
     * last one passed on.
     */
    abstract class OnDebouncingClickListener(private val duration: Long = DEFAULT_DURATION) :
        View.OnClickListener {

        private var lastClickTime: Long? = null

        abstract fun onDebouncingClick(v: View?)

        override fun onClick(v: View?) {
            // elapsedRealtime keeps counting during deep sleep and isn't moved by wall-clock
            // changes.
            val now = SystemClock.elapsedRealtime()
            val last = lastClickTime
            // With 1000 ms, clicks at 0, 400 and 1100 ms pass the first and the third.
            if (last != null && now - last < duration) {
                return
            }
            lastClickTime = now
            onDebouncingClick(v)
        }
    }
}
