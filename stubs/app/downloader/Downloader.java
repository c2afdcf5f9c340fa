// Stand-in for PRDownloader's com.downloader.PRDownloader (not served by Maven Central; setup =
// initialize, stop = cancelAll, release = shutDown): holds the OkHttp client that DownloadTask uses
// and the downloads still running.
package app.downloader;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class Downloader {
    private static volatile OkHttpClient client;
    private static final Set<Call> running = ConcurrentHashMap.newKeySet();

    private Downloader() {
    }

    /** Sets the timeouts of the downloads started from now on. */
    public static void setup(Context context, DownloadConfig config) {
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    /** Cancels every running download; a cancelled download reports nothing. */
    public static void stop() {
        for (Call call : running) {
            call.cancel();
        }
    }

    /** Cancels every running download and drops the settings. */
    public static void release() {
        stop();
        client = null;
    }

    /** Used by DownloadTask: a call on the current client, counted as running until finished. */
    public static Call newCall(okhttp3.Request request) {
        OkHttpClient current = client;
        // Without setup, this stub falls back to OkHttp's default timeouts of 10 s rather than
        // PRDownloader's 20000 ms defaults.
        if (current == null) {
            current = client = new OkHttpClient();
        }
        Call call = current.newCall(request);
        running.add(call);
        return call;
    }

    public static void finished(Call call) {
        running.remove(call);
    }
}
