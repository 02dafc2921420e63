/*
 * Robolectric helpers: polling the main looper until a condition holds, taps that wait out the
 * click debounce, and reading shown texts. Screens keeps an ActivityController for each activity
 * it launches and launches screens from the intents the app itself started, so tests follow the
 * app's own navigation. A controller stays in its map until close, recreate or closeAll takes it
 * out, and end walks each remaining screen down its lifecycle.
 */
package com.nornevex.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.evvelix.main.ui.MainActivity
import com.google.android.material.tabs.TabLayout
import com.nornevex.base.preference.HappyUserPreferences
import com.nornevex.base.utils.HappyClickUtils
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** The main looper of the Android host. */
val looper: ShadowLooper get() = shadowOf(Looper.getMainLooper())

/**
 * Runs the main looper and its clock, with pauses for the network and image threads, until [done]
 * holds (checked after each step, so that at least one step runs); fails after 20 s.
 */
fun waitFor(what: String, done: () -> Boolean) {
    // The timeout uses wall time, because the looper's clock only moves when a step advances it.
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        // Each step advances the looper clock by 50 ms and runs whatever became due; the 20 ms
        // sleep gives network and image threads time to post results.
        looper.idleFor(Duration.ofMillis(50))
        if (done()) return
        // The timeout is checked after done(), so a condition met on the last step still passes.
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(20)
    }
}

/** Clicks as a user does, after the debounce interval of the app's click listeners. */
fun View.tap() {
    // Advancing the clock by DEFAULT_DURATION first keeps this tap from falling within the
    // interval of an earlier one.
    looper.idleFor(Duration.ofMillis(HappyClickUtils.DEFAULT_DURATION))
    // performClick returns false when the view has no click listener, which fails the test.
    assertTrue(performClick())
    // Runs what the click posted to the main looper.
    looper.idle()
}

/** A finger pulls [view] down from its top: down, twenty moves of 40 px, up. */
fun pull(view: View) {
    // Every event uses one down time, t, so they form a single gesture. The moves go 40 px further
    // each, up to y 810, which the up event repeats.
    val t = SystemClock.uptimeMillis()
    fun send(action: Int, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, view.width / 2f, y, 0))
    send(MotionEvent.ACTION_DOWN, 10f)
    for (step in 1..20) send(MotionEvent.ACTION_MOVE, 10f + step * 40)
    send(MotionEvent.ACTION_UP, 810f)
}

/** The texts of the text views that are shown under [view], in layout order. */
fun texts(view: View): List<String> = when {
    // isShown also checks ancestors, so text under a hidden parent is left out.
    !view.isShown -> emptyList()
    // Children are walked depth first in index order, which gives layout order.
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

/** The names of the events that the app has logged to Firebase Analytics, in order. */
fun analyticsEvents() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.split(" ")[1] }

/**
 * The screens that a test launches, as the system would launch them. Screens hold observers of the
 * billing client, which lives as long as the application: a test's @After calls [closeAll].
 */
class Screens {

    /**
     * Keyed by activity instance, so recreate must swap the old key for the new activity.
     */
    private val launched = mutableMapOf<Activity, ActivityController<Activity>>()

    /** Starts and shows the activity that [intent] names. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> launch(intent: Intent): A {
        // The intent must name its component: an implicit one fails at !! with a
        // NullPointerException.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // Robolectric's setup takes the activity through create, start, resume and becoming
        // visible.
        val controller = Robolectric.buildActivity(type, intent).setup()
        launched[controller.get()] = controller
        return controller.get() as A
    }

    /**
     * getValue throws for an activity that this Screens never launched or has already closed.
     */
    fun controller(activity: Activity): ActivityController<Activity> = launched.getValue(activity)

    /** The manifest's launcher activity, launched as the home screen does. */
    fun launchLauncher(): Activity {
        val app = RuntimeEnvironment.getApplication()
        return launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** The app from its start: the launcher's splash, its second, the main screen that it opens. */
    fun startApp(): MainActivity {
        val splash = launchLauncher()
        // One second of looper clock lets the splash run what it posts in that time; only the
        // intent it started is then launched.
        looper.idleFor(Duration.ofMillis(1000))
        return launch(shadowOf(splash).nextStartedActivity ?: error("the splash opened nothing"))
    }

    /** The app from its start, signed in: the profile tab logs the device's user in. */
    fun startSignedIn(): MainActivity {
        val main = startApp()
        // Tab 2 is the profile, and showing it starts the login that the wait watches for.
        main.selectTab<Fragment>(2)
        waitFor("login") { HappyUserPreferences.userInfo != null }
        return main
    }

    /** Starts and shows the screen that the app asked for last. */
    fun <A : Activity> launchNext(): A = launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

    /** Taps a view that opens a screen: the screen below stops, the one it starts comes up. */
    fun <A : Activity> open(below: Activity, view: View): A {
        view.tap()
        // The tap has already recorded the app's next intent; the screen below is paused and
        // stopped before that intent is launched.
        controller(below).pause().stop()
        return launchNext()
    }

    /** Recreates the screen as a rotation does, and gives the new activity. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> recreate(activity: A): A {
        // Robolectric's recreate gives a controller for a new activity instance that replaces the
        // old one.
        val screen = launched.remove(activity)!!.recreate()
        launched[screen.get()] = screen
        return screen.get() as A
    }

    /** Leaves the screen as the back key does: the activity finishes and is destroyed. */
    fun close(activity: Activity) {
        activity.finish()
        // finish comes first, then end destroys the screen, and the looper runs what the
        // destruction posted.
        end(launched.remove(activity)!!)
        looper.idle()
    }

    /** Closes the screen on top and brings [below] back. */
    fun back(top: Activity, below: Activity) {
        close(top)
        // restart then resume brings a stopped screen back to resumed, so below must be stopped at
        // this point.
        controller(below).restart().resume()
    }

    /** Destroys every screen still alive. */
    fun closeAll() {
        // The map keeps launch order, so screens are destroyed oldest first; the map is cleared
        // afterwards.
        launched.values.toList().forEach { end(it) }
        launched.clear()
        looper.idle()
    }

    /** Takes a screen from where it is to destroyed. */
    private fun end(screen: ActivityController<Activity>) {
        // The checks use the state read once here. A RESUMED screen gets pause, stop and destroy;
        // a CREATED one gets only destroy.
        val state = (screen.get() as ComponentActivity).lifecycle.currentState
        // An already destroyed screen is skipped, so ending it twice does nothing.
        if (state == Lifecycle.State.DESTROYED) return
        if (state == Lifecycle.State.RESUMED) screen.pause()
        if (state.isAtLeast(Lifecycle.State.STARTED)) screen.stop()
        screen.destroy()
    }
}

/** Selects the main screen's tab [index] (0 home, 1 search, 2 profile) and gives its page, once shown. */
@Suppress("UNCHECKED_CAST")
fun <F : Fragment> MainActivity.selectTab(index: Int): F {
    // The tab is selected by clicking its view, as a user does.
    findViewById<TabLayout>(com.nornevex.main.R.id.tabLayout).getTabAt(index)!!.view.performClick()
    // The page counts as shown once the fragment tagged "f" plus the index has a view.
    waitFor("the page of tab $index") { supportFragmentManager.findFragmentByTag("f$index")?.view != null }
    return supportFragmentManager.findFragmentByTag("f$index") as F
}
