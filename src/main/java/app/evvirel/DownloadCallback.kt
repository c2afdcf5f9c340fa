package app.evvirel

import android.content.Context
import android.net.ConnectivityManager
import android.view.View

class DownloadCallback(private val owner: EvviRelView, private val filePath: String) : x2.a_2 {
    /**
     * Hides the loading view, records filePath as localPath, and moves straight on to
     * decompression.
     */
    override fun b() {
        with(owner){
            binding.viewLoading.visibility = View.GONE

            isDownloading = true
            localPath = filePath
            startDecompress()
        }
    }

    /**
     * The tips are hidden as well; the message depends on whether a network connection is up.
     */
    override fun c(error: ej.f_2) {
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
