// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): the player
// view with controls. init finds them in the inflated layout under the library's ids (start,
// surface_container, progress, current, total, layout_top, layout_bottom, loading, thumb; each may be
// absent); setStateAndUi shows them for each state, taps toggle them, a timer hides them, and the seek
// bar seeks. The layout is the subclass's getLayoutId(). What the app's player turns off or does itself
// is not here: drags on the surface, the fullscreen lock button, the thumb's start, the start button's
// work and image.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.Locale;

public abstract class StandardGSYVideoPlayer extends GSYVideoPlayer
        implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    private static final int PROGRESS_INTERVAL_MS = 300;

    /** Set in init (these fields must keep no initializer: init runs inside the super constructor). */
    protected View mStartButton;
    protected ViewGroup mTextureViewContainer;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected View mLoadingProgressBar;
    protected RelativeLayout mThumbImageViewLayout;

    /** What a drag on the surface does (seek, volume, brightness): never set here, the app clears them. */
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mTouchingProgressBar;

    protected int mDismissControlTime = 2500;
    protected boolean mNeedShowWifiTip = true;

    private final Runnable dismissControlTask = this::hideAllWidget;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING && isCurrentMediaListener()) {
                long duration = getGSYVideoManager().getDuration();
                setProgressAndTime(getGSYVideoManager().getCurrentPosition(), duration);
                postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The library also finds the back, fullscreen, title, lock and bottom progress bar views,
        // and none of them are looked up here.
        mStartButton = findControl("start");
        mTextureViewContainer = findControl("surface_container");
        mProgressBar = findControl("progress");
        mCurrentTimeTextView = findControl("current");
        mTotalTimeTextView = findControl("total");
        mTopContainer = findControl("layout_top");
        mBottomContainer = findControl("layout_bottom");
        mLoadingProgressBar = findControl("loading");
        mThumbImageViewLayout = findControl("thumb");
        for (View view : new View[]{mStartButton, mTextureViewContainer, mThumbImageViewLayout}) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnTouchListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
    }

    public void startPlayLogic() {
        prepareVideo();
        startDismissControlViewTimer();
    }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        // There is no buffering case here, so nothing here calls changeUiToPlayingBufferingShow or
        // changeUiToPlayingBufferingClear, while the library shows them while the engine buffers.
        switch (state) {
            case CURRENT_STATE_NORMAL:
                if (isCurrentMediaListener()) {
                    getGSYVideoManager().releaseMediaPlayer();
                }
                cancelTimers();
                setProgressAndTime(0, 0);
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPARING:
                setProgressAndTime(0, 0);
                changeUiToPreparingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING:
                removeCallbacks(progressTask);
                post(progressTask);
                changeUiToPlayingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                cancelTimers();
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                cancelTimers();
                long duration = getGSYVideoManager().getDuration();
                setProgressAndTime(duration, duration);
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                cancelTimers();
                changeUiToError();
                break;
            default:
                break;
        }
    }

    private void cancelTimers() {
        removeCallbacks(progressTask);
        removeCallbacks(dismissControlTask);
    }

    protected void startDismissControlViewTimer() {
        removeCallbacks(dismissControlTask);
        postDelayed(dismissControlTask, mDismissControlTime);
    }

    private void setProgressAndTime(long position, long duration) {
        if (mProgressBar != null && !mTouchingProgressBar) {
            mProgressBar.setProgress(duration > 0 ? (int) (position * 100 / duration) : 0);
        }
        if (mCurrentTimeTextView != null && !mTouchingProgressBar) {
            mCurrentTimeTextView.setText(stringForTime(position));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(stringForTime(duration));
        }
    }

    private static String stringForTime(long ms) {
        long seconds = ms / 1000;
        return seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Shows or hides the controls: top and bottom bars, start button, loading, thumb. */
    private void showControls(int top, int bottom, int start, int loading, int thumb) {
        setViewShowState(mTopContainer, top);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        updateStartImage();
    }

    protected void changeUiToNormal() {
        showControls(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
    }

    protected void changeUiToPreparingShow() {
        showControls(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void changeUiToPreparingClear() {
        showControls(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        showControls(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToPlayingClear() {
        changeUiToClear();
    }

    protected void changeUiToPauseShow() {
        showControls(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToPauseClear() {
        changeUiToClear();
    }

    protected void changeUiToPlayingBufferingShow() {
        showControls(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void changeUiToPlayingBufferingClear() {
        showControls(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void changeUiToCompleteShow() {
        showControls(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE);
    }

    protected void changeUiToCompleteClear() {
        showControls(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
    }

    protected void changeUiToError() {
        showControls(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    /** Hides every control. */
    protected void changeUiToClear() {
        showControls(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
    }

    /** Hides the controls a tap shows (the dismiss timer's work). */
    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    /** The start button's image for the state: the app's player draws it. */
    protected void updateStartImage() {
    }

    /** Puts a thumb view into the thumb layout: nothing here gives one (the app has its own cover). */
    protected void resolveThumbImage(View thumb) {
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Shows the tapped-away controls again, or hides the shown ones, for the state. */
    protected void onClickUiToggle() {
        boolean shown = mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE;
        switch (mCurrentState) {
            case CURRENT_STATE_PREPARING:
                if (shown) changeUiToPreparingClear(); else changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                if (shown) changeUiToPlayingClear(); else changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PAUSE:
                if (shown) changeUiToPauseClear(); else changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                if (shown) changeUiToCompleteClear(); else changeUiToCompleteShow();
                break;
            default:
                return;
        }
        if (!shown) {
            startDismissControlViewTimer();
        }
    }

    /** The start button: the app's player gives what it does. */
    protected void clickStartIcon() {
    }

    /** Starts from normal, error or complete. */
    protected void startButtonLogic() {
        if (mVideoAllCallBack != null && mCurrentState == CURRENT_STATE_NORMAL) {
            mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
        } else if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
        }
        prepareVideo();
    }

    /** No Wi-Fi tip here (the app turns it off), so never asks before playing. */
    protected boolean isShowNetConfirm() {
        return false;
    }

    /** Never asked for (isShowNetConfirm is false); the app's clickStartIcon names it. */
    protected void showWifiDialog() {
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else {
            // This always reports onClickBlank here, while the library reports
            // onClickBlankFullscreen instead when the view is fullscreen.
            if (v == mTextureViewContainer && mVideoAllCallBack != null && isCurrentMediaListener()) {
                mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, this);
            }
            onClickUiToggle();
        }
    }

    /** A finger lifted from the surface keeps the controls a while longer; a tap is left to onClick. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == mTextureViewContainer && event.getActionMasked() == MotionEvent.ACTION_UP) {
            startDismissControlViewTimer();
        }
        return false;
    }

    /** Picks what a drag does: nothing here (the app's player clears all three after this). */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(stringForTime(progress * getGSYVideoManager().getDuration() / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
        removeCallbacks(dismissControlTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (isCurrentMediaListener() && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            getGSYVideoManager().seekTo(seekBar.getProgress() * getGSYVideoManager().getDuration() / 100);
            // This always reports onClickSeekbar here, while the library reports
            // onClickSeekbarFullscreen when the view is fullscreen.
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        startDismissControlViewTimer();
    }

    /** How long the controls stay after they show, in ms. */
    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    public int getDismissControlTime() {
        return mDismissControlTime;
    }

    /** Drags on the surface act when not fullscreen: none does here. */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    /** Drags on the surface act in fullscreen: none does here. */
    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
    }

    /** A tap on the thumb starts the video: the app turns it off. */
    public void setThumbPlay(boolean thumbPlay) {
    }

    /**
     * The flag is only stored, because isShowNetConfirm never reads it here, while the library
     * asks before playing off Wi-Fi when it is true.
     */
    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public boolean isNeedShowWifiTip() {
        return mNeedShowWifiTip;
    }

    /** Fullscreen shows the lock button: there is no fullscreen copy here, so no lock button. */
    public void setNeedLockFull(boolean needLockFull) {
    }

    /**
     * The listener is ignored here, while the library keeps it and calls it when the fullscreen
     * lock button is tapped.
     */
    public void setLockClickListener(LockClickListener lockClickListener) {
    }
}
