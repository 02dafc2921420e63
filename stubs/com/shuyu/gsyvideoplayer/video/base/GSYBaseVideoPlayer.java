// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu.gsyvideoplayer, not served): the fullscreen
// switch's members, which make no fullscreen copy here, and the fullscreen and rotation settings, which
// change nothing here (the app turns rotation off and never switches to fullscreen).
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {

    protected boolean mLockLand;
    protected boolean mOnlyRotateLand;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The app's player overrides this and nothing calls it: no fullscreen copy is made here. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This returns null here, while the library builds a fullscreen copy of the player in the
        // window and returns it.
        return null;
    }

    /** Hands a fullscreen copy's playback back; with no copy made, there is none to hand back. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
    }

    /** Fade a fullscreen copy in. */
    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    /** Let the video's size choose the fullscreen orientation. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    /** Let OrientationUtils turn the activity with the device. */
    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    /** Fullscreen turns the activity to landscape. */
    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public boolean isLockLand() {
        return mLockLand;
    }

    /** OrientationUtils turns only to landscape, never back to portrait. */
    public void setOnlyRotateLand(boolean onlyRotateLand) {
        mOnlyRotateLand = onlyRotateLand;
    }

    public boolean isOnlyRotateLand() {
        return mOnlyRotateLand;
    }

    /** OrientationUtils turns only while the system's auto-rotate setting is on. */
    public void setRotateWithSystem(boolean rotateWithSystem) {
    }
}
