/*
 * On a tap, plays the shared press animation on the button. It then hands over a new
 * ConnectivityCheckTask built from the binding, view and context, to run after the animation.
 */
package app.testout

import android.content.Context
import android.view.View
import app.data.AnimationHelper
import app.databinding.TestOutDownloadBinding

/**
 * The retry button: it shrinks briefly under the finger, then runs a ConnectivityCheckTask.
 */
class RetryClickListener(
    private val binding: TestOutDownloadBinding,
    private val view: TestOutDownloadView,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The button shrinks to 0.96 of its size, and each tap builds a new task.
        AnimationHelper.animateClick(v, ConnectivityCheckTask(binding, view, context), 0.96f)
    }
}
