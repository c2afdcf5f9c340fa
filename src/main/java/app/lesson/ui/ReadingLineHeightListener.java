/*
 * Performs the same calculation as the other line-height listener for the profile fragment: on its
 * first global layout it detaches from the container's observer, then derives a per-line height
 * from the laid-out container.
 */
package app.lesson.ui;

import android.view.ViewTreeObserver;

/**
 * Once the container is laid out, sizes each line to the container's height divided by its
 * line count, less a 10dp margin.
 */
public final class ReadingLineHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ProfileFragment fragment;

    public ReadingLineHeightListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (this.fragment.binding != null && this.fragment.binding.container != null) {
            ViewTreeObserver viewTreeObserver = this.fragment.binding.container.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // Removing the listener before measuring means later layout passes do not repeat
                // the calculation.
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
        }
        if (this.fragment.binding != null && this.fragment.binding.container != null) {
            int height = this.fragment.binding.container.getHeight();
            if (this.fragment.binding != null && height > 0 && this.fragment.binding.container.getCountLine() != 0) {
                if (this.fragment.canApplyLineHeight()) {
                    // For example, 900px over 3 lines with 10dp at 3px per dp gives 300 - 30 =
                    // 270px; the result is negative if the margin exceeds a line's share.
                    int lineHeight = (height / this.fragment.binding.container.getCountLine())
                    - ((int) this.fragment.getGlobalHelper().dpToPx(10.0F, this.fragment.requireContext()));
                    if (this.fragment.lineHeight != lineHeight) {
                        this.fragment.lineHeight = lineHeight;
                        this.fragment.applyLineHeight();
                    }
                }
            }
        }
    }
}
