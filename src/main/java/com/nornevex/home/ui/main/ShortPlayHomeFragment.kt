/*
 * Home tab that loads HomeConfigData through its view model and shows it as a banner plus three
 * video grids. initViewObservable looks up the views and wires pull-to-refresh to a reload that
 * shows no loading indicator. A successful load reaches handleDataSuccess, which passes it to
 * bindHomeConfig. That method stops the refresh spinner, sets up the banner, and fills each
 * section whose list is present. The view lookups must run before bindHomeConfig, since it reads
 * the fields they set.
 */
package com.nornevex.home.ui.main

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.firebase.eventPoint.FireBaseUtils
import com.nornevex.base.dto.BaseVideoInfo
import com.nornevex.base.global.HappyGlobals
import com.nornevex.base.ui.ShortPlayBaseHappyFragment
import com.nornevex.home.BR
import com.nornevex.home.R
import com.nornevex.home.databinding.FragmentHomeBinding
import com.nornevex.home.ui.main.comp.HomeCompVideoAdaptor
import com.nornevex.home.ui.main.dto.BannerInfo
import com.nornevex.home.ui.main.dto.HomeConfigData
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

@Route(path = "/home/main")
class ShortPlayHomeFragment : ShortPlayBaseHappyFragment<FragmentHomeBinding, ShortPlayHomeViewModel, HomeConfigData>() {

    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var banner: Banner<*, *>? = null
    var bannerContainer: FrameLayout? = null
    var hotCompView: View? = null
    var recCompView: View? = null
    var rankCompView: View? = null
    /**
     * Number of columns in each section's grid.
     */
    val spanCount = 3

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int = R.layout.fragment_home
    /**
     * Requires a non-null payload, because the cast throws on null.
     */
    override fun handleDataSuccess(data: HomeConfigData?) = bindHomeConfig(config = data as HomeConfigData)
    override fun getErrorContainerId(): Int = R.id.home_error_container
    override fun initVariableId(): Int = BR.viewModel

    override fun initViewObservable() {
        super.initViewObservable()
        banner = requireView().findViewById(R.id.banner)
        val bannerContainerView: FrameLayout? = requireView().findViewById(R.id.bannerContainer)
        hotCompView = requireView().findViewById(R.id.home_comp_hot)
        recCompView = requireView().findViewById(R.id.home_comp_rec)
        rankCompView = requireView().findViewById(R.id.home_comp_rank)
        swipeRefreshLayout = requireView().findViewById(R.id.home_swipe_view) 

        swipeRefreshLayout?.setOnRefreshListener {
            refreshData()
        }
        swipeRefreshLayout?.setColorSchemeResources(
            com.nornevex.base.R.color.orange_ED0564
        )

        val lp = bannerContainerView?.layoutParams
        // The banner container height is 6/5 of the screen width, so a width of 1080 gives 1296.
        // The params object is changed in place.
        lp?.height = HappyGlobals.Screen.getScreenWidth() * 6 / 5
    }
    override fun onResume() {
        super.onResume()
        // An analytics event is logged on every resume, not only the first.
        FireBaseUtils.instance.fireBaseEvent("click_reel_short",Bundle().apply {
            putString("","")
        })
    }
    override fun initViewModel(): ShortPlayHomeViewModel {
        return ViewModelProviders.of(this).get(ShortPlayHomeViewModel::class.java)
    }

    private fun refreshData() {
        // isShowLoading is set to false before loadData on a swipe reload.
        viewModel.isShowLoading = false
        viewModel.loadData()
    }

    fun bindHomeConfig(config: HomeConfigData) {

        // The spinner stops on every successful bind, even when no section has data.
        swipeRefreshLayout?.isRefreshing = false

        // Each section is rebuilt only when its list is non-null. A null list leaves that section
        // as it was.
        config.config?.banner?.let {
            setupBanner(it)
        }

        config.hotdata?.let {
            setupCompList(R.string.home_component_hot_title, hotCompView, it)
        }

        config.listnew?.let {
            setupCompList(R.string.home_component_rank_title,  rankCompView, it)
        }
        config.givedata?.let {
            // Passing false hides the update button for the recommended section.
            setupCompList(R.string.home_component_rec_title,   recCompView, it, false)
        }
    }

    fun setupCompList(compTitleRes: Int, viewComp: View?, listData: List<BaseVideoInfo>, isPageCut: Boolean = true) {

        // This throws if the section view was not found.
        val compTitle: TextView = viewComp!!.findViewById(R.id.home_comp_title)
        val compUpdateBtn: TextView = viewComp.findViewById(R.id.home_cmp_btn_update)
        compTitle.setText(compTitleRes)
        // The button is first made visible, so a section that is later rebound with paging shows
        // it again.
        compUpdateBtn.visibility = View.VISIBLE

        val compListView: RecyclerView = viewComp.findViewById(R.id.home_comp_list)
        compListView.setNestedScrollingEnabled(false)

        if (isPageCut) {
            // Each tap asks this grid's adapter for its next page.
            compUpdateBtn.setOnClickListener{
                onCompMoreClick(compListView, it)
            }
        } else {
            compUpdateBtn.visibility = View.GONE
        }

        // Every bind creates a new layout manager and adapter, so a refresh resets any paging
        // progress.
        val layoutManager = GridLayoutManager(activity, spanCount)
        compListView.setLayoutManager(layoutManager)
        layoutManager.setItemPrefetchEnabled(true)

        // Without an attached context no adapter is set, and the grid keeps its previous one.
        context?.let {
            val adaptor = HomeCompVideoAdaptor(it)
            adaptor.isPageCut = isPageCut
            adaptor.updateData(listData)
            compListView.adapter = adaptor
            adaptor.notifyDataSetChanged()
        }
    }

    fun setupBanner(banner: ArrayList<BannerInfo>) {

        // The overlay container is created only once per fragment instance. Later refreshes reuse
        // it and only replace the adapter.
        if (bannerContainer == null) {
            bannerContainer = context?.let { FrameLayout(it) }
            this.banner?.addView(bannerContainer)

            bannerContainer?.apply {
                // layoutParams exist only after the addView above has placed the container in the
                // banner.
                layoutParams?.width = FrameLayout.LayoutParams.MATCH_PARENT
                // The height is 80 times HappyGlobals.Screen.getDP().
                layoutParams?.height = (HappyGlobals.Screen.getDP() * 80).toInt()

                setBackgroundResource(R.drawable.home_banner_bg)
            }
            (bannerContainer?.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.BOTTOM or Gravity.END
        }

        // Every call sets a new adapter and indicator. addBannerLifecycleObserver ties the banner
        // to this fragment's lifecycle.
        this.banner
            ?.addBannerLifecycleObserver(this)
            ?.setAdapter(ShortPlayHomeBannerAdapter(banner))
            ?.setIndicator(CircleIndicator(context))
    }

    private fun onCompMoreClick(view: RecyclerView, button: View) {
        // This relies on the adapter set in setupCompList being a HomeCompVideoAdaptor.
        val adaptor = view.adapter as HomeCompVideoAdaptor
        adaptor.updateNext()
    }
}
