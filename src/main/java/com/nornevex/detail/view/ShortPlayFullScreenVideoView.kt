/*
 * Extends the GSY standard player into a fullscreen short-play view that passes its UI-state
 * changes on to a VideoControllerListener, lays a custom thumbnail over the video that fades out
 * once playback shows, and renders the title and follow state from ShortPlayVideoPlayingProvider.
 * The base player drives the changeUiTo* overrides, and each of them calls super first before
 * notifying controllerListener or adjusting thumbnails. The enablePlay flag, set through
 * setScreenEnablePlay, gates resuming and start-icon clicks; a blocked click goes to the listener
 * instead. The listener is copied onto the fullscreen player and onto the normal player, so
 * callbacks follow whichever instance is shown. renderInfo reads the provider when it is called,
 * so it shows whatever item and follow flag are set at that moment.
 */
package com.nornevex.detail.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.nornevex.base.global.HappyApplicationContext
import com.nornevex.base.utils.AppToast
import com.nornevex.base.utils.NetWorkUtils
import com.nornevex.base.utils.dp2px
import com.nornevex.base.utils.screenWidth
import com.nornevex.base.utils.setClick
import com.nornevex.detail.R
import com.nornevex.detail.play.ShortPlayVideoPlayingProvider
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

/**
 * Every log call in this class writes at error level under this tag.
 */
private const val TAG = "GSYVideoPlayer"

/**
 * 在全屏模式下显示视频信息
 */
class ShortPlayFullScreenVideoView : StandardGSYVideoPlayer {

    var drawable: Drawable? = null

    var mediaInfoCL: ViewGroup? = null

    var lvFollow: ViewGroup? = null

    var mediaTitle: TextView? = null

    var iconFollow: ImageView? = null

    var follow: TextView? = null

    var mMyThumbImageViewLayout: RelativeLayout? = null

    var mMyThumbImageView: View? = null

    // 控制当前屏幕是否可以播放
    var enablePlay = true

    /**
     * Animates the alpha property from 1 to 0; fadeOutMyThumb sets its duration and end listener
     * before each start.
     */
    val alphaAnimator: ObjectAnimator = ObjectAnimator.ofFloat(mMyThumbImageViewLayout, "alpha", 1f, 0f)

    /**
     * Receives the UI-state callbacks; startWindowFullscreen and resolveNormalVideoShow copy it
     * onto the other player instance.
     */
    var controllerListener: VideoControllerListener? = null

    /**
     * Each constructor only delegates to the matching base constructor; the view lookups happen in
     * the init override.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun hideAllWidget() {
        super.hideAllWidget()
        Log.e(TAG, "hideAllWidget")
        controllerListener?.hideAllWidget()
    }

    /**
     * This layout must contain the ids that init looks up: mediaInfoCL, lvFollow, mediaTitle,
     * myThumb, iconFollow and follow.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_full_screen_video
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        // Keeps the library thumbnail visible while preparing, after the base state change has
        // been applied.
        setViewShowState(mThumbImageViewLayout, View.VISIBLE)
        controllerListener?.changeUiToPreparingShow()
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        controllerListener?.changeUiToPlayingShow()
        // Called after the listener is notified; the custom thumbnail then fades over one second
        // and ends up GONE.
        fadeOutMyThumb()
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        // Shows the custom thumbnail again, because the end of the fade leaves it GONE.
        mMyThumbImageViewLayout?.visibility = View.VISIBLE
    }

    override fun init(context: Context?) {
        super.init(context)
        drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_v_arrow_right)
        mediaInfoCL = findViewById(R.id.mediaInfoCL)
        lvFollow = findViewById(R.id.lvFollow)
        mediaTitle = findViewById(R.id.mediaTitle)
        mMyThumbImageViewLayout = findViewById(R.id.myThumb)
        // The title width leaves 142 dp for the other widgets; for example, on a 1080 px screen
        // with dp2px scaling by 3, the width is 1080 − 372 − 54 = 654 px.
        mediaTitle?.maxWidth = HappyApplicationContext.getContext().screenWidth()
                .minus(124.dp2px())
                .minus(18.dp2px())

        iconFollow = findViewById(R.id.iconFollow)
        follow = findViewById(R.id.follow)
        // Tapping the media info area asks the listener to show the video list.
        mediaInfoCL.setClick { controllerListener?.showVideoList() }
    }

    override fun initInflate(context: Context?) {
        super.initInflate(context)
    }

    override fun startAfterPrepared() {
        super.startAfterPrepared()
        Log.e(TAG, "startAfterPrepared")
        // Moves the UI straight into the playing-clear state as playback starts, rather than the
        // playing-show state.
        changeUiToPlayingClear()
    }

    override fun changeUiToClear() {
        super.changeUiToClear()
        Log.e(TAG, "changeUiToClear")
        controllerListener?.changeUiToClear()
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        Log.e(TAG, "changeUiToCompleteShow")
        controllerListener?.changeUiToCompleteShow()
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        Log.e(TAG, "changeUiToPlayingBufferingShow")
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        Log.e(TAG, "changeUiToCompleteClear")
    }

    override fun changeUiToError() {
        super.changeUiToError()
        Log.e(TAG, "changeUiToError")
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        // While paused, the library thumbnail layout is hidden, the opposite of what happens while
        // preparing.
        setViewShowState(mThumbImageViewLayout, View.GONE)
        Log.e(TAG, "changeUiToPauseShow")
        controllerListener?.changeUiToPauseShow()
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        Log.e(TAG, "changeUiToPlayingBufferingClear")
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false
    }

    fun setScreenEnablePlay(enable: Boolean) {
        enablePlay = enable
        // Disabling also stops dragging the progress bar; the flag is read again by onVideoResume
        // and clickStartIcon.
        mProgressBar.isEnabled = enable
    }

    override fun onVideoResume() {
        // While play is disabled, a resume request is dropped entirely.
        if (enablePlay) {
            super.onVideoResume()
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return super.onTouch(v, event)
    }

    override fun startPlayLogic() {
        super.startPlayLogic()
    }

    override fun clickStartIcon() {
        // While disabled, the click is handed to the listener and the player state is left
        // unchanged.
        if (!enablePlay) {
            controllerListener?.clickStartIcon()
            return
        }
        // With no URL there is nothing to start, so the click is ignored.
        if (TextUtils.isEmpty(mUrl)) {
            return
        }
        if (mCurrentState == GSYVideoView.CURRENT_STATE_NORMAL || mCurrentState == GSYVideoView.CURRENT_STATE_ERROR) {
            // From the normal or error state, the network confirmation dialog takes priority over
            // starting.
            if (isShowNetConfirm()) {
                showWifiDialog()
                return
            }
            startButtonLogic()
        } else if (mCurrentState == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic()
        } else if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
            // A failure while pausing is only printed, so the state still moves to PAUSE.
            try {
                onVideoPause()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            setStateAndUi(GSYVideoView.CURRENT_STATE_PAUSE)
            // Callbacks fire only when this view is the current media listener; the fullscreen
            // variant is chosen by mIfCurrentIsFullscreen.
            if (mVideoAllCallBack != null && isCurrentMediaListener) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickStopFullscreen")
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this)
                } else {
                    Debuger.printfLog("onClickStop")
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this)
                }
            }
        } else if (mCurrentState == GSYVideoView.CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null && isCurrentMediaListener) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickResumeFullscreen")
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this)
                } else {
                    Debuger.printfLog("onClickResume")
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this)
                }
            }
            // If the video was never played and has not started after preparing,
            // startAfterPrepared runs first, which also switches to the playing-clear UI.
            if (!mHadPlay && !mStartAfterPrepared) {
                startAfterPrepared()
            }
            try {
                Debuger.printfLog(" gsyVideoManager.start")
                gsyVideoManager.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The state becomes PLAYING even if gsyVideoManager.start threw.
            setStateAndUi(GSYVideoView.CURRENT_STATE_PLAYING)
        }
    }

    override fun startWindowFullscreen(context: Context?, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer? {
        val player = super.startWindowFullscreen(context, actionBar, statusBar)
        // The new fullscreen instance gets the same listener so callbacks continue there; a null
        // or other player type is returned unchanged.
        if (player != null && player is ShortPlayFullScreenVideoView) {
            player.controllerListener = controllerListener
        }
        return player
    }

    override fun updateStartImage() {
        // No icon is shown while playing or in error, and the play icon in every other state;
        // nothing changes if the start button is not an ImageView.
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            when (mCurrentState) {
                GSYVideoView.CURRENT_STATE_PLAYING -> imageView.setImageDrawable(null)
                GSYVideoView.CURRENT_STATE_ERROR -> imageView.setImageDrawable(null)
                else -> imageView.setImageResource(R.drawable.ic_play_status)
            }
        }
    }

    fun setMyThumbImageView(view: ImageView?) {
        // Without the myThumb layout, the view is neither stored nor attached.
        if (mMyThumbImageViewLayout != null) {
            this.mMyThumbImageView = view
            resolveMyThumbImage(view)
        }
    }

    fun resolveMyThumbImage(thumb: View?) {
        mMyThumbImageViewLayout?.run {
            // Replaces any earlier thumbnail, so only one child is ever present.
            removeAllViews()
            addView(thumb)
            // addView has given the child parameters from the parent, which are then forced to
            // fill it; assigning them back makes the new size take effect.
            val layoutParams = thumb?.layoutParams?.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            thumb?.layoutParams = layoutParams
        }
    }

    fun fadeOutMyThumb() {
        // Cancelling first restarts the fade from fully opaque on every call; the listener of the
        // call before is then removed, so only one is registered.
        alphaAnimator.cancel()
        alphaAnimator.removeAllListeners()
        alphaAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Restoring alpha to 1 after hiding means the next VISIBLE in changeUiToNormal
                // shows the thumbnail fully opaque.
                mMyThumbImageViewLayout?.visibility = GONE
                mMyThumbImageViewLayout?.alpha = 1f
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        alphaAnimator.duration = 1000
        alphaAnimator.start()
    }

    override fun resolveNormalVideoShow(oldF: View?, vp: ViewGroup?, gsyVideoPlayer: GSYVideoPlayer?) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        // Hands the same listener to the player passed in, so callbacks keep reaching it on the
        // normal view.
        if (gsyVideoPlayer != null && gsyVideoPlayer is ShortPlayFullScreenVideoView) {
            gsyVideoPlayer.controllerListener = this.controllerListener
        }
    }

    override fun resolveThumbImage(thumb: View?) {
        super.resolveThumbImage(thumb)
        Log.e(TAG, "resolveThumbImage")
    }

    fun thumbImageViewChangeUiToPlayingClear() {
        // The top container is shown together with the bottom one only when the bottom one is not
        // yet visible; its own state is not checked.
        if (mBottomContainer != null && mBottomContainer.visibility != VISIBLE) {
            setViewShowState(mBottomContainer, View.VISIBLE)
            setViewShowState(mTopContainer, View.VISIBLE)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    /**
     * 将注入的实例更新到视图上。
     */
    fun renderInfo() {
        // Reads the shared provider state at call time, so call this after the playing item
        // changes.
        val mediaPlayingItem = ShortPlayVideoPlayingProvider.mediaPlayingItem

        // For example, name "A" and msg "B" give "A · B"; a null item gives "null · null" through
        // string templating.
        mediaTitle?.text = "${mediaPlayingItem?.name} · ${mediaPlayingItem?.msg}"
        if (ShortPlayVideoPlayingProvider.isFollow) {
            iconFollow?.setImageResource(R.drawable.ic_follow_y)
        } else {
            iconFollow?.setImageResource(R.drawable.ic_follow_n)
        }
        // Flips the shared follow flag, updates the icon to match and tells the listener the new
        // value.
        val followFun = {
            ShortPlayVideoPlayingProvider.isFollow = !ShortPlayVideoPlayingProvider.isFollow
            if (ShortPlayVideoPlayingProvider.isFollow) {
                iconFollow?.setImageResource(R.drawable.ic_follow_y)
            } else {
                iconFollow?.setImageResource(R.drawable.ic_follow_n)
            }
            controllerListener?.followChange(like = ShortPlayVideoPlayingProvider.isFollow)

        }
        lvFollow.setClick {
            // When offline, a toast is shown and the follow flag stays as it was.
            if (!NetWorkUtils.isNetworkConnected(context)) {
                AppToast.show(context, context.getString(com.nornevex.base.R.string.network_error))
            } else {
                followFun()
            }
        }
    }
}
