/*
 * Closes the Activity that owns the given view on any click. The clicked view passed to onClick is
 * ignored.
 */
package app.testout

import android.app.Activity
import android.view.View

/**
 * Leaves the test-out download screen by closing its Activity, as EvviRelView's back button does.
 * TestOutDownloadView keeps one as backListener and sets one on its back button.
 */
class BackListener @JvmOverloads constructor(private val view: View, private val type: Int = 4) : View.OnClickListener {
    override fun onClick(v: View?) {
        (view.context as Activity).finish()
    }
}
