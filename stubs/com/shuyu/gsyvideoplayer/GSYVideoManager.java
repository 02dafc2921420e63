// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer, not served): the one engine
// shared by all player views. It makes the engine through PlayerFactory, hands the engine's reports to
// the view it plays for (listener), and empties the video cache through CacheFactory.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

public class GSYVideoManager implements GSYMediaPlayerListener {

    private static GSYVideoManager sInstance;

    private GSYMediaPlayerListener listener;

    private IPlayerManager playerManager;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    /** Hands the engine's reports to listener; the view it played for before stops (returns to normal). */
    public void setListener(GSYMediaPlayerListener listener) {
        // The library's setListener only stores the listener, and there GSYVideoView stops the old
        // view itself before taking the engine over.
        if (this.listener != null && this.listener != listener) {
            this.listener.onCompletion();
        }
        this.listener = listener;
    }

    /** Drops the engine playing now, if any, and makes a new one that opens url. */
    public void prepare(Context context, String url, boolean cache) {
        // The library's prepare also takes headers, looping, speed and a cache path, where this
        // one takes only the url and the cache flag.
        releaseMediaPlayer();
        playerManager = PlayerFactory.getPlayManager();
        playerManager.prepare(context, url, cache, this);
    }

    public void start() {
        if (playerManager != null) {
            playerManager.start();
        }
    }

    public void pause() {
        if (playerManager != null) {
            playerManager.pause();
        }
    }

    public void seekTo(long positionMs) {
        if (playerManager != null) {
            playerManager.seekTo(positionMs);
        }
    }

    public long getCurrentPosition() {
        return playerManager != null ? playerManager.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return playerManager != null ? playerManager.getDuration() : 0;
    }

    public boolean isPlaying() {
        return playerManager != null && playerManager.isPlaying();
    }

    public void releaseMediaPlayer() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
    }

    /** Stops the view that plays now (it returns to normal) and drops the engine. */
    public void releaseAllVideos() {
        // This is an instance method here, while in the library releaseAllVideos and
        // clearAllDefaultCache are static methods of GSYVideoManager.
        setListener(null);
        releaseMediaPlayer();
    }

    /** Removes every video the cache holds (the cache of CacheFactory's manager). */
    public void clearAllDefaultCache(Context context) {
        CacheFactory.getCacheManager().clearCache(context);
    }

    @Override
    public void onPrepared() {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    @Override
    public void onAutoCompletion() {
        if (listener != null) {
            listener.onAutoCompletion();
        }
    }

    @Override
    public void onCompletion() {
        if (listener != null) {
            listener.onCompletion();
        }
    }

    @Override
    public void onError(int what, int extra) {
        if (listener != null) {
            listener.onError(what, extra);
        }
    }
}
