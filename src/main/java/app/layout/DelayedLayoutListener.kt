package app.layout

import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.settings.SettingsFragment
import app.view.LayoutChangedListener
import com.tortator.heyenglish.R

/**
 * A listener that handles the layout change event and posts a delayed task.
 *
 * @param fragment The [SettingsFragment] instance.
 */
class DelayedLayoutListener(private val fragment: SettingsFragment) : LayoutChangedListener {

    /**
     * This method is called when the layout change event occurs.
     */
    override fun onLayoutChanged(root: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int) {
        // The empty-state layout is looked up on every layout change and also passed to the
        // delayed task.
        val layoutEmpty = root.findViewById<RelativeLayout>(R.id.layout_empty)!!
        if (SettingsFragment.preferenceHelperOf(fragment).getActionBarHeight() > 0) {
            (layoutEmpty.layoutParams as FrameLayout.LayoutParams).setMargins(0, SettingsFragment.preferenceHelperOf(fragment).getStatusBarHeight(), 0, 0)
        }

        val handler = Handler()
        val delay = 300L
        // Runs the task 300 ms later on the looper of the thread that reported the change, passing
        // the new left, top and bottom.
        handler.postDelayed(EmptyLayoutResizeTask(fragment, left, top, bottom, layoutEmpty), delay)
    }
}
