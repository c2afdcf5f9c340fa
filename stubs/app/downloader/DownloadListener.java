// Stand-in for PRDownloader's com.downloader.OnDownloadListener (not served by Maven Central).
// Called on the main thread.
package app.downloader;

import app.error.DownloadError;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(DownloadError error);
}
