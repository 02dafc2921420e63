/*
 * Checks the watch history screen against the server. Dramas recorded through the player's API are
 * listed with the last played first, and the header's delete panel clears everything on the
 * server. An empty history shows its empty view and keeps clear all hidden. The panel's slide is
 * timed, so the test moves the looper's clock forward instead of waiting in real time.
 */
package com.nornevex.profile.history

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nornevex.base.router.HappyRouter
import com.nornevex.base.rpc.RpcServerInit
import com.nornevex.detail.net.VideoPlayApi
import com.nornevex.profile.R
import com.nornevex.profile.assertRowOpensPlayer
import com.nornevex.profile.login
import com.nornevex.profile.net.HistoryApiService
import com.nornevex.testing.AppTest
import com.nornevex.testing.looper
import com.nornevex.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShortPlayShowHistoryActivityTest : AppTest() {

    @Test
    fun theHistoryListsPlayedDramasAndClearAllEmptiesIt() {
        val user = login()
        // Play two dramas as the player records them.
        val player = RpcServerInit.getClient().create(VideoPlayApi::class.java)
        for ((vid, mid) in listOf(4 to 402, 5 to 503)) {
            // Records drama 4 at episode 402 and then drama 5 at 503, so drama 5 is the latest.
            assertTrue(player.getPlayRecord("$vid", "$mid", "${user.id}").execute().isSuccessful)
        }

        val histories = RpcServerInit.getClient().create(HistoryApiService::class.java)
        // The expected count is the server's total, which may include entries left by earlier
        // tests.
        val count = histories.getHistory(100, user.id)!!.execute().body()!!.total
        HappyRouter.toHistory()
        // Recreated, as on rotation, the screen keeps its one restored list.
        val first = screens.launchNext<ShortPlayShowHistoryActivity>()
        val screen = screens.recreate(first)
        // After recreation exactly one history fragment exists.
        assertEquals(1, screen.supportFragmentManager.fragments.filterIsInstance<ShortPlayHistoryFragment>().size)
        val list = screen.findViewById<RecyclerView>(R.id.history_list)
        waitFor("the history") { list.adapter!!.itemCount == count && list.childCount > 0 }

        // The last played comes first; tapping it opens the player at that episode.
        assertRowOpensPlayer(screen, list.getChildAt(0), 5, 503)

        // The first tap on the delete panel shows "clear all"; the second, a finger held on it for
        // longer than the panel's 150 ms slide, clears.
        val panel = screen.findViewById<View>(R.id.clHeadAnim)
        panel.performClick()
        val clearAll = screen.findViewById<View>(R.id.tvClearAll)
        assertEquals(View.VISIBLE, clearAll.visibility)
        // Moves the clock 200 ms on, past the slide, so clear all has reached its final place
        // before it is measured.
        looper.idleFor(Duration.ofMillis(200))
        // The touch goes to the centre of clear all, in window coordinates.
        val at = IntArray(2).also { clearAll.getLocationInWindow(it) }
        // The events go through the activity's dispatch, so they take the screen's normal touch
        // path rather than a performClick.
        fun touch(action: Int) = screen.dispatchTouchEvent(
            MotionEvent.obtain(0, 0, action, at[0] + clearAll.width / 2f, at[1] + clearAll.height / 2f, 0))
        touch(MotionEvent.ACTION_DOWN)
        looper.idleFor(Duration.ofMillis(200))
        touch(MotionEvent.ACTION_UP)
        // empty_tv is only found once the list is empty, which marks the end of the clearing.
        waitFor("the clearing") { screen.findViewById<TextView>(R.id.empty_tv) != null }

        assertEquals("No watch history yet", screen.findViewById<TextView>(R.id.empty_tv).text.toString())
        // The server's total must be 0 as well.
        assertEquals(0, histories.getHistory(100, user.id)!!.execute().body()!!.total)
    }

    @Test
    fun anEmptyHistoryShowsItsEmptyViewAndKeepsClearAllShut() {
        val user = login()
        // Deletes everything first, so the screen starts empty whatever earlier tests recorded.
        RpcServerInit.getClient().create(HistoryApiService::class.java).doDeleteAll(user.id)!!.execute()
        HappyRouter.toHistory()
        val screen = screens.launchNext<ShortPlayShowHistoryActivity>()
        waitFor("the empty history") { screen.findViewById<TextView>(R.id.empty_tv) != null }

        screen.findViewById<View>(R.id.clHeadAnim).performClick()
        // With nothing to clear, the tap leaves clear all invisible.
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.tvClearAll).visibility)
    }
}
