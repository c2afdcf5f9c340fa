/*
 * Both callbacks have empty bodies, so a download using this listener ends with no state change,
 * message or retry, whether it succeeds or fails.
 */
package common;

import app.downloader.DownloadListener;
import app.error.DownloadError;

/**
 * The text-to-speech cache download's listener: the file simply appears in the cache, so neither a
 * finished nor a failed download needs an answer.
 */
public final class DownloadResultListener implements DownloadListener {
    @Override
    public void onDownloadComplete() {
    }

    @Override
    public void onError(DownloadError error) {
    }
}
