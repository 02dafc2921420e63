/*
 * Shows a main screen with three pages (home, search, profile) in a ViewPager2 that is driven only
 * by a bottom TabLayout. onCreate builds the page fragments first, then sets an adapter that
 * returns those same instances by position. TabLayoutMediator gives each tab a custom view whose
 * icon is picked from normalIcons or selectedIcons at the tab's index. A tab listener swaps those
 * icons on selection changes and logs an event when the profile tab is picked.
 */
package com.evvelix.main.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.example.firebase.eventPoint.EventPointUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.nornevex.base.facebook.HappyFaceBookSDKInit
import com.nornevex.home.ui.main.ShortPlayHomeFragment
import com.nornevex.main.R
import com.nornevex.main.databinding.ActivityMainBinding
import com.nornevex.profile.profile.ui.ShortPlayProfileFragment
import com.nornevex.search.ui.main.ShortPlaySearchFragment

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Filled once by initFragments with exactly three entries, indexed by page position; the
     * adapter returns these instances rather than building new ones.
     */
    private lateinit var fragments: ArrayList<Fragment>

    /**
     * Indexes match tab positions 0 to 2; both icon arrays must stay as long as getItemCount, or
     * the icon lookups throw ArrayIndexOutOfBoundsException.
     */
    private val normalIcons = intArrayOf(
        R.mipmap.icon_home,
        R.mipmap.icon_search,
        R.mipmap.icon_profile
    )
    private val selectedIcons = intArrayOf(
        R.mipmap.icon_home_light,
        R.mipmap.icon_search_light,
        R.mipmap.icon_profile_light
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this,false)
            .transparentBar()
            .fullScreen(false)
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .navigationBarColor(com.nornevex.base.R.color.transparent)
            .navigationBarDarkIcon(false)
            .hideBar(BarHide.FLAG_SHOW_BAR) // 四周全透明沉浸式
            .init()

        // Must run before the adapter is set below, because createFragment reads the lateinit
        // fragments list.
        initFragments()
        fetchAppLinks()
        // Swiping is off, so pages change only through tab taps.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = MainPagerAdapter(this)
        // The two false flags turn off auto-refresh and smooth scrolling, so a tap jumps straight
        // to the page; configureTab gives only position 0 the highlighted icon at creation.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, false, false) { tab, position ->
            configureTab(tab, position)
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabIcon(tab, true)
                // Position 2 is the profile page in fragments.
                if (tab?.position == 2){
                    EventPointUtil.clickProfile()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabIcon(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Do nothing here
            }
        })

        // If tab 0 is already selected, this goes to onTabReselected, which does nothing, so the
        // highlighted home icon comes from configureTab rather than from this call.
        binding.tabLayout.getTabAt(0)?.select()
        // A limit of 2 on each side covers all three pages, so none is destroyed when switching
        // tabs.
        binding.viewPager.offscreenPageLimit = 2
        EventPointUtil.enterMainPage()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.customView = createTabView(this@MainActivity,
            position, position == 0
        )
    }

    private inner class MainPagerAdapter(activity: FragmentActivity): FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = 3

        /**
         * ViewPager2 asks only for positions below getItemCount, which is 3, so the throw is
         * reached only by a call outside that range.
         */
        override fun createFragment(position: Int): Fragment {
            if (position == 0){
                return fragments[0]
            }else if (position == 1){
                return fragments[1]
            }
            else if (position == 2){
                return fragments[2]
            }
            throw IllegalArgumentException("Invalid position: $position")
        }

    }

    private fun createTabView(context: Context, position: Int, isSelected: Boolean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_tab_item, null)
        // Example: position 1 with isSelected false gives icon_search.
        val iconRes = if (isSelected) selectedIcons[position] else normalIcons[position]
        view.findViewById<View>(R.id.tabIcon).setBackgroundResource(iconRes)
        return view
    }

    private fun fetchAppLinks() {
        HappyFaceBookSDKInit.getAppLinkData(this)
        HappyFaceBookSDKInit.getAppLinkExtras(this)
    }

    private fun initFragments() {
        // The cast accepts a null result but throws ClassCastException if a route yields a
        // non-Fragment object.
        val homeFragment = ARouter.getInstance().build("/home/main").navigation() as Fragment?
        val searchFragment = ARouter.getInstance().build("/search/main").navigation() as Fragment?
        val profileFragment = ARouter.getInstance().build("/user/me").navigation() as Fragment?
        fragments = arrayListOf()

        // No slot is ever empty: a route that does not resolve falls back to a locally built
        // fragment, so the list always holds the three pages.
        fragments.add(homeFragment ?: ShortPlayHomeFragment())
        fragments.add(searchFragment ?: ShortPlaySearchFragment())
        fragments.add(profileFragment ?: ShortPlayProfileFragment())

    }


    private fun updateTabIcon(tab: TabLayout.Tab?, isSelected: Boolean) {
        // A null tab is ignored, and a tab without a custom view is left unchanged through the
        // safe calls.
        tab?.let {
            val position = it.position
            val iconRes = if (isSelected) selectedIcons[position] else normalIcons[position]
            it.customView?.findViewById<View>(R.id.tabIcon)?.setBackgroundResource(iconRes)
        }
    }

}
