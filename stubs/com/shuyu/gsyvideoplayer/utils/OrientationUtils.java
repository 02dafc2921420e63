// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer, not served): turns the
// activity with the device, read from the orientation sensor, while enabled and while the player lets
// its view rotate (rotateViewAuto; onlyRotateLand keeps it from turning back to portrait; rotateWithSystem
// follows the system's auto-rotate setting). releaseListener stops listening.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;

    private final GSYBaseVideoPlayer mVideoPlayer;

    private final OrientationEventListener mOrientationEventListener;

    private boolean mEnable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer, OrientationOption orientationOption) {
        mActivity = activity;
        mVideoPlayer = gsyVideoPlayer;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                resolveByRotation(rotation);
            }
        };
        mOrientationEventListener.enable();
    }

    private void resolveByRotation(int rotation) {
        if (!mEnable || rotation == OrientationEventListener.ORIENTATION_UNKNOWN
                || mVideoPlayer == null || !mVideoPlayer.isRotateViewAuto()) {
            return;
        }
        if (mVideoPlayer.isRotateWithSystem() && Settings.System.getInt(mActivity.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) != 1) {
            return;
        }
        if (rotation >= 60 && rotation <= 120) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else if (rotation >= 240 && rotation <= 300) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if ((rotation <= 30 || rotation >= 330) && !mVideoPlayer.isOnlyRotateLand()) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public void releaseListener() {
        mOrientationEventListener.disable();
    }
}
