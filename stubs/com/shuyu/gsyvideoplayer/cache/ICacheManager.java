// Stand-in for GSYVideoPlayer's ICacheManager (com.shuyu.gsyvideoplayer, not served): the video cache
// that GSYVideoManager.clearAllDefaultCache empties.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

public interface ICacheManager {
    void clearCache(Context context);
}
