// Stand-in for GSYVideoPlayer's exo2 CacheHelper (tv.danmaku.ijk.media.exo2, not served): pre-caches the
// first bytes of a video with media3's CacheWriter into the cache that ExoSourceManager keeps, where the
// engine finds them when the video is played with cacheWithPlay.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheWriter;

import java.io.IOException;

public class CacheHelper {

    private volatile CacheWriter cacheWriter;

    /** Caches up to length bytes from the start of uri; blocks until done, so call it off the main thread. */
    public void preCacheVideo(Context context, Uri uri, long length,
            CacheWriter.ProgressListener progressListener) throws IOException {
        CacheWriter writer = new CacheWriter(ExoSourceManager.cacheFactory(context).createDataSource(),
                new DataSpec(uri, 0, length), null, progressListener);
        cacheWriter = writer;
        try {
            writer.cache();
        } finally {
            if (cacheWriter == writer) {
                cacheWriter = null;
            }
        }
    }

    /** Stops the pre-cache running now, if any; its cache() call then throws an InterruptedIOException. */
    public void cancel() {
        CacheWriter writer = cacheWriter;
        if (writer != null) {
            writer.cancel();
        }
    }
}
