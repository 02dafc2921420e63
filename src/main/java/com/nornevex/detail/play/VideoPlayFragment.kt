/*
 * Shows a vertically paged list of short videos for the id held in ShortPlayVideoPlayingProvider
 * and hands playback to a Controller. initData wires the adapter, the paging layout manager and
 * the Controller, observes the detail result and triggers the first load. A successful result
 * picks the index to play, submits the list and scrolls there on the next frame. Page callbacks
 * from ViewPagerLayoutManager start playback and periodically clear the player cache.
 * Pull-to-refresh starts a timer whose tick reloads the same detail, and lifecycle callbacks pause
 * or resume the Controller and re-query VIP status.
 */
package com.nornevex.detail.play

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.nornevex.base.R
import com.nornevex.base.base.ShortPlayBaseViewBindingFragment
import com.nornevex.base.billing.BillingClientLifecycle
import com.nornevex.base.billing.VipViewModel
import com.nornevex.base.rpc.ResultState
import com.nornevex.base.utils.HappyBarUtils
import com.nornevex.base.utils.setClick
import com.nornevex.detail.databinding.FragmentVideoPlayBinding
import com.nornevex.detail.net.req.VideoDetailReq
import com.nornevex.detail.view.ShortPlayOnViewPagerListener
import com.nornevex.detail.view.ViewPagerLayoutManager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/detail/video_play_page")
class VideoPlayFragment :
    ShortPlayBaseViewBindingFragment<FragmentVideoPlayBinding>(FragmentVideoPlayBinding::inflate) {

    private var adapter: ShortPlayVideoAdapter? = null
    private var layoutManager: ViewPagerLayoutManager? = null
    var controller: Controller? = null
    private val viewModel by lazy { ViewModelProvider(this)[VideoPlayViewModel::class.java] }
    private val vipViewModel by lazy { ViewModelProvider(this)[VipViewModel::class.java] }
    private var pageCounter = 0
    private lateinit var billingClientLifecycle: BillingClientLifecycle
    override fun initData(savedInstanceState: Bundle?) {
        billingClientLifecycle = vipViewModel.billingClientLifecycle
        // The billing lifecycle object follows this fragment's lifecycle from here on.
        lifecycle.addObserver(vipViewModel.billingClientLifecycle)

        adapter = ShortPlayVideoAdapter()

        HappyBarUtils.addMarginTopEqualStatusBarHeight(binding.appInclude)
        binding.recyclerView.adapter = adapter

        binding.appInclude.findViewById<View>(R.id.ivBack).setClick {
            activity?.finish()
        }
        // The layout manager must exist before initController, which hands it to the Controller.
        initViewPager()
        initController()
        setupRefreshListener()

        viewModel.videoDetailRsLD.observe(this) { result ->
            when (result) {
                is ResultState.Success -> {
                    // The saved id is mapped to its list position; with no saved id (-1), playback
                    // starts at the first item.
                    if (ShortPlayVideoPlayingProvider.playMID != -1) {
                        ShortPlayVideoPlayingProvider.playIndex =
                            ShortPlayVideoPlayingProvider.getIndexByMid(ShortPlayVideoPlayingProvider.playMID)
                    } else {
                        ShortPlayVideoPlayingProvider.playIndex = 0
                    }
                    adapter?.submitList(result.data?.data)
                    binding.refreshLayout.isRefreshing = false
                    dismissLoading()
                    // The scroll is posted to the RecyclerView's queue so it runs after the list
                    // submission rather than inside this callback.
                    postScrollToPlayIndex()
                }

                is ResultState.Error -> {
                    Log.e("Controller", result.error.toString())
                    binding.refreshLayout.isRefreshing = false
                    dismissLoading()
                }

                is ResultState.Loading -> {
                    Log.e("Controller", "Loading")
                    showLoading()
                }
            }
            Log.e("Controller", result.toString())
        }
        // The load is issued only after the observer is attached.
        loadVideoDetail()
    }

    override fun initView() {
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("Controller", "onDestroy")
        // The timer's callbacks reload data and touch the binding, so it is stopped before the
        // fragment goes away.
        countDownTimer.cancel()
        controller?.onDestroy()
        // Once cleared, the pause, resume and scroll calls through controller do nothing.
        controller = null
    }

    override fun onPause() {
        super.onPause()
        controller?.pause()
    }

    override fun onResume() {
        super.onResume()
        controller?.resume()
        // VIP status is queried 300 ms after each resume, on the main thread; the wait is dropped
        // if the lifecycle scope is cancelled first.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(300)
            withContext(Dispatchers.Main) {
                vipViewModel.query()
            }
        }
    }

    private fun initViewPager() {
        layoutManager = ViewPagerLayoutManager(this.activity)
        binding.recyclerView.layoutManager = layoutManager
        layoutManager?.setOnViewPagerListener(object : ShortPlayOnViewPagerListener {
            override fun onInitComplete(position: Int) {
                Log.e(
                    "Controller",
                    "onInitComplete:" + position + "------>" + ShortPlayVideoPlayingProvider.playIndex
                )
                // Playback starts on layout only when the first laid-out page is the one to play;
                // otherwise the later scroll to playIndex selects it.
                if (ShortPlayVideoPlayingProvider.playIndex == position) {
                    controller?.playCurVideo(
                        ShortPlayVideoPlayingProvider.playIndex,
                        true,
                        true
                    )
                }
                GSYVideoManager.instance().clearAllDefaultCache(context)
                pageCounter = 0
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                // Clear the video cache after every fifth page change
                if (++pageCounter >= 5) {
                    Log.e("Controller", "cleanCacheIndex:" + pageCounter)
                    // Since the counter is also zeroed in onInitComplete, the cache is cleared on
                    // the 5th, 10th, 15th selection counted from the last layout.
                    pageCounter = 0
                    GSYVideoManager.instance().clearAllDefaultCache(context)
                }
                controller?.playCurVideo(position)
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                Log.e("Controller", "onPageRelease:" + position + "____isNext" + isNext + "  VideoPlayingProvider.playIndex" + ShortPlayVideoPlayingProvider.playIndex)
            }
        })
    }

    private fun initController() {
        // Without an attached activity no Controller is made, and every controller call in this
        // class then does nothing.
        if (activity != null) {
            controller = Controller(requireActivity(), binding.recyclerView)
            controller!!.viewConfig()
            controller?.backView = binding.appInclude
            controller?.viewPagerLayoutManager = layoutManager
        }
    }

    fun loadVideoDetail() {
        viewModel.loadVideoDetail(
            VideoDetailReq().apply {
                // The request id comes from playPid, so a reload always refetches the same set of
                // videos.
                vid = ShortPlayVideoPlayingProvider.playPid.toString()
            }
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): VideoPlayFragment {
            return VideoPlayFragment()
        }
    }

    /**
     * Interval equals the total, so an Android CountDownTimer ticks once right at start, reloading
     * at once, and finishes about 20 s later. onFinish clears the spinner in case no result
     * arrived to clear it.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(20000, 20000) {

        override fun onTick(millisUntilFinished: Long) {
            Log.e("Controller", "onTick")
            loadVideoDetail()
        }

        override fun onFinish() {
            binding.refreshLayout.isRefreshing = false
            Log.e("Controller", "onFinish")
        }
    }

    private fun postScrollToPlayIndex() {
        binding.recyclerView.post { scrollToPlayIndex() }
    }

    private fun scrollToPlayIndex() {
        controller?.toPlayIndex(ShortPlayVideoPlayingProvider.playIndex, true)
    }

    private fun setupRefreshListener() {
        binding.refreshLayout.setOnRefreshListener {
            // Each pull-to-refresh restarts the timer instead of loading directly.
            startCountDown()
        }
    }

    private fun startCountDown() {
        countDownTimer.start()
    }
}
