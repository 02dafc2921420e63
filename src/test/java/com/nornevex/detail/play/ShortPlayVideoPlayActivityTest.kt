/*
 * Drives the player end to end from the launcher against StandInServer. The profile tab signs in
 * and the first hot card opens the player; the tests then check paging, the end of an episode, the
 * episode sheet, following, refresh and a start at a given episode, and then paid episodes through
 * recharge and auto-buy. ShortPlayVideoPlayingProvider holds the drama, its episodes and the
 * playing index, and the tests read it to know what the app is on. The server helper reads the
 * server's records for the signed-in user, so the checks see what the app sent and not only what
 * it shows. Playback, network and images finish on other threads, so every step polls with
 * waitFor.
 */
package com.nornevex.detail.play

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.BillingClient
import com.evvelix.main.ui.MainActivity
import com.nornevex.base.preference.HappyUserPreferences
import com.nornevex.detail.R
import com.nornevex.detail.pay.ShortPlayPayBottomSheetFragment
import com.nornevex.profile.recharge.ShortPlayRechargeActivity
import com.nornevex.testing.AppTest
import com.nornevex.testing.StandInServer
import com.nornevex.testing.payForPack
import com.nornevex.testing.pull
import com.nornevex.testing.purchase
import com.nornevex.testing.selectTab
import com.nornevex.testing.tap
import com.nornevex.testing.texts
import com.nornevex.testing.waitFor
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.net.URL

/**
 * The player and its paid episodes, from the launcher against the stand-in server: the profile
 * tab logs the user in, the home tab's first hot card opens the player.
 */
@RunWith(RobolectricTestRunner::class)
class ShortPlayVideoPlayActivityTest : AppTest() {

    /**
     * The provider is an object, so its state carries across activities and across the two opens
     * of the drama within a test.
     */
    private val provider = ShortPlayVideoPlayingProvider
    private fun server(path: String): JSONObject {
        // Uses the uid and token of the stored user, so it needs a signed-in user and fails its
        // non-null assertions otherwise.
        val user = HappyUserPreferences.userInfo!!.userinfo!!
        return StandInServer.json("$path?uid=${user.id}&token=${user.token}")
    }

    /** Launcher, splash, main screen; the profile tab logs in, then the home tab is shown. */
    private fun startApp(): MainActivity = screens.startSignedIn().also { it.selectTab<Fragment>(0) }

    /** Taps the first card of the home tab's hot list and opens the player that it starts over the main screen. */
    private fun openFirstHotDrama(main: MainActivity): ShortPlayVideoPlayActivity {
        // Searching inside home_comp_hot picks out the hot section's list on the home screen.
        val hot = main.findViewById<View>(com.nornevex.home.R.id.home_comp_hot)
            .findViewById<RecyclerView>(com.nornevex.home.R.id.home_comp_list)
        waitFor("home cards") { hot.childCount > 0 }
        val activity = screens.open<ShortPlayVideoPlayActivity>(main, hot.getChildAt(0))
        // A free first episode plays at index 0. A paid one never plays, so the wait also ends
        // once the current item is marked pays == 1.
        waitFor("episodes") { playing(activity) == 0 || provider.mediaPlayingItem?.pays == 1 }
        return activity
    }

    private fun fragment(activity: Activity) = (activity as ShortPlayVideoPlayActivity).supportFragmentManager
        .findFragmentById(R.id.videoPlayContainer) as VideoPlayFragment

    private fun controller(activity: Activity) = fragment(activity).controller!!

    /** The index of the episode that plays, or -1 while none does. */
    private fun playing(activity: Activity): Int {
        // Until the controller and its full-screen view exist the result is -1, the same as for a
        // player that is not in the playing state.
        val view = fragment(activity).controller?.fullScreenVideoView ?: return -1
        return if (view.currentState == GSYVideoView.CURRENT_STATE_PLAYING) provider.playIndex else -1
    }

    private fun title(activity: Activity) = controller(activity).fullScreenVideoView!!.mediaTitle!!.text.toString()

    private fun followIcon(activity: Activity) =
        shadowOf(controller(activity).fullScreenVideoView!!.iconFollow!!.drawable).createdFromResId

    /** Opens the episode sheet from the title and returns its rows' texts, in shown order. */
    private fun episodeSheet(activity: Activity): RecyclerView {
        // Tapping the title block opens videoPlayBottomSheet. What comes back is the sheet's
        // RecyclerView, whose rows callers read with rows() and episode().
        controller(activity).fullScreenVideoView!!.mediaInfoCL!!.tap()
        return controller(activity).videoPlayBottomSheet!!.binding!!.recyclerView.also { list ->
            waitFor("episode rows") { list.childCount > 0 }
        }
    }

    /**
     * Only attached children, so this sees the rows that are laid out now, not every item in the
     * adapter.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    private fun View.episode() = findViewById<TextView>(R.id.videoTitle).text.toString()

    private fun choose(list: RecyclerView, episode: String) {
        // first throws if no row that is laid out has that title.
        list.rows().first { it.episode() == episode }.tap()
    }

    /**
     * A dismissed sheet is no longer added, so null means no pay sheet is showing.
     */
    private fun paySheet(activity: Activity): ShortPlayPayBottomSheetFragment? =
        (activity as ShortPlayVideoPlayActivity).supportFragmentManager.fragments
            .filterIsInstance<ShortPlayPayBottomSheetFragment>().firstOrNull { it.isAdded }

    /** Lets the playing episode run to its end. */
    private fun finishEpisode() {
        // The provider's index changes when the player completes an episode and moves on, so the
        // wait ends at that step.
        val index = provider.playIndex
        waitFor("the end of episode ${index + 1}") { provider.playIndex != index }
    }

    @Test
    fun playerPlaysPagesListsAndFollowsADramasEpisodes() {
        val main = startApp()
        val activity = openFirstHotDrama(main)
        val drama = provider.mediaPlaying!!.videodata!!
        val episodes = provider.mediaPlaying!!.data!!
        assertEquals(0, playing(activity))
        // The title joins the episode's name and msg with a middle dot.
        assertEquals("${episodes[0].name} · ${episodes[0].msg}", title(activity))
        waitFor("the cover") { controller(activity).mThumbImageView!!.drawable != null }
        waitFor("the play record") {
            // The newest play record must name episode 1's id, which shows the app reported
            // playback to the server.
            server("api/video/videolog").getJSONArray("rows").let { it.length() > 0 && it.getJSONObject(0).getInt("mid") == episodes[0].id }
        }

        // The next page plays the next episode; a finished episode moves on to the one after.
        val pages = fragment(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolling by one page height moves the paged list to its second page.
        pages.smoothScrollBy(0, pages.height)
        waitFor("page 2") { playing(activity) == 1 }
        // The page scrolled off is released once, as going on.
        val released = ShadowLog.getLogsForTag("Controller").map { it.msg }.filter { it.startsWith("onPageRelease") }
        // Each log line is cut at its first double space, so only the page index and the direction
        // are compared. Exactly one entry means page 0 was released once.
        assertEquals(listOf("onPageRelease:0____isNexttrue"), released.map { it.substringBefore("  ") })
        assertEquals("${episodes[1].name} · ${episodes[1].msg}", title(activity))
        finishEpisode()
        waitFor("episode 3") { playing(activity) == 2 }

        // The sheet lists every episode, marks the playing one and locks the paid ones.
        val list = episodeSheet(activity)
        assertEquals(episodes.map { it.name }, list.rows().map { it.episode() })
        assertEquals(drama.name, controller(activity).videoPlayBottomSheet!!.binding!!.title.text.toString())
        // Row 2 is the playing episode and is the only one with the pink border; the lock shows
        // exactly on the episodes with pays == 1.
        list.rows().forEachIndexed { i, row ->
            assertEquals(if (i == 2) R.drawable.border_radius_4_pink else R.drawable.border_radius_4_gray,
                shadowOf(row.background).createdFromResId)
            assertEquals(episodes[i].pays == 1, row.findViewById<View>(R.id.videoLocked).visibility == View.VISIBLE)
        }
        val sort = controller(activity).videoPlayBottomSheet!!.binding!!.sort
        // Each tap on sort flips the order: the first reverses the list and the second restores
        // it.
        sort.tap()
        assertEquals(episodes.map { it.name }.reversed(), list.rows().map { it.episode() })
        sort.tap()
        assertEquals(episodes.map { it.name }, list.rows().map { it.episode() })
        choose(list, episodes[0].name!!)
        waitFor("episode 1 from the sheet") { playing(activity) == 0 }

        // Follow: the icon, the server's follow list, and the icon when the drama opens again.
        assertEquals(R.drawable.ic_follow_n, followIcon(activity))
        // Not followed before the tap; the tap flips the icon at once, before the server has
        // answered.
        controller(activity).fullScreenVideoView!!.lvFollow!!.tap()
        assertEquals(R.drawable.ic_follow_y, followIcon(activity))
        // The server's follow list must then hold exactly this drama.
        waitFor("the follow record") {
            server("api/video/recordlist").getJSONArray("rows").let { it.length() == 1 && it.getJSONObject(0).getInt("vid") == drama.id }
        }

        // Pull to refresh loads the episodes again.
        val before = provider.mediaPlaying
        val refresh = fragment(activity).requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        pull(refresh)
        assertTrue(refresh.isRefreshing)
        // The spinner's animation calls the refresh listener at its end, but animations advance
        // only in drawn frames, which Robolectric does not run: the test calls the listener.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The identity check means any new object counts as the reload, even one equal to the old;
        // the second check requires the new value to be present.
        waitFor("the reload") { provider.mediaPlaying !== before && provider.mediaPlaying != null }

        screens.back(activity, main)
        val again = openFirstHotDrama(main)
        // The reopened player shows the drama as followed, so the follow state outlives the first
        // player activity.
        assertEquals(R.drawable.ic_follow_y, followIcon(again))
        screens.back(again, main)

        // Opened with an episode (as the history list does), the player starts there.
        ARouter.getInstance().build("/detail/video_play_activity")
            .withInt("player_video_id", drama.id).withInt("player_video_mid", episodes[2].id).navigation(main)
        // The route passes both the drama id and the episode's mid; launchNext launches the
        // activity ARouter started, and playback must begin at the third episode.
        val atMid = screens.launchNext<Activity>()
        waitFor("episode 3 by mid") { playing(atMid) == 2 }

        // A follow tap that the server does not take shows the drama as followed again.
        val port = URL(StandInServer.url).port
        // The port is kept so that the server comes back at the same URL the app's client was
        // built with.
        StandInServer.stop()
        try {
            controller(atMid).fullScreenVideoView!!.lvFollow!!.tap()
            // The unfollow cannot reach the server, so the icon must go back to followed; finally
            // restarts the server for the tests that run after.
            waitFor("the refused unfollow") { followIcon(atMid) == R.drawable.ic_follow_y }
        } finally {
            StandInServer.start(port)
        }
    }

    /** The balance that the server holds, after its latest coin record. */
    private fun balance() = server("api/user/usermoneyinfo").getJSONArray("data").optJSONObject(0)?.getInt("after") ?: 0

    private fun waitForPaySheet(activity: Activity): ShortPlayPayBottomSheetFragment {
        waitFor("the pay sheet") { paySheet(activity)?.payBottomViewBinding != null }
        return paySheet(activity)!!
    }

    /**
     * Takes the next recorded start from the application, so each call uses up one entry.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className

    @Test
    fun paidEpisodesLeadToRechargeAndVipAndAreBoughtWithTheCoinsBoughtThereOrAutoBought() {
        val main = startApp()
        val activity = openFirstHotDrama(main)
        val episodes = provider.mediaPlaying!!.data!!
        // The loop below subtracts this one price for each episode, so the test expects every
        // later paid episode to cost the same.
        val price = episodes[3].price!!.toInt()

        // A new user has no coins. A locked episode, whose address the app has, opens the pay
        // sheet with its price and the empty wallet instead of playing; the button reads the shortage.
        choose(episodeSheet(activity), episodes[3].name!!)
        var sheet = waitForPaySheet(activity).payBottomViewBinding!!
        assertEquals("$price", sheet.price.text.toString())
        assertEquals(activity.getString(R.string.my_wallet, "0"), sheet.title.text.toString())
        assertEquals(activity.getString(R.string.gold_shortage), sheet.payOneText.text.toString())
        // The locked item already carries the episode's video URL, named by its id, yet nothing
        // plays.
        assertTrue(provider.mediaPlayingItem!!.videourl!!.endsWith("/${episodes[3].id}.mp4"))
        assertEquals(-1, playing(activity))
        sheet.subscription.tap()
        // The subscription link starts the VIP screen, read from the recorded start without
        // launching it.
        assertEquals("com.nornevex.profile.recharge.ShortPlayVipOpenActivity", nextStarted())

        // The button opens recharge, where the 1000-coin pack is bought through Google Play.
        val recharge = screens.open<ShortPlayRechargeActivity>(activity, sheet.payOne)
        recharge.payForPack(4)
        // Completes the Play purchase that the pack tap began, with a token made unique by
        // nanoTime so every run's purchase is new.
        BillingClient.recordTestPurchase(BillingClient.ProductType.INAPP, purchase("1000_coins", "coins-${System.nanoTime()}"))
        // Waits for both the server's balance and the recharge screen to show the 1000 coins.
        waitFor("the coins") { balance() == 1000 && "1000" in recharge.binding.tvMoney.text }
        screens.back(recharge, activity)
        // Closing this sheet lets the next waitForPaySheet find the new sheet.
        sheet.close.tap()

        // Buying (with the auto-buy switch turned on) spends the coins and plays the episode.
        choose(episodeSheet(activity), episodes[4].name!!)
        sheet = waitForPaySheet(activity).payBottomViewBinding!!
        assertEquals(activity.getString(R.string.my_wallet, "1000"), sheet.title.text.toString())
        assertEquals(activity.getString(R.string.to_buy_current), sheet.payOneText.text.toString())
        sheet.checkBoxLayout.tap()
        // The switch writes a stored preference, which stays on for the rest of the test and
        // drives the loop below.
        assertTrue(HappyUserPreferences.autoBuyNextEpisode)
        sheet.payOne.tap()
        waitFor("the bought episode") { playing(activity) == 4 }
        assertEquals(activity.getString(R.string.str_success_buy), ShadowToast.getTextOfLatestToast())
        assertEquals(null, paySheet(activity))
        // left tracks the expected balance: 1000 minus one price for every episode bought.
        var left = 1000 - price
        assertEquals(left, balance())

        // With the switch on, the next paid episodes are bought without the sheet.
        while (provider.playIndex + 1 < episodes.size) {
            // Runs until the last episode. Each pass lets the current episode end, then expects
            // the next to play with no sheet and one more price gone.
            val next = provider.playIndex + 1
            finishEpisode()
            waitFor("auto-bought episode ${next + 1}") { playing(activity) == next }
            assertEquals(null, paySheet(activity))
            left -= price
            assertEquals(left, balance())
        }

        // The profile shows the server's lower balance.
        screens.back(activity, main)
        main.selectTab<Fragment>(2)
        // Formats the expected balance into the profile's coin text, which must appear among the
        // visible texts.
        val shown = main.getString(com.nornevex.profile.R.string.gold_coin_des, "$left")
        waitFor("the balance on the profile") { shown in texts(main.window.decorView) }
    }

    @Test
    fun anAutoBuyThatTheServerRefusesShowsItsMessageAndLeavesTheEpisodeLocked() {
        // A user of its own, whom no other test gives coins.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "refused")
        val main = startApp()
        val activity = openFirstHotDrama(main)
        val episodes = provider.mediaPlaying!!.data!!
        // The switch is on and the stored balance is out of date: the server holds 0 coins.
        HappyUserPreferences.autoBuyNextEpisode = true
        // Only the stored copy claims 1000 coins, so the app tries to auto-buy and the server
        // refuses.
        HappyUserPreferences.updateUserInfo(HappyUserPreferences.userInfo!!.apply { userinfo!!.money = "1000" })
        choose(episodeSheet(activity), episodes[3].name!!)
        waitForPaySheet(activity)
        // The server's refusal message is shown as a toast.
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast())
        // The episode stays paid and nothing plays.
        assertEquals(1, provider.mediaPlayingItem!!.pays)
        assertEquals(-1, playing(activity))
    }
}
