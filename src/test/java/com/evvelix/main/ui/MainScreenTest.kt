/*
 * Drives the launcher through the splash into MainActivity and checks its three tabs. The splash
 * must start the next activity at exactly 1000 ms of looper time and finish itself. Each tab
 * selection must move the ViewPager2 page and swap which icon is lit, and only the profile tab
 * logs click_mine. Icons are read back by the resource id they were inflated from, and pages by
 * the tags ViewPager2's fragment adapter gives its fragments.
 */
package com.evvelix.main.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.nornevex.home.ui.main.ShortPlayHomeFragment
import com.nornevex.main.R
import com.nornevex.profile.profile.ui.ShortPlayProfileFragment
import com.nornevex.search.ui.main.ShortPlaySearchFragment
import com.nornevex.testing.AppTest
import com.nornevex.testing.analyticsEvents
import com.nornevex.testing.looper
import com.nornevex.testing.selectTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {

    /**
     * Reads, for tabs 0 to 2, the resource id each icon background was created from, so the lit
     * and unlit states show up as different mipmap ids.
     */
    private fun icons(tabs: TabLayout) = (0..2).map {
        shadowOf(tabs.getTabAt(it)!!.customView!!.findViewById<View>(R.id.tabIcon).background).createdFromResId
    }

    @Test
    fun splashOpensTheMainScreenWhoseTabsSwitchPagesAndIcons() {
        val splash = screens.launchLauncher()
        assertTrue("start_app" in analyticsEvents())

        // Idling 990 ms and then 10 ms more pins the splash delay: nothing has started at 990 ms,
        // and the next activity has started by 1000 ms.
        looper.idleFor(Duration.ofMillis(990))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        looper.idleFor(Duration.ofMillis(10))
        val next = shadowOf(splash).nextStartedActivity
        assertTrue(splash.isFinishing)

        // Robolectric only records the intent the splash started, so the test launches that intent
        // itself.
        val main = screens.launch<MainActivity>(next)
        looper.idle()
        assertTrue("home_page" in analyticsEvents())
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(3, tabs.tabCount)
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals(listOf(R.mipmap.icon_home_light, R.mipmap.icon_search, R.mipmap.icon_profile), icons(tabs))

        main.selectTab<Fragment>(1)
        assertEquals(1, pager.currentItem)
        assertEquals(listOf(R.mipmap.icon_home, R.mipmap.icon_search_light, R.mipmap.icon_profile), icons(tabs))
        assertFalse("click_mine" in analyticsEvents())

        main.selectTab<Fragment>(2)
        assertEquals(2, pager.currentItem)
        assertEquals(listOf(R.mipmap.icon_home, R.mipmap.icon_search, R.mipmap.icon_profile_light), icons(tabs))
        assertTrue("click_mine" in analyticsEvents())

        // FragmentStateAdapter tags each page "f" plus its item id, which with default ids is the
        // position. All three pages exist because pages 1 and 2 were visited above, and a page
        // that was never created would fail the non-null assertion.
        val pages = (0..2).map { main.supportFragmentManager.findFragmentByTag("f$it")!!.javaClass }
        assertEquals(listOf(ShortPlayHomeFragment::class.java, ShortPlaySearchFragment::class.java,
            ShortPlayProfileFragment::class.java), pages)
    }
}
