/*
 * Receives the end of a file download for an EvviRelView and hands the result back to that view.
 * On success it stores the saved path in the view before starting decompression. On failure it
 * shows the view's error screen.
 */
package app.evvirel

import android.content.Context
import android.net.ConnectivityManager
import android.view.View

class DownloadCallback(private val owner: EvviRelView, private val filePath: String) : app.downloader.DownloadListener {
    override fun onDownloadComplete() {
        with(owner){
            binding.viewLoading.visibility = View.GONE

            isDownloading = true
            // startDecompress unzips the file at localPath, so the path has to be stored before
            // that call.
            localPath = filePath
            startDecompress()
        }
    }

    /**
     * An active or connecting network passes true to showError, which shows the loading-error
     * message. No network, or no context, passes false, which shows the no-connection message and
     * layoutUpgrade.
     */
    override fun onError(error: app.error.DownloadError) {
        with(owner){
            binding.viewLoading.visibility = View.GONE
            binding.layoutTips.visibility = View.GONE
            showError(
                context?.let {
                    val activeNetworkInfo =
                        (it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                    activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                } ?: false
            )
        }
    }
}
