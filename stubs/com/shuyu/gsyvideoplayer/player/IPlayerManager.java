// Stand-in for GSYVideoPlayer's IPlayerManager (com.shuyu.gsyvideoplayer, not served): the engine that
// PlayerFactory makes for each prepare. Reports go to the listener, on the main thread.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public interface IPlayerManager {

    /**
     * The library's engine has no such prepare and is set up through initVideoPlayer instead.
     */
    void prepare(Context context, String url, boolean cache, GSYMediaPlayerListener listener);

    void start();

    void pause();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    void release();
}
