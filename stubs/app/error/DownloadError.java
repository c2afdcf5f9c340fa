// Stand-in for PRDownloader's com.downloader.Error (not served by Maven Central): why a download
// failed.
package app.error;

public final class DownloadError {
    public final String message;

    public DownloadError(String message) {
        this.message = message;
    }
}
