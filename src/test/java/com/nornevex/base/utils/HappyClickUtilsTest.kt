/*
 * Checks the setClick throttle on a bare View. The first click runs, clicks less than
 * DEFAULT_DURATION after it are dropped, and a click exactly DEFAULT_DURATION later runs. Time
 * moves only by idling Robolectric's main looper, so the throttle's clock must follow that
 * looper's time.
 */
package com.nornevex.base.utils

import android.app.Application
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HappyClickUtilsTest {

    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun aSecondClickWithinTheIntervalIsDropped() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setClick { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        // At DEFAULT_DURATION minus 1 ms the click is still dropped; one more millisecond reaches
        // the boundary and the next click gets through.
        later(HappyClickUtils.DEFAULT_DURATION - 1)
        view.performClick()
        assertEquals(1, clicks)
        later(1)
        view.performClick()
        assertEquals(2, clicks)
    }
}
