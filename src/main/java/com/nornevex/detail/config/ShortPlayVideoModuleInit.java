/*
 * Sets up the GSY video player when the module starts. onInitAhead turns on debug logging and
 * MediaCodec decoding with texture output, makes the Exo-based classes the player and cache
 * managers, and keeps SSL certificate chain checks on. onInitLow does no setup.
 */
package com.nornevex.detail.config;

import android.app.Application;

import com.nornevex.framework.IModuleInit;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;
import tv.danmaku.ijk.media.exo2.ExoSourceManager;

//视频管理
public class ShortPlayVideoModuleInit implements IModuleInit {

    @Override
    public boolean onInitAhead(Application application) {
        Debuger.enable();
        GSYVideoType.enableMediaCodec();
        GSYVideoType.enableMediaCodecTexture();
        // These are registered as classes, not instances, so players and caches built after this
        // point use the Exo versions.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        //校验证书链
        ExoSourceManager.setSkipSSLChain(false);
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        return false;
    }
}
