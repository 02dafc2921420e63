// Stand-in for GSYVideoPlayer's exo2 ExoPlayerCacheManager (tv.danmaku.ijk.media.exo2, not served): the
// video cache manager that ShortPlayVideoModuleInit sets; clearing removes every video from the media3
// cache that ExoSourceManager keeps (its span files are deleted from the folder).
package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import androidx.media3.datasource.cache.SimpleCache;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

import java.util.ArrayList;

public class ExoPlayerCacheManager implements ICacheManager {

    @Override
    public void clearCache(Context context) {
        SimpleCache cache = ExoSourceManager.getCacheSingleInstance(context);
        for (String key : new ArrayList<>(cache.getKeys())) {
            cache.removeResource(key);
        }
    }
}
