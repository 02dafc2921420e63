/*
 * Drives a vertically paged short-video player in which one full-screen video view is moved into
 * whichever page is current, and it gates paid episodes behind a purchase sheet or an automatic
 * balance purchase. A page change calls playCurVideo. That call marks the item in
 * ShortPlayVideoPlayingProvider, reattaches the player and cover in loadCoverAt, and then decides
 * in autoPlayVideo whether to play, auto-buy or show the price. Player callbacks feed back in:
 * completion scrolls to the next index, preparation preloads the next URL, and UI-state hooks
 * toggle backView. The controller registers with EventBus on construction, so onDestroy must be
 * called to release the player and unregister.
 */
package com.nornevex.detail.play

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.firebase.eventPoint.EventPointUtil
import com.nornevex.base.config.AppConfig
import com.nornevex.base.event.bean.SubjectGoodEvent
import com.nornevex.base.glide.GlideImageUtils
import com.nornevex.base.net.NetResponse
import com.nornevex.base.preference.HappyUserPreferences
import com.nornevex.base.rpc.RpcServerInit
import com.nornevex.base.utils.HappyNumberUtils
import com.nornevex.base.utils.setClick
import com.nornevex.detail.bean.PaySuccessEntity
import com.nornevex.detail.config.MediaScope
import com.nornevex.detail.net.VideoPlayApi
import com.nornevex.detail.net.req.VideoDetailReq
import com.nornevex.detail.pay.ShortPlayPayBottomSheetFragment
import com.nornevex.detail.view.ShortPlayFullScreenVideoView
import com.nornevex.detail.view.VideoControllerListener
import com.nornevex.detail.view.ViewPagerLayoutManager
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("DEPRECATION")
@SuppressLint("ClickableViewAccessibility")
class Controller(
    var context: FragmentActivity,
    var recyclerView: RecyclerView,
) : VideoAllCallBack, VideoControllerListener,
    VideoPlayBottomSheet.OnVideoPlayListener, ShortPlayPayBottomSheetFragment.VideoBuyListener {
    /**
     * Overlay that the player's UI-state hooks show during pause, playing and complete states and
     * hide on clear or hideAllWidget; it stays untouched while null.
     */
    var backView: View? = null

    /**
     * Holds the sheet that showPrice created most recently. The next showPrice dismisses it before
     * building a new one, so only one pay sheet is shown at a time.
     */
    var payBottomSheetFragment: ShortPlayPayBottomSheetFragment? = null
    /**
     * Source of page views and item count. While it is null, toPlayIndex sees a count of 0, so no
     * index of 0 or more is scrolled to, and loadCoverAt keeps the previous rootView.
     */
    var viewPagerLayoutManager: ViewPagerLayoutManager? = null
    /**
     * The current page's video frame, set in loadCoverAt; attachFullScreenView adds the shared
     * player view here.
     */
    var rootView: ViewGroup? = null
    /**
     * Set by pause only when the player was actually playing, so that resume restarts just what
     * pause interrupted.
     */
    var enableResume = false

    var ivCover: ImageView? = null
    /**
     * When true, onPrepared preloads the next episode's URL as soon as the current one is
     * prepared.
     */
    var prepareNextEnable = true
    var videoPlayBottomSheet: VideoPlayBottomSheet? = VideoPlayBottomSheet(context, this)
    var fullScreenVideoView: ShortPlayFullScreenVideoView? =
        ShortPlayFullScreenVideoView(context)
    /**
     * Declared after fullScreenVideoView because property initializers run in order, so it
     * receives the already-created player view rather than null.
     */
    var orientationUtils: OrientationUtils? =
        OrientationUtils(context, fullScreenVideoView, null)
    var prepareVideoUtils: ShortPlayPrepareVideoUtils? = ShortPlayPrepareVideoUtils()
    var mThumbImageView: ImageView? = ImageView(context)

    companion object {
        const val IV_COVER_KEY = 1
    }

    init {
        EventBus.getDefault().register(this)
    }


    /**
     * Delivered on the main thread, so it can touch the player directly. Only events of type 1
     * rerun autoPlayVideo on the current item with autoplay on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subjectGoodListener(subjectGoodEvent: SubjectGoodEvent) {
        if (subjectGoodEvent.type == 1) autoPlayVideo(true)
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onEnterFullscreen")
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        // 自动播放下一个视频
        Log.e("gsyplayer", "onAutoComplete")
        // On the last episode there is no item at playIndex + 1, so playback simply stops there.
        val nextIndex = ShortPlayVideoPlayingProvider.playIndex + 1
        if (ShortPlayVideoPlayingProvider.getPlayItemByIndex(nextIndex) != null)
            toPlayIndex(nextIndex)
    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onClickStop")
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onClickStopFullscreen")
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onPlayError")
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        // Preloads only the immediate next item. autoPlayVideo releases prepareVideoUtils before
        // each new setup, so at most the one upcoming episode is held.
        if (prepareNextEnable) {
            ShortPlayVideoPlayingProvider.getPlayItemByIndex(ShortPlayVideoPlayingProvider.playIndex + 1)
                ?.let {
                    prepareVideoUtils?.prepareVideo(it.videourl)
                }
        }
    }

    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onQuitSmallWidget")
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onQuitFullscreen")
    }

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        backView?.visibility = View.VISIBLE
    }

    override fun changeUiToClear() {
        backView?.visibility = View.INVISIBLE
    }

    override fun changeUiToPlayingShow() {
        backView?.visibility = View.VISIBLE
    }

    override fun changeUiToPreparingShow() {
    }

    override fun changeUiToCompleteShow() {
        backView?.visibility = View.VISIBLE
    }

    /**
     * Runs the base start-icon behaviour first and then opens the price sheet, so a tap on start
     * also presents the purchase options.
     */
    override fun clickStartIcon() {
        super.clickStartIcon()
        showPrice()
    }

    override fun showVideoList() {
        videoPlayBottomSheet?.showVideoList()
    }

    override fun followChange(like: Boolean) {
        super.followChange(like)
        // The request carries the playing series' video id as vid and the first episode's id as
        // mid, and follow sends it.
        val videoDetailReq = VideoDetailReq()
        videoDetailReq.vid =
            ShortPlayVideoPlayingProvider.mediaPlaying?.videodata?.id.toString()
        videoDetailReq.mid = ShortPlayVideoPlayingProvider.firstVideo?.id.toString()
        follow(videoDetailReq)
    }

    override fun hideAllWidget() {
        backView?.visibility = View.INVISIBLE
    }

    /**
     * The player is released before the provider and helpers, and the field is nulled so later
     * callbacks reach no released view. Unregistering balances the registration in init.
     */
    fun onDestroy() {
        fullScreenVideoView?.apply {
            release()
        }
        fullScreenVideoView = null
        ShortPlayVideoPlayingProvider.release()
        orientationUtils?.releaseListener()
        prepareVideoUtils?.release()
        EventBus.getDefault().unregister(this)
    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onClickBlank")
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onClickBlankFullscreen")
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onEnterSmallWidget")
    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onTouchScreenSeekVolume")
    }

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onClickStartThumb")
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onTouchScreenSeekPosition")
    }

    override fun onComplete(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onComplete")
    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
        Log.e("gsyplayer", "onTouchScreenSeekLight")
    }

    override fun toPlayIndex(index: Int, force: Boolean) {
        // An index that is already playing is ignored unless force is set; paySuccess depends on
        // force to replay the same episode.
        if (ShortPlayVideoPlayingProvider.isPlayingItemByIndex(index) && !force) {
            return
        }
        // Scrolling happens only for indexes below the item count. It is posted so it runs after
        // any layout pass that is already under way on the RecyclerView.
        if ((viewPagerLayoutManager?.itemCount ?: 0) > index) {
            recyclerView.post {
                scrollToPlayIndex(index)
            }
        }
    }

    override fun toPlayMid(mid: Int, force: Boolean) {
        // -1 means no episode, so nothing happens. Otherwise the mid is mapped to an index and
        // handed to toPlayIndex with the same force flag.
        if (mid == -1) {
            return
        }
        if (!ShortPlayVideoPlayingProvider.isPlayingItemByMid(mid) || force) {
            toPlayIndex(ShortPlayVideoPlayingProvider.getIndexByMid(mid), force)
        }
    }

    /**
     * Must run before playback, because it routes the player's callbacks and controller events to
     * this object. Rotation starts disabled, and the lock listener then enables it only while the
     * screen is unlocked.
     */
    fun viewConfig() {
        orientationUtils?.isEnable = false
        fullScreenVideoView?.setMyThumbImageView(mThumbImageView)
        // Controls hide after 8000 ms without touch.
        fullScreenVideoView?.dismissControlTime = 8000
        fullScreenVideoView?.setIsTouchWiget(true)
        fullScreenVideoView?.setIsTouchWigetFull(true)
        fullScreenVideoView?.isOnlyRotateLand = false
        fullScreenVideoView?.setRotateWithSystem(false)
        fullScreenVideoView?.isNeedShowWifiTip = false
        fullScreenVideoView?.setThumbPlay(false)
        fullScreenVideoView?.setRotateViewAuto(false)
        fullScreenVideoView?.isLockLand = false
        fullScreenVideoView?.setAutoFullWithSize(false)
        fullScreenVideoView?.setShowFullAnimation(false)
        fullScreenVideoView?.setNeedLockFull(true)

        fullScreenVideoView?.setReleaseWhenLossAudio(false)
        fullScreenVideoView?.setVideoAllCallBack(this)

        fullScreenVideoView?.controllerListener = this
        fullScreenVideoView?.setLockClickListener { view, lock ->
            onLockClick(this, view, lock)
        }
        // A tap on the thumbnail makes backView visible if it is not already, then switches the
        // thumbnail UI to its playing-clear state.
        mThumbImageView.setClick {
            if (backView?.visibility != View.VISIBLE) {
                backView?.visibility = View.VISIBLE
            }
            fullScreenVideoView?.thumbImageViewChangeUiToPlayingClear()
        }

    }

    fun attachFullScreenView() {
        rootView?.apply {
            // An Android View can have only one parent, so the shared player is detached from the
            // previous page's frame before addView; otherwise addView would throw.
            fullScreenVideoView?.parent?.let {
                (it as ViewGroup).removeView(fullScreenVideoView)
            }
            // Index 0 places the player beneath the frame's other children, so they are drawn over
            // the video.
            addView(
                fullScreenVideoView,
                0
            )
        }
        fullScreenVideoView?.renderInfo()
    }

    fun autoPlayVideo(autoPlay: Boolean) {
        // Drops the preloaded next-episode data before switching source; onPrepared preloads again
        // for the new item.
        prepareVideoUtils?.release()
        val mediaItem = ShortPlayVideoPlayingProvider.mediaPlayingItem
        Log.e("Controller", "autoPlayVideo$mediaItem")
        fullScreenVideoView?.setUp(mediaItem?.videourl, true, "")
        // A paid item (pays == 1) for a non-VIP user takes the purchase path. After a purchase,
        // paySuccess sets pays to 2, so the replay takes the free branch.
        if (mediaItem?.pays == 1 && !AppConfig.vipState) {//需要购买
            if (HappyUserPreferences.autoBuyNextEpisode) {
                val userinfo = HappyUserPreferences.userInfo
                val userMoneyString = userinfo?.userinfo?.money
                // Balance and price go through the same conversion before they are compared as
                // Ints. If they come out as 5 and 8, the sheet is shown and the method returns
                // before startPlayLogic and recordPlay run.
                val userMoney =
                    HappyNumberUtils.multiply(userMoneyString, "1").toInt()
                val videoBuyMoney = HappyNumberUtils.multiply(mediaItem.price, "1").toInt()
                if (userMoney < videoBuyMoney) {
                    showPrice()
                    return
                } else {
                    // Buys from the balance in the background. Success replays the episode through
                    // paySuccess, and failure locks the player through autoPayFail. Meanwhile this
                    // call falls through to startPlayLogic with the player flags unchanged.
                    toBuy(
                        "2",
                        mediaItem.pid,
                        HappyUserPreferences.userInfo?.userinfo?.id.toString(),
                        mediaItem.price,
                        mediaItem.name,
                        "",
                        mediaItem.price,
                        mediaItem.vipprice,
                        "1",
                        mediaItem.id.toString(),
                        "余额",
                    )
                }
            } else {
                // Without auto-buy the player is locked and told not to start after preparing, so
                // startPlayLogic below only loads the source while the price sheet is up.
                fullScreenVideoView?.setScreenEnablePlay(false)
                fullScreenVideoView?.setStartAfterPrepared(false)
                showPrice()
            }
        } else {
            EventPointUtil.playVideos()
            fullScreenVideoView?.setScreenEnablePlay(true)
            // Free or VIP playback re-enables the screen, which a previous locked episode may have
            // disabled, and starts on preparation only if autoPlay is true.
            fullScreenVideoView?.setStartAfterPrepared(autoPlay)
        }
        //播放器初始化播放
        fullScreenVideoView?.startPlayLogic()
        val videoDetailReq =
            VideoDetailReq()
        videoDetailReq.vid =
            ShortPlayVideoPlayingProvider.mediaPlaying?.videodata?.id.toString()
        videoDetailReq.mid = mediaItem?.id.toString()
        // Reports the play for the current series and episode. It is reached on every path except
        // insufficient balance with auto-buy on.
        recordPlay(videoDetailReq)
    }

    /**
     * 加载当前页封面
     */
    fun loadCoverAt(position: Int) {
        // The return inside let exits loadCoverAt itself, because let is inline. If the page view
        // is not laid out yet, the thumbnail and player stay where they were.
        viewPagerLayoutManager?.let { manager ->
            val itemView = manager.findViewByPosition(position) ?: return
            rootView = itemView.findViewById<ViewGroup>(com.nornevex.detail.R.id.frameVideo)
            ivCover = itemView.findViewById<ImageView>(com.nornevex.detail.R.id.ivCover)
            // The cover view is tagged with its page position.
            ivCover?.setTag(position)
        }
        GlideImageUtils.load(ShortPlayVideoPlayingProvider.mediaPlayingItem?.img, mThumbImageView)
        attachFullScreenView()
    }

    /**
     * 播放当前下标视频
     */
    fun playCurVideo(position: Int, autoPlay: Boolean = true, force: Boolean = false) {
        // -1 means no page is selected. An index that is already playing is skipped unless force
        // is set, which prevents reloading when the same page is reported again.
        if (position == -1) {
            return
        }
        if (ShortPlayVideoPlayingProvider.isPlayingItemByIndex(position) && !force) {
            return
        }
        // The provider must point at the new item first, because loadCoverAt and autoPlayVideo
        // both read mediaPlayingItem.
        ShortPlayVideoPlayingProvider.setPlayingItemByIndex(position)
        loadCoverAt(position)
        autoPlayVideo(autoPlay)
    }

    fun pause() {
        Log.e(
            "Controller",
            "pause" + fullScreenVideoView?.isInPlayingState() + "    " + fullScreenVideoView?.getCurrentState()
        )
        // A player that was already paused does not set enableResume. For example, an episode the
        // user paused stays paused when the screen comes back.
        if (fullScreenVideoView?.isInPlayingState() == true && fullScreenVideoView?.getCurrentState() != GSYVideoView.CURRENT_STATE_PAUSE) {
            enableResume = true
        }
        fullScreenVideoView?.onVideoPause()
    }

    fun resume() {
        Log.e("Controller", "mCurrentState" + fullScreenVideoView?.getCurrentState())
        // The flag is cleared whether or not it was used, so each resume follows at most one
        // earlier pause.
        if (enableResume) {
            fullScreenVideoView?.onVideoResume()
        }
        enableResume = false
    }

    fun showPrice() {
        Log.e("Controller", "showPrice")
        payBottomSheetFragment?.dismiss()
        // A fresh sheet is built each time and bound to the current mediaPlayingItem, so the price
        // shown always matches the episode being viewed.
        payBottomSheetFragment = ShortPlayPayBottomSheetFragment()
        payBottomSheetFragment?.videoBuyListener = this
        payBottomSheetFragment?.mediaDetailEntry = ShortPlayVideoPlayingProvider.mediaPlayingItem
        payBottomSheetFragment?.show(
            context
                .supportFragmentManager,
            payBottomSheetFragment?.tag
        )
    }

    /**
     * 滚动到当前index 播放
     */
    private fun scrollToPlayIndex(it: Int) {
        // The provider is updated before the scroll, so the index counts as playing by the time
        // the new page is reported.
        ShortPlayVideoPlayingProvider.setPlayingItemByIndex(it)
        viewPagerLayoutManager?.scrollToPosition(it)
        Log.e(
            "Controller", "toPlayIndex---->:" + viewPagerLayoutManager +
                    "    " + it + "     " + viewPagerLayoutManager?.itemCount
        )
    }

    override fun paySuccess(videoUrl: String?) {
        // An empty URL means the purchase gave no playable source, so the failure toast is shown
        // and the item is left unpaid.
        if (videoUrl.isNullOrEmpty()) {
            ToastUtils.showShort(com.nornevex.detail.R.string.str_fail_buy)
            return
        }
        ShortPlayVideoPlayingProvider.apply {
            // The item is marked paid and given the returned URL. The list sheet is refreshed, and
            // the same index is replayed with force, because without force playCurVideo would skip
            // the current item.
            mediaPlayingItem?.pays = 2
            mediaPlayingItem?.videourl = videoUrl
            videoPlayBottomSheet?.notifyIndexData(mediaPlayingItem)
            playCurVideo(playIndex, true, true)
        }
    }

    fun follow(videoDetailReq: VideoDetailReq) {

        // Runs in the application scope, so the request outlives this controller. A request that
        // fails gives the follow flag back its value from before the tap, and the icon shows it.
        val followBefore = !ShortPlayVideoPlayingProvider.isFollow
        // Restores the saved flag and re-renders the player info. Both onResponse (for a non-2xx
        // response) and onFailure use it.
        val undo = {
            ShortPlayVideoPlayingProvider.isFollow = followBefore
            fullScreenVideoView?.renderInfo()
        }
        MediaScope.applicationScope.launch(Dispatchers.IO) {
            try {
                val videoPlayApi = RpcServerInit.getClient()
                    .create(
                        VideoPlayApi::class.java
                    )
                val followCall = videoPlayApi.getFollow(
                    videoDetailReq.vid,
                    videoDetailReq.mid,
                    videoDetailReq.uid,
                    videoDetailReq.token
                )
                // enqueue is already asynchronous; its callbacks run on the main thread.
                followCall.enqueue(object : Callback<NetResponse<Any>> {
                    override fun onResponse(
                        call: Call<NetResponse<Any>>,
                        response: Response<NetResponse<Any>>
                    ) {
                        if (!response.isSuccessful) undo()
                    }

                    override fun onFailure(call: Call<NetResponse<Any>>, t: Throwable) {
                        undo()
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends a play record for the given series and episode; the response is not acted on and
     * failures are only swallowed.
     */
    fun recordPlay(videoDetailReq: VideoDetailReq) {
        MediaScope.applicationScope.launch(Dispatchers.IO) {
            try {
                val videoPlayApi = RpcServerInit.getClient()
                    .create(
                        VideoPlayApi::class.java
                    )
                val playRecord = videoPlayApi.getPlayRecord(
                    videoDetailReq.vid, videoDetailReq.mid, videoDetailReq.uid
                )
                playRecord.enqueue(object : Callback<NetResponse<Any>> {
                    override fun onResponse(
                        call: retrofit2.Call<NetResponse<Any>>,
                        response: retrofit2.Response<NetResponse<Any>>
                    ) {
                        response.isSuccessful
                    }

                    override fun onFailure(call: retrofit2.Call<NetResponse<Any>>, t: Throwable) {
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A locked screen disables rotation and an unlocked one enables it; this is the only place in
     * the controller that turns rotation on.
     */
    private fun onLockClick(controller: Controller, view: View?, lock: Boolean) {
        controller.orientationUtils?.isEnable = !lock
    }

    fun toBuy(
        lx: String?,
        pid: String?,
        uid: String?,
        pricebuy: String?,
        namet: String?,
        img: String = "",
        priceq: String?,
        vippriceq: String?,
        sum: String?,
        smid: String?,
        buytype: String?,
        token: String = HappyUserPreferences.userInfo?.userinfo?.token ?: ""
    ) {
        // The request is only built on the IO dispatcher, and enqueue runs it asynchronously. The
        // Retrofit callbacks below are where the balance, toasts and player are updated.
        CoroutineScope(Dispatchers.IO).launch {
            val videoPlayApi = RpcServerInit.getClient()
                .create(
                    VideoPlayApi::class.java
                )
            val goldCall =
                videoPlayApi.getPayVideoByGold(
                    lx, pid, uid,
                    pricebuy, namet, img,
                    priceq, vippriceq, sum, smid,
                    buytype, token
                )
            goldCall.enqueue(object : Callback<NetResponse<PaySuccessEntity>> {
                override fun onResponse(
                    call: Call<NetResponse<PaySuccessEntity>>,
                    response: Response<NetResponse<PaySuccessEntity>>
                ) {
                    if (response.isSuccessful) {
                        val userInfo = HappyUserPreferences.userInfo
                        // 从本地余额中扣除本次购买的价格
                        userInfo?.userinfo?.apply {
                            // Deducts the price from the locally cached balance as Doubles: a
                            // balance of "10.5" and a price of "3" become "7.5". A missing value
                            // counts as 0.0.
                            money =
                                ((money?.toDouble() ?: 0.0) - (pricebuy?.toDouble() ?: 0.0)).toString()
                        }
                        // The updated info is saved so the next auto-buy comparison in
                        // autoPlayVideo uses the reduced balance.
                        HappyUserPreferences.updateUserInfo(userInfo)
                        paySuccess(response.body()?.data?.videourl)
                        ToastUtils.showShort(com.nornevex.detail.R.string.str_success_buy)
                    } else {
                        Log.e("payVideoByGold", "onResponse: null")
                        // A non-2xx response passes its HTTP message to autoPayFail, which shows
                        // the fallback text when that message is empty.
                        autoPayFail(response.message())
                    }
                }

                override fun onFailure(call: Call<NetResponse<PaySuccessEntity>>, t: Throwable) {
                    Log.e("payVideoByGold", "onFailure: ")
                    t.message?.let { autoPayFail(it) }
                }
            })
        }
    }

    /**
     * Reached when the automatic purchase gets a non-2xx response or a network failure whose
     * message is not null.
     */
    fun autoPayFail(message: String?) {
        ToastUtils.showShort(
            message?.ifEmpty { "自动购买失败" }
        )
        // Locks the player the same way as the branch in autoPlayVideo that does not auto-buy,
        // pauses the episode if it started while the purchase ran, then opens the pay sheet.
        fullScreenVideoView?.setScreenEnablePlay(false)
        // Together with the screen lock above, this keeps the episode from starting on its own
        // once it is prepared.
        fullScreenVideoView?.setStartAfterPrepared(false)
        fullScreenVideoView?.onVideoPause()
        showPrice()
    }
}
