/*
 * Turns the downloader's byte counts into a whole percent on the owner's progress bar and label.
 */
package app.evvirel

import app.downloader.ProgressListener

/**
 * Progress of a unit's download in pbProgress and tvPercent (nothing while the size is unknown).
 */
class DownloadProgressListener(private val owner: EvviRelView) : ProgressListener {
    override fun onProgress(currentBytes: Long, totalBytes: Long) {
        if (totalBytes > 0) {
            // Multiplying before dividing keeps the precision in Long: 512 of 2048 bytes gives
            // 51200 / 2048 = 25. The check above avoids dividing by zero.
            val percent = (currentBytes * 100 / totalBytes).toInt()
            owner.binding.pbProgress.progress = percent
            owner.binding.tvPercent.text = "$percent%"
        }
    }
}
