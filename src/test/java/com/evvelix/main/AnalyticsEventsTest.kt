package com.evvelix.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelix.main.ui.MainActivity
import com.google.android.material.tabs.TabLayout
import com.nornevex.profile.R
import com.nornevex.testing.StandInServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Each EventPointUtil event reaches Firebase Analytics when the user does what fires it. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StandInServer.start()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val screens = mutableListOf<ActivityController<Activity>>()

    @After
    fun closeScreens() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        looper.idle()
    }

    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.split(" ")[1] }

    /** The event is not logged before [action] and is logged by it (waiting for what loads from the server). */
    private fun logs(event: String, action: () -> Unit) {
        assertFalse(event in events())
        action()
        for (i in 1..200) {
            if (event in events()) return
            looper.idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        throw AssertionError("$event was not logged")
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            .also { screens += it }.get()

    private fun started() = shadowOf(app).nextStartedActivity!!

    /** Taps as a user does, after the debounce interval of the app's click listeners. */
    private fun View.tap() {
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(performClick())
        looper.idle()
    }

    private fun row(main: Activity, title: Int): View {
        val rows = main.findViewById<LinearLayout>(R.id.itemActionContainer)
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.leftTx).text == main.getString(title) }
    }

    @Test
    fun eachScreenActionLogsItsEvent() {
        lateinit var splash: Activity
        logs("start_app") { splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) }
        looper.idleFor(Duration.ofMillis(1000))
        lateinit var main: Activity
        logs("home_page") { main = launch(shadowOf(splash).nextStartedActivity) as MainActivity }
        val tabs = main.findViewById<TabLayout>(com.nornevex.main.R.id.tabLayout)
        logs("click_mine") { tabs.getTabAt(2)!!.view.performClick() }

        logs("my_tracking") { row(main, R.string.title_menu_track).tap(); launch(started()) }
        logs("view_records") { row(main, R.string.title_menu_history).tap(); launch(started()) }
        logs("share_friends") { row(main, R.string.title_menu_share_friend).tap(); started() }
        logs("help_feedback") { row(main, R.string.title_menu_feedback).tap(); launch(started()) }
        logs("clear_cache") { row(main, R.string.title_menu_clean_cache).tap() }
        logs("click_recharge") { main.findViewById<View>(R.id.goldCoinView).tap(); started() }
        logs("click_subscribe") { main.findViewById<View>(R.id.vipView).tap(); started() }

        // A free episode of the home tab's first hot drama plays in the player.
        tabs.getTabAt(0)!!.view.performClick()
        val hot = main.findViewById<View>(com.nornevex.home.R.id.home_comp_hot)
            .findViewById<RecyclerView>(com.nornevex.home.R.id.home_comp_list)
        for (i in 1..200) {
            if (hot.childCount > 0) break
            looper.idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        logs("play_videos") { hot.getChildAt(0).tap(); launch(started()) }
    }
}
