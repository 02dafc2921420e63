// Stand-in for GSYVideoPlayer's exo2 Exo2PlayerManager (tv.danmaku.ijk.media.exo2, not served), the engine
// that ShortPlayVideoModuleInit sets. Its real work, decoding and rendering video, can't be had here, so
// this engine decodes nothing: off the main thread it really opens the url through media3 (an HTTP GET
// with a Range of the first bytes, or a file; through the cache with cacheWithPlay), reads the episode's
// time from the MP4 'mvhd' box in those bytes (none there is an error, as for a url that can't be opened),
// and reports prepared or error on the main thread. Like ExoPlayer's loader, it tries a failed read again
// (the app may clear the cache while it reads) before it reports the error. Started, it keeps the play
// position by the clock and reports the end when the episode's time has run.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.C;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Only prepared, error and the end reach the listener; GSYVideoPlayer's exo engine also reports
 * buffering progress and video size, and none of those events come from this stub.
 */
public class Exo2PlayerManager implements IPlayerManager {

    /** How much of the start of the url is read when opening it. */
    static final int PROBE_BYTES = 64 * 1024;

    /** How many times a url is read before the error is reported. */
    static final int OPEN_ATTEMPTS = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private GSYMediaPlayerListener listener;

    private boolean released;

    private boolean playing;

    /** The episode's time once prepared; 0 before. */
    private long durationMs;

    private long positionMs;

    private long startedAt;

    private final Runnable completion = () -> {
        positionMs = durationMs;
        playing = false;
        listener.onAutoCompletion();
    };

    @Override
    public void prepare(Context context, String url, boolean cache, GSYMediaPlayerListener listener) {
        this.listener = listener;
        Context app = context.getApplicationContext();
        Debuger.printfLog("prepare " + url + " cache=" + cache);
        new Thread(() -> {
            long duration;
            try {
                duration = open(app, url, cache);
            } catch (Exception e) {
                handler.post(() -> {
                    if (!released) {
                        listener.onError(MediaPlayer.MEDIA_ERROR_IO, 0);
                    }
                });
                return;
            }
            handler.post(() -> {
                if (!released) {
                    durationMs = duration;
                    listener.onPrepared();
                }
            });
        }, "Exo2PlayerManager-open").start();
    }

    /** The episode's time, from the first bytes of the url; a url with no 'mvhd' there is an error. */
    private static long open(Context context, String url, boolean cache) throws Exception {
        byte[] head = readTrying(context, url, cache);
        // Only a 'moov' within the first PROBE_BYTES is found, so an MP4 whose 'moov' follows its
        // media data, or another container such as WebM, is an error here, where ExoPlayer would
        // play it.
        long duration = mvhdDurationMs(head, 0, head.length);
        if (duration <= 0) {
            throw new IOException("no 'mvhd' box in the first " + head.length + " bytes");
        }
        return duration;
    }

    /** Reads the first bytes of the url, up to OPEN_ATTEMPTS times; the last failure is thrown. */
    private static byte[] readTrying(Context context, String url, boolean cache) throws Exception {
        for (int attempt = 1; ; attempt++) {
            try {
                return read(context, url, cache);
            } catch (Exception e) {
                Debuger.printfLog("cannot open " + url + ": " + e);
                if (attempt == OPEN_ATTEMPTS) {
                    throw e;
                }
            }
        }
    }

    private static byte[] read(Context context, String url, boolean cache) throws Exception {
        DataSource source = (cache ? ExoSourceManager.cacheFactory(context)
                : ExoSourceManager.upstreamFactory(context)).createDataSource();
        byte[] head = new byte[PROBE_BYTES];
        int length = 0;
        try {
            source.open(new DataSpec(Uri.parse(url), 0, PROBE_BYTES));
            int read;
            while (length < head.length
                    && (read = source.read(head, length, head.length - length)) != C.RESULT_END_OF_INPUT) {
                length += read;
            }
        } finally {
            source.close();
        }
        return Arrays.copyOf(head, length);
    }

    /** The duration in ms of the 'mvhd' box found in the boxes between from and to (inside 'moov'), or -1. */
    static long mvhdDurationMs(byte[] data, int from, int to) {
        int position = from;
        while (position + 8 <= to) {
            long size = readUnsigned(data, position, 4);
            String type = new String(data, position + 4, 4, StandardCharsets.US_ASCII);
            int header = 8;
            if (size == 1 && position + 16 <= to) {
                size = readUnsigned(data, position + 8, 8);
                header = 16;
            } else if (size == 0) {
                size = to - position;
            }
            if (size < header) {
                return -1;
            }
            int end = (int) Math.min(to, position + size);
            if (type.equals("moov")) {
                return mvhdDurationMs(data, position + header, end);
            }
            if (type.equals("mvhd")) {
                int body = position + header + 4;
                boolean version1 = body - 4 < end && data[body - 4] == 1;
                int timescaleAt = body + (version1 ? 16 : 8);
                int durationSize = version1 ? 8 : 4;
                if (timescaleAt + 4 + durationSize > end) {
                    return -1;
                }
                long timescale = readUnsigned(data, timescaleAt, 4);
                long duration = readUnsigned(data, timescaleAt + 4, durationSize);
                return timescale > 0 ? duration * 1000 / timescale : -1;
            }
            position = end;
        }
        return -1;
    }

    private static long readUnsigned(byte[] data, int at, int count) {
        long value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 8) | (data[at + i] & 0xff);
        }
        return value;
    }

    @Override
    public void start() {
        if (durationMs == 0 || playing || released) {
            return;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(completion, durationMs - positionMs);
    }

    @Override
    public void pause() {
        if (playing) {
            positionMs = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    @Override
    public void seekTo(long positionMs) {
        boolean wasPlaying = playing;
        pause();
        // The seek takes effect at once and no seek-complete event follows, where ExoPlayer seeks
        // asynchronously and reports when it is done.
        this.positionMs = Math.max(0, Math.min(positionMs, durationMs));
        if (wasPlaying) {
            start();
        }
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) {
            return positionMs;
        }
        return Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - startedAt);
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void release() {
        // Frees nothing else: the thread of a pending prepare keeps running and its result is
        // dropped, where the library's engine releases its ExoPlayer.
        released = true;
        playing = false;
        handler.removeCallbacks(completion);
    }
}
