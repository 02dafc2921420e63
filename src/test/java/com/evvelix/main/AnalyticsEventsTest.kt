/*
 * Drives the whole app under Robolectric. It starts the main screen, goes to the tab at index 2,
 * taps each row or view there, and checks through logs that the matching event name appears only
 * after the tap. A play event is then raised from the home tab's first hot card. Each step also
 * consumes what the tap opened, through open() for app screens or started() for a started intent.
 */
package com.evvelix.main

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.nornevex.profile.R
import com.nornevex.profile.profileRow
import com.nornevex.testing.AppTest
import com.nornevex.testing.analyticsEvents
import com.nornevex.testing.selectTab
import com.nornevex.testing.tap
import com.nornevex.testing.waitFor
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Each EventPointUtil event reaches Firebase Analytics when the user does what fires it (those of the
 * start and the tabs: MainScreenTest).
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest : AppTest() {

    /** The event is not logged before [action] and is logged by it (waiting for what loads from the server). */
    private fun logs(event: String, action: () -> Unit) {
        // Checked first so that an event already logged earlier cannot make the wait pass at once.
        assertFalse(event in analyticsEvents())
        action()
        waitFor(event) { event in analyticsEvents() }
    }

    /**
     * Takes the next Intent passed to startActivity; the !! fails the test when the tap started
     * nothing.
     */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!

    private fun open() = screens.launchNext<Activity>()

    private fun row(main: Activity, title: Int) = profileRow(main.window.decorView, main.getString(title))

    @Test
    fun eachScreenActionLogsItsEvent() {
        val main = screens.startApp()
        main.selectTab<Fragment>(2)
        logs("my_tracking") { row(main, R.string.title_menu_track).tap(); open() }
        logs("view_records") { row(main, R.string.title_menu_history).tap(); open() }
        logs("share_friends") { row(main, R.string.title_menu_share_friend).tap(); started() }
        logs("help_feedback") { row(main, R.string.title_menu_feedback).tap(); open() }
        // Nothing opens for this row, so the action is the tap alone.
        logs("clear_cache") { row(main, R.string.title_menu_clean_cache).tap() }
        logs("click_recharge") { main.findViewById<View>(R.id.goldCoinView).tap(); started() }
        logs("click_subscribe") { main.findViewById<View>(R.id.vipView).tap(); started() }

        // A free episode of the home tab's first hot drama plays in the player.
        main.selectTab<Fragment>(0)
        val hot = main.findViewById<View>(com.nornevex.home.R.id.home_comp_hot)
            .findViewById<RecyclerView>(com.nornevex.home.R.id.home_comp_list)
        // Until a card exists, getChildAt(0) would return null.
        waitFor("home cards") { hot.childCount > 0 }
        logs("play_videos") { hot.getChildAt(0).tap(); open() }
    }
}
