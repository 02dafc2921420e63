/*
 * Checks the follow list screen against the server. Dramas followed through the player's API
 * appear, a row opens the player, and edit, choose all and delete empty the list on the server. In
 * edit mode a tap chooses a row instead of opening it, and back first leaves edit mode and only
 * then closes. Each test logs in first for the user id and token. The expected data is read from
 * the server directly through HistoryApiService.
 */
package com.nornevex.profile.follow

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nornevex.base.base.UserData
import com.nornevex.base.router.HappyRouter
import com.nornevex.base.rpc.RpcServerInit
import com.nornevex.detail.net.VideoPlayApi
import com.nornevex.profile.R
import com.nornevex.profile.assertRowOpensPlayer
import com.nornevex.profile.login
import com.nornevex.profile.net.HistoryApiService
import com.nornevex.testing.AppTest
import com.nornevex.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShortPlayShowFollowActivityTest : AppTest() {

    /**
     * A getter, so each use builds the service from the client getClient returns at that moment.
     */
    private val follows get() = RpcServerInit.getClient().create(HistoryApiService::class.java)

    /** The user's follow list on the server. */
    private fun followList(user: UserData) = follows.getShowFollow(50, user.id)!!.execute().body()!!

    @Test
    fun theFollowListOpensDramasAndDeletesTheChosenOnTheServer() {
        val user = login()
        // Follow two dramas as the player does (its call toggles, so only those not followed yet).
        val followed = followList(user).rows.orEmpty().map { it.vid }
        val player = RpcServerInit.getClient().create(VideoPlayApi::class.java)
        // Pairs are drama id and episode mid: drama 2 at episode 201 and drama 3 at 302.
        for ((vid, mid) in listOf(2 to 201, 3 to 302).filter { it.first !in followed }) {
            assertTrue(player.getFollow("$vid", "$mid", "${user.id}", user.token).execute().isSuccessful)
        }
        // The list is read again after following, and gives the expected rows; it holds at least
        // the two just followed, and may hold more left by earlier tests.
        val rows = followList(user).rows!!
        val count = rows.size
        assertTrue(count >= 2)

        // The router starts the screen, and launchNext takes the activity it started.
        HappyRouter.toFollow()
        // Recreated, as on rotation, the screen keeps its one restored list.
        val first = screens.launchNext<ShortPlayShowFollowActivity>()
        val screen = screens.recreate(first)
        // After recreation exactly one follow fragment exists, so the restored one was not joined
        // by a second.
        assertEquals(1, screen.supportFragmentManager.fragments.filterIsInstance<ShortPlayShowFollowFragment>().size)
        val list = screen.findViewById<RecyclerView>(R.id.history_list)
        // The adapter must hold every row the server has, and at least one row must be laid out
        // before tapping.
        waitFor("the followed dramas") { list.adapter!!.itemCount == count && list.childCount > 0 }

        // Tapping a row opens the player at that drama's episode.
        assertRowOpensPlayer(screen, list.getChildAt(0), rows[0].vid, rows[0].viewsmid)

        // Edit, choose all, delete.
        screen.findViewById<View>(R.id.tvEdit).performClick()
        screen.findViewById<View>(R.id.ivAllChoose).performClick()
        // Choose all puts the count of chosen rows into the title.
        assertEquals("$count chosen", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        screen.findViewById<View>(R.id.ivDelete).performClick()
        // empty_tv is only found once the list is empty, so its presence marks the end of the
        // deletion.
        waitFor("the deletion") { screen.findViewById<TextView>(R.id.empty_tv) != null }

        assertEquals("No followed dramas yet", screen.findViewById<TextView>(R.id.empty_tv).text.toString())
        // A server total of 0 shows the deletion reached the server and not just the screen.
        assertEquals(0, followList(user).total)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvEdit).visibility)
    }

    @Test
    fun inEditModeATapChoosesARowAndBackLeavesEditModeBeforeClosing() {
        val user = login()
        // Makes sure there is at least one follow; with the total at 0, the toggling call can only
        // follow drama 1 at episode 101.
        if (followList(user).total == 0) {
            RpcServerInit.getClient().create(VideoPlayApi::class.java)
                .getFollow("1", "101", "${user.id}", user.token).execute()
        }
        HappyRouter.toFollow()
        val screen = screens.launchNext<ShortPlayShowFollowActivity>()
        val list = screen.findViewById<RecyclerView>(R.id.history_list)
        waitFor("the followed dramas") { list.childCount > 0 }

        screen.findViewById<View>(R.id.tvEdit).performClick()
        // Waits until the rows are bound in edit mode and show their choose marks.
        waitFor("the choose marks") { list.getChildAt(0).findViewById<View>(R.id.ivChoose).isShown }
        list.getChildAt(0).performClick()
        // In edit mode the tap starts no activity.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertEquals("1 chosen", screen.findViewById<TextView>(R.id.tvTitle).text.toString())

        // The first back leaves edit mode: the edit bar is hidden, the title returns and the
        // screen stays open.
        screen.findViewById<View>(R.id.ivBack).performClick()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llEdit).visibility)
        assertEquals("My follows", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertFalse(screen.isFinishing)
        // Only the second back closes the screen.
        screen.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(screen.isFinishing)
    }
}
