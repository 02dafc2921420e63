package com.evvelix.main.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.nornevex.home.ui.main.ShortPlayHomeFragment
import com.nornevex.main.R
import com.nornevex.profile.profile.ui.ShortPlayProfileFragment
import com.nornevex.search.ui.main.ShortPlaySearchFragment
import com.nornevex.testing.AppTest
import com.nornevex.testing.looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {

    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.split(" ")[1] }

    private fun icons(tabs: TabLayout) = (0..2).map {
        shadowOf(tabs.getTabAt(it)!!.customView!!.findViewById<View>(R.id.tabIcon).background).createdFromResId
    }

    @Test
    fun splashOpensTheMainScreenWhoseTabsSwitchPagesAndIcons() {
        val splash = screens.launchLauncher()
        assertTrue("start_app" in events())

        looper.idleFor(Duration.ofMillis(990))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        looper.idleFor(Duration.ofMillis(10))
        val next = shadowOf(splash).nextStartedActivity
        assertTrue(splash.isFinishing)

        val main = screens.launch<MainActivity>(next)
        looper.idle()
        assertTrue("home_page" in events())
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(3, tabs.tabCount)
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals(listOf(R.mipmap.icon_home_light, R.mipmap.icon_search, R.mipmap.icon_profile), icons(tabs))

        tabs.getTabAt(1)!!.view.performClick()
        looper.idle()
        assertEquals(1, pager.currentItem)
        assertEquals(listOf(R.mipmap.icon_home, R.mipmap.icon_search_light, R.mipmap.icon_profile), icons(tabs))
        assertFalse("click_mine" in events())

        tabs.getTabAt(2)!!.view.performClick()
        looper.idle()
        assertEquals(2, pager.currentItem)
        assertEquals(listOf(R.mipmap.icon_home, R.mipmap.icon_search, R.mipmap.icon_profile_light), icons(tabs))
        assertTrue("click_mine" in events())

        val pages = (0..2).map { main.supportFragmentManager.findFragmentByTag("f$it")!!.javaClass }
        assertEquals(listOf(ShortPlayHomeFragment::class.java, ShortPlaySearchFragment::class.java,
            ShortPlayProfileFragment::class.java), pages)
    }
}
