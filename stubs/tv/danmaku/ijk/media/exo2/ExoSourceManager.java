// Stand-in for GSYVideoPlayer's exo2 ExoSourceManager (tv.danmaku.ijk.media.exo2, not served): the media3
// data sources that the stand-in engine and CacheHelper read through, and the one media3 SimpleCache they
// share, in a folder under the app's cache dir.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

public class ExoSourceManager {

    static final String CACHE_DIR = "exo_video_cache";

    private static final long MAX_CACHE_BYTES = 512L * 1024 * 1024;

    private static SimpleCache sCache;

    private static File sCacheDir;

    /** The app passes false (check the server's certificate chain), which media3 always does. */
    public static void setSkipSSLChain(boolean skipSSLChain) {
    }

    static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), CACHE_DIR);
    }

    /** The one cache for the folder (media3 allows one SimpleCache per folder and process). */
    static synchronized SimpleCache getCacheSingleInstance(Context context) {
        File dir = getCacheDir(context);
        if (sCache != null && !dir.equals(sCacheDir)) {
            sCache.release();
            sCache = null;
        }
        if (sCache == null) {
            sCache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES),
                    new StandaloneDatabaseProvider(context.getApplicationContext()));
            sCacheDir = dir;
        }
        return sCache;
    }

    /** Reads files, assets, content and http(s) urls straight from their source. */
    static DataSource.Factory upstreamFactory(Context context) {
        return new DefaultDataSource.Factory(context.getApplicationContext(),
                new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true));
    }

    /** Reads through the cache, writing what comes from the source into it. */
    static CacheDataSource.Factory cacheFactory(Context context) {
        return new CacheDataSource.Factory()
                .setCache(getCacheSingleInstance(context))
                .setUpstreamDataSourceFactory(upstreamFactory(context));
    }
}
