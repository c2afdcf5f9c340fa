/*
 * Lets TestOutDownloadView report that a lesson's test-out downloads are finished, through one
 * call with no data.
 */
package app.listener;

/**
 * Told by TestOutDownloadView once a lesson's test-out data and files are all in place.
 */
public interface DownloadCallback {
    void onFinished();
}
