/*
 * Unregisters itself from the flow layout's tree observer on the first layout pass, then refreshes
 * the view's display mode.
 */
package app.layout

import android.view.ViewTreeObserver

/** Shows a type-25 question again once its tiles are laid out under new settings; runs once. */
class Question25LayoutListener(private val view: Question25View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.binding.flowLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        view.updateDisplayMode()
    }
}
