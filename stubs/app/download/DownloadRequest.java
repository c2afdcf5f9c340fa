// Stand-in for PRDownloader's com.downloader.request.DownloadRequestBuilder (not served by Maven
// Central): what to fetch and where to save it.
package app.download;

public final class DownloadRequest {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
