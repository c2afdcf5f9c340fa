/*
 * Registered as a global layout listener on the profile fragment's container, it removes itself on
 * its first call. When a per-line height can be computed, it stores that height in the fragment
 * and reapplies it only if it changed.
 */
package app.lesson.ui;

import android.view.ViewTreeObserver;

/**
 * Once the container is laid out, sizes each line to the container's height divided by its
 * line count, less a 10dp margin.
 */
public final class LineHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ProfileFragment fragment;

    public LineHeightLayoutListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.binding != null && fragment.binding.container != null) {
            ViewTreeObserver viewTreeObserver = fragment.binding.container.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
        }
        if (fragment.binding != null && fragment.binding.container != null) {
            int height = fragment.binding.container.getHeight();
            // A zero height or a zero line count skips the update, so the division below never
            // divides by zero.
            if (fragment.binding != null && height > 0 && fragment.binding.container.getCountLine() != 0) {
                if (fragment.canApplyLineHeight()) {
                    int lineHeight = height / fragment.binding.container.getCountLine() - ((int) fragment.getGlobalHelper().dpToPx(10.0F, fragment.requireContext()));
                    if (fragment.lineHeight != lineHeight) {
                        fragment.lineHeight = lineHeight;
                        fragment.applyLineHeight();
                    }
                }
            }
        }
    }
}
