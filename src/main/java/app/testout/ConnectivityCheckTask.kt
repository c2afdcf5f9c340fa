/*
 * An Action that first hides the error widgets, then picks how TestOutDownloadView goes on:
 * finish, fetch test data, resume downloading, or show the error state again.
 */
package app.testout

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import callbacks.Action
import app.databinding.TestOutDownloadBinding
import app.downloader.Downloader

class ConnectivityCheckTask(private val binding: TestOutDownloadBinding, private val view: TestOutDownloadView, private val context: Context) : Action {
    override fun execute() {
        binding.apply {
            tvErrorTitle.visibility = View.GONE
            ivError.visibility = View.GONE
            tvErrorContent.visibility = View.GONE
            btnTryAgain.visibility = View.GONE
        }

        // The premium flag short-circuits the check, so the network lambda runs only when it is
        // false. In that case an active network that is connected or connecting counts.
        val connectedToWifi = TestOutDownloadView.preferenceHelperOf(view).isPremium() || {
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo != null && networkInfo.isConnectedOrConnecting
        }()

        if (connectedToWifi) {
            if (view.hasData) {
                Downloader.stop()
                Downloader.release()
                view.finishCallback?.onFinished()
            } else {
                // A fetch runs only until dataLoaded has been set. After that, this path resumes
                // with startDownloadData.
                if (!view.dataLoaded)
                    view.fetchTestData()
                else
                    view.startDownloadData()
            }
        } else {
            view.showError(false)
        }
    }
}
