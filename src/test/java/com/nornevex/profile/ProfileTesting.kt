/*
 * Shared helpers for the profile tests. They find an action row by its title, check that tapping a
 * row starts the player activity with the expected drama and episode extras, and log in through
 * the real profile view model, waiting until the user is stored in preferences.
 */
package com.nornevex.profile

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.nornevex.base.base.UserData
import com.nornevex.base.preference.HappyUserPreferences
import com.nornevex.profile.model.ProfileViewModel
import com.nornevex.testing.waitFor
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The profile's action row whose title is [title], under [root]. */
fun profileRow(root: View, title: String): View {
    // The rows are the direct children of itemActionContainer; first fails the test with an
    // exception when no title matches.
    val rows = root.findViewById<LinearLayout>(R.id.itemActionContainer)
    return (0 until rows.childCount).map { rows.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.leftTx).text == title }
}

/** Tapping [row] of a list on [screen] opens the player at drama [vid]'s episode [mid]. */
fun assertRowOpensPlayer(screen: Activity, row: View, vid: Int?, mid: Int?) {
    row.performClick()
    // Robolectric's nextStartedActivity takes the intent off its queue, so each call sees the next
    // activity started.
    val play = shadowOf(screen).nextStartedActivity
    // The player activity is compared by its class name as a string.
    assertEquals("com.nornevex.detail.play.ShortPlayVideoPlayActivity", play.component!!.className)
    // An extra that is missing reads as the default 0.
    assertEquals(vid, play.getIntExtra("player_video_id", 0))
    assertEquals(mid, play.getIntExtra("player_video_mid", 0))
}

/** Logs in through the profile's own view model, by the device id, and gives the stored user. */
fun login(): UserData {
    // A new view model on the application starts the login, which stores the user when it
    // completes; waitFor polls until then.
    ProfileViewModel(RuntimeEnvironment.getApplication()).loadUserDetail()
    waitFor("the login") { HappyUserPreferences.userInfo != null }
    // Both levels are forced, so a stored answer without userinfo fails the test here.
    return HappyUserPreferences.userInfo!!.userinfo!!
}
