/*
 * Turns the byte counts of the current file into the overall bar value and its percent label.
 */
package app.testout

import app.downloader.ProgressListener

/**
 * Progress of the file being downloaded, as a share of the whole: the files before it count in
 * full (progressPercent), and this one adds its done fraction of 100 / fileLinks.size.
 */
class FileProgressListener(private val view: TestOutDownloadView) : ProgressListener {
    override fun onProgress(currentBytes: Long, totalBytes: Long) {
        // Without a link list there is nothing to divide by, so the update is dropped.
        val files = view.fileLinks?.size ?: return
        // For example, with 3 files and 50 of 200 bytes done, 5000 / 200 / 3 = 8, and with
        // progressPercent at 33 the bar shows 41%. Integer division rounds down, and an unknown or
        // zero total adds 0.
        val part = if (totalBytes > 0) (currentBytes * 100 / totalBytes / files).toInt() else 0
        val percent = view.progressPercent + part
        view.binding.pbProgress.progress = percent
        view.binding.tvPercent.text = "$percent%"
    }
}
