/*
 * Measures a ShelfFragment's FlowLayout once after a global layout, like PageLineListener but
 * reading binding.container directly. It unregisters itself first. If the container has a height
 * and lines, it computes one row's height less 10dp and stores any changed value. It then calls
 * applyLineHeight to lay the rows out again.
 */
package app.lesson.ui;

import android.view.ViewTreeObserver;

/**
 * Once the container is laid out, sizes each line to the container's height divided by its
 * line count, less a 10dp margin.
 */
public final class ShelfLineHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Read on each call, so the binding in use at layout time is the one measured.
     */
    public final ShelfFragment fragment;

    public ShelfLineHeightListener(ShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // If binding or its container is still null, nothing is removed, and the listener stays
        // registered for later layouts.
        if (this.fragment.binding != null && this.fragment.binding.container != null) {
            ViewTreeObserver viewTreeObserver = this.fragment.binding.container.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // One-shot: unregistered here so further global layouts of the container skip this
                // listener.
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
        }
        // Checked again because this step must not run when the earlier lookup found no container.
        if (this.fragment.binding != null && this.fragment.binding.container != null) {
            int height = this.fragment.binding.container.getHeight();
            // Needs a measured, non-zero height and at least one line. Otherwise nothing is
            // applied, and with the listener gone, no second attempt follows.
            if (this.fragment.binding != null && height > 0 && this.fragment.binding.container.getCountLine() != 0) {
                // An inactive page, one not set up or already destroyed, is not updated, and the
                // listener is already gone.
                if (this.fragment.canApplyLineHeight()) {
                    // Example: height 600px and 5 lines gives 120. At 1.5x density, 10dp is 15px,
                    // leaving 105.
                    int lineHeight = (height / this.fragment.binding.container.getCountLine())
                    - ((int) this.fragment.getGlobalHelper().dpToPx(10.0F, this.fragment.requireContext()));
                    // Equal results do not call applyLineHeight.
                    if (this.fragment.lineHeight != lineHeight) {
                        this.fragment.lineHeight = lineHeight;
                        // Only requests a new layout of the container; it runs only when the
                        // stored value changed.
                        this.fragment.applyLineHeight();
                    }
                }
            }
        }
    }
}
