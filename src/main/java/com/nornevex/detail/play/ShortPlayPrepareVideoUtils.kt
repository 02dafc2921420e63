/*
 * Warms the media cache for a video URL before it is played. prepareVideo starts a coroutine on
 * the IO dispatcher in an application-wide scope and asks the shared CacheHelper to pre-cache the
 * first cacheLength bytes. release calls cancel on that same helper.
 */
package com.nornevex.detail.play

import android.net.Uri
import android.util.Log
import androidx.media3.datasource.cache.CacheWriter
import com.nornevex.base.global.HappyApplicationContext
import com.nornevex.detail.config.MediaScope
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.danmaku.ijk.media.exo2.CacheHelper

class ShortPlayPrepareVideoUtils {//第一次预加载大小为2M
    /**
     * This is 2 * 1024 * 1024 = 2,097,152 bytes, computed as an Int and then widened to Long.
     */
    var cacheLength = (2 * 1024 * 1024).toLong()
    var cacheHelper: CacheHelper = CacheHelper()
    /**
     * The listener ignores all three arguments, so pre-cache progress is not reported anywhere.
     */
    var progression =
        CacheWriter.ProgressListener { _, _, _ ->
        }
    var standardGSYVideoPlayer: StandardGSYVideoPlayer? = null
    fun prepareVideo(url: String) {
        // The work runs off the main thread in an application-level scope, so it is not tied to
        // the caller's lifecycle.
        MediaScope.applicationScope.launch(Dispatchers.IO) {
            try {
                cacheHelper?.preCacheVideo(HappyApplicationContext.getContext(),Uri.parse(url),cacheLength,progression)
            }catch (e:Exception){
                e.printStackTrace()
                Log.e("PrepareVideoUtils","prepareVideo error:${e.message}")
                // On failure the helper is cancelled, so a partly started cache write stops before
                // the coroutine ends.
                cacheHelper?.cancel()
            }
        }
    }
    fun release(){
        cacheHelper?.cancel()
        Log.e("PrepareVideoUtils","release")
    }
}
