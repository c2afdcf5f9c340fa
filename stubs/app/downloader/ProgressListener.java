// Stand-in for PRDownloader's com.downloader.OnProgressListener (not served by Maven Central): the
// bytes written so far and the length the server announced (-1 when it gave none). Called on the
// main thread.
package app.downloader;

public interface ProgressListener {
    void onProgress(long currentBytes, long totalBytes);
}
