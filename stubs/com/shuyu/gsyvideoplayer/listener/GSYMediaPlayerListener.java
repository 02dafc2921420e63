// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener (com.shuyu.gsyvideoplayer, not served): how the
// engine's reports reach the player view that GSYVideoManager currently plays for. Always called on the
// main thread.
package com.shuyu.gsyvideoplayer.listener;

/**
 * The library's listener also reports buffering, seeking, info and video size.
 */
public interface GSYMediaPlayerListener {

    /** The url was opened; the engine is ready to start. */
    void onPrepared();

    /** The episode's time has run out while playing. */
    void onAutoCompletion();

    /** Playback was stopped: released, or another view took the engine over. */
    void onCompletion();

    /** The url could not be opened (what: a MediaPlayer.MEDIA_ERROR_* code). */
    void onError(int what, int extra);
}
