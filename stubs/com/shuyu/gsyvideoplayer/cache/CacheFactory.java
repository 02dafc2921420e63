// Stand-in for GSYVideoPlayer's CacheFactory (com.shuyu.gsyvideoplayer, not served): which video cache
// is used (ShortPlayVideoModuleInit sets ExoPlayerCacheManager, the only one this stand-in has).
package com.shuyu.gsyvideoplayer.cache;

import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public class CacheFactory {

    /**
     * This defaults to ExoPlayerCacheManager here, while the library falls back to
     * ProxyCacheManager when none is set.
     */
    private static Class<? extends ICacheManager> sCacheManager = ExoPlayerCacheManager.class;

    public static void setCacheManager(Class<? extends ICacheManager> cacheManager) {
        sCacheManager = cacheManager;
    }

    public static ICacheManager getCacheManager() {
        try {
            return sCacheManager.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + sCacheManager, e);
        }
    }
}
