// Stand-in for PRDownloader's com.downloader.OnDownloadListener (not served by Maven Central; also
// reached as x2.a_2 with b() and c(error)). Called on the main thread.
package app.downloader;

import app.error.DownloadError;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(DownloadError error);
}
