/*
 * Starts the app through the launcher, the splash and the main screen, then selects the third tab,
 * the profile. The tests check that the user logged in by device id matches the server's, along
 * with the coin balance and the VIP row for a user without VIP. The auto-buy switch is kept in
 * preferences across a restart. Share sends the store link as plain text through a chooser. Clear
 * cache deletes a folder from the cache with its content and shows a toast.
 */
package com.nornevex.profile.profile

import android.content.Intent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.nornevex.base.billing.VipViewModel
import com.nornevex.base.preference.HappyUserPreferences
import com.nornevex.base.rpc.RpcServerInit
import com.nornevex.base.utils.HappyDeviceUtils
import com.nornevex.base.utils.MD5Util
import com.nornevex.profile.R
import com.nornevex.profile.net.ProfileApi
import com.nornevex.profile.profileRow
import com.nornevex.profile.profile.ui.ShortPlayProfileFragment
import com.nornevex.testing.AppTest
import com.nornevex.testing.selectTab
import com.nornevex.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The profile tab, from the app's start: the launcher, the splash, the main screen's third tab. */
@RunWith(RobolectricTestRunner::class)
class ShortPlayProfileFragmentTest : AppTest() {

    /**
     * Index 2 is the third tab, and the result is the profile fragment.
     */
    private fun profileTab(): ShortPlayProfileFragment = screens.startApp().selectTab(2)

    private fun row(tab: Fragment, title: String) = profileRow(tab.requireView(), title)

    /**
     * Reads the text of part inside the card view card.
     */
    private fun text(tab: Fragment, card: Int, part: Int) =
        tab.requireView().findViewById<View>(card).findViewById<TextView>(part).text.toString()

    @Test
    fun theTabLogsInByDeviceIdAndShowsIdCoinsAndTheVipRow() {
        val tab = profileTab()
        // With the fragment as owner, the provider gives back the instance already stored for that
        // fragment, if the fragment made one.
        val vip = ViewModelProvider(tab)[VipViewModel::class.java]
        val userName = tab.requireView().findViewById<TextView>(R.id.userName)
        // Waits for both the name and a VIP value, since they arrive separately.
        waitFor("the user and the VIP state") { userName.text.startsWith("ID:") && vip.isVip.value != null }

        // The server knows this device's user by the MD5 of the Android ID and the package.
        val app = RuntimeEnvironment.getApplication()
        val uuid = MD5Util.encode(HappyDeviceUtils.getAndroidID(app) + app.packageName)
        // Logging in again with the same uuid gives the same user, whose id is the expected one.
        val user = RpcServerInit.getClient().create(ProfileApi::class.java)
            .doLogin(mapOf("uuid" to uuid)).execute().body()!!.data!!.userinfo!!
        assertEquals("ID:${user.id}", userName.text.toString())
        // The new user's balance is 0 coins.
        assertEquals("Balance: 0 coins", text(tab, R.id.goldCoinView, R.id.des))

        assertFalse(vip.isVip.value!!)
        // A user without VIP gets no VIP icon, and the row offers to join.
        assertEquals(View.GONE, tab.requireView().findViewById<View>(R.id.icVip).visibility)
        assertEquals("Join VIP", text(tab, R.id.vipView, R.id.name))
        assertEquals("Watch every episode free", text(tab, R.id.vipView, R.id.des))
    }

    @Test
    fun theAutoBuySwitchIsKeptAcrossARestart() {
        val tab = profileTab()
        row(tab, "Auto-buy the next episode").performClick()
        // The tap stores the choice in preferences straight away.
        assertTrue(HappyUserPreferences.autoBuyNextEpisode)
        // Closing every screen and starting again makes the switch read back the stored value.
        screens.closeAll()

        val again = profileTab()
        assertTrue(row(again, "Auto-buy the next episode").findViewById<Switch>(R.id.switchBtn).isChecked)
    }

    @Test
    fun shareSendsTheStoreLinkAsText() {
        val tab = profileTab()
        row(tab, "Share with friends").performClick()

        // The chooser is started from the fragment's activity.
        val chooser = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The string-only getParcelableExtra is deprecated on newer APIs, hence the suppression.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // The shared text is the store page link built from the app's own package name.
        assertEquals(
            "https://play.google.com/store/apps/details?id=${tab.requireContext().packageName}",
            send.getStringExtra(Intent.EXTRA_TEXT)
        )
    }

    @Test
    fun clearCacheEmptiesTheCacheFolder() {
        val cache = RuntimeEnvironment.getApplication().cacheDir
        // A folder that holds a file, so the clearing has to remove a folder that is not empty.
        File(cache, "pages").mkdirs()
        File(cache, "pages/one.bin").writeText("x")
        val tab = profileTab()

        row(tab, "Clear cache").performClick()
        // The clearing may finish later, so the test waits for the folder to be gone.
        waitFor("the cache folder to empty") { !File(cache, "pages").exists() }
        // The latest toast confirms the clearing.
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast())
    }
}
