package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the device's HLS player (Media3's player with its HLS source and TS extractor),
 * which can't run here: it loads the live playlist and its first segment over HTTP with the
 * token as a Bearer header, runs the segment through the app's TsExtractor, and says it plays
 * once tracks come out. Then, like a live player, it reloads the playlist every target duration
 * and loads each new segment. The first fault stops it and goes to the listener as a
 * PlaybackException with the player's error code (the HTTP status in the cause chain). Listener
 * calls run on the main thread; nothing is drawn or decoded.
 */
final class PreviewPlayer implements Composer.Forgettable {
    private static final OkHttpClient client = new OkHttpClient();

    private final HttpUrl url;
    private final String token;
    volatile PlayerListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean released;
    private volatile Call call;
    private Thread thread;

    PreviewPlayer(String url, String token, PlayerListener listener) {
        this.url = HttpUrl.get(url);
        this.token = token;
        this.listener = listener;
    }

    void start() {
        if (released) {
            return;
        }
        thread = new Thread(this::play, "preview-player");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void onForgotten() {
        released = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
        if (thread != null) {
            thread.interrupt();
        }
    }

    private void play() {
        try {
            Set<HttpUrl> loaded = new HashSet<>();
            int targetSeconds = load(loaded, true);
            report(() -> listener.onIsPlayingChanged(true));
            while (!released) {
                Thread.sleep(targetSeconds * 1000L);
                targetSeconds = load(loaded, false);
            }
        } catch (PlaybackException e) {
            report(() -> listener.onPlayerError(e));
        } catch (InterruptedException e) {
            // released
        }
    }

    /**
     * Loads the playlist, then its first segment (first) or every segment not loaded yet, and
     * extracts each; answers the playlist's target duration in seconds.
     */
    private int load(Set<HttpUrl> loaded, boolean first) throws PlaybackException {
        String playlist = new String(fetch(url), java.nio.charset.StandardCharsets.UTF_8);
        int targetSeconds = 0;
        List<HttpUrl> segments = new ArrayList<>();
        for (String line : playlist.split("\n")) {
            line = line.trim();
            if (line.startsWith("#EXT-X-TARGETDURATION:")) {
                targetSeconds = Integer.parseInt(line.substring(22).trim());
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                HttpUrl segment = url.resolve(line);
                if (segment != null) {
                    segments.add(segment);
                }
            }
        }
        if (!playlist.startsWith("#EXTM3U") || targetSeconds <= 0 || segments.isEmpty()) {
            throw new PlaybackException("Malformed playlist", null, PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED);
        }
        for (HttpUrl segment : first ? segments.subList(0, 1) : segments) {
            if (loaded.add(segment)) {
                extract(fetch(segment));
            }
        }
        if (first) {
            loaded.addAll(segments);
        }
        return targetSeconds;
    }

    private byte[] fetch(HttpUrl target) throws PlaybackException {
        Request request = new Request.Builder().url(target).header("Authorization", "Bearer " + token).build();
        Call current = client.newCall(request);
        call = current;
        try (Response response = current.execute()) {
            if (!response.isSuccessful()) {
                throw new PlaybackException("Bad HTTP status", new InvalidResponseCodeException(response.code(), response.message()),
                        PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS);
            }
            return response.body().bytes();
        } catch (SocketTimeoutException e) {
            throw new PlaybackException("Network timeout", e, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT);
        } catch (IOException e) {
            throw new PlaybackException("Network failure", e, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED);
        }
    }

    /** Runs the segment through the TS extractor; a segment that gives no track can't be played. */
    private static void extract(byte[] bytes) throws PlaybackException {
        TsExtractor ts = new TsExtractor(2, null, new TimestampAdjuster(0L), new DefaultTsPayloadReaderFactory());
        ExtractorInput in = new ExtractorInput(bytes);
        SampleQueues sink = new SampleQueues();
        ts.init(sink);
        try {
            while (ts.read(in) != -1) {
            }
        } catch (ParseFailure e) {
            throw new PlaybackException("Malformed segment", e, PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED);
        }
        if (sink.tracks.isEmpty()) {
            throw new PlaybackException("No playable track", null, PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED);
        }
    }

    private void report(Runnable call) {
        main.post(() -> {
            if (!released) {
                call.run();
            }
        });
    }
}
