// Stand-in for PRDownloader's com.downloader.request.DownloadRequest (not served by Maven Central):
// fetches the request's URL over OkHttp on a background thread into dirPath/fileName, reporting
// progress and the outcome on the main thread.
package app.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import app.downloader.DownloadListener;
import app.downloader.Downloader;
import app.downloader.ProgressListener;
import app.error.DownloadError;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadTask {
    private static final AtomicInteger ids = new AtomicInteger();
    private final Handler main = new Handler(Looper.getMainLooper());
    public final DownloadRequest request;
    public ProgressListener progressAction;

    public DownloadTask(DownloadRequest request) {
        this.request = request;
    }

    /** Starts the download and returns its id. */
    public int start(DownloadListener listener) {
        Request httpRequest;
        try {
            httpRequest = new Request.Builder().url(request.url).build();
        } catch (IllegalArgumentException e) {
            main.post(() -> listener.onError(new DownloadError(e.getMessage())));
            return ids.incrementAndGet();
        }
        Call call = Downloader.newCall(httpRequest);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Downloader.finished(call);
                if (!call.isCanceled()) {
                    main.post(() -> listener.onError(new DownloadError(String.valueOf(e.getMessage()))));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        main.post(() -> listener.onError(new DownloadError("HTTP " + response.code())));
                        return;
                    }
                    save(body);
                    main.post(listener::onDownloadComplete);
                } catch (IOException e) {
                    if (!call.isCanceled()) {
                        main.post(() -> listener.onError(new DownloadError(String.valueOf(e.getMessage()))));
                    }
                } finally {
                    Downloader.finished(call);
                }
            }
        });
        // Ids here count up from 1 across all tasks; PRDownloader derives the id from the URL,
        // directory and file name, so the same request gets the same id.
        return ids.incrementAndGet();
    }

    private void save(ResponseBody body) throws IOException {
        File dir = new File(request.dirPath);
        dir.mkdirs();
        long total = body.contentLength();
        long written = 0;
        int reported = -1;
        byte[] buffer = new byte[8192];
        // Writes straight into the target file; PRDownloader writes to a .temp file beside it and
        // renames that when done, so here a download cut short leaves a partial file under the
        // final name.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, request.fileName))) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                written += n;
                int percent = total > 0 ? (int) (written * 100 / total) : -1;
                ProgressListener progress = progressAction;
                if (progress != null && percent != reported) {
                    reported = percent;
                    long done = written;
                    main.post(() -> progress.onProgress(done, total));
                }
            }
        }
    }
}
