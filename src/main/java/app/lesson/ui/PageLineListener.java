/*
 * Measures the height of one wrapped row once, after the next global layout of a
 * LinePageFragment's FlowLayout. It derives the row height from the container height and line
 * count, less 10dp. When that value changes, it stores it on the page and triggers another layout.
 */
package app.lesson.ui;

import android.view.ViewTreeObserver;

import com.tortator.heyenglish.view.custom_view.flow_layout.FlowLayout;

/**
 * The one-shot line-height listener of LineHeightLayoutListener for any LinePageFragment: after
 * the next layout, one row's height less 10dp goes to the page when it changed.
 */
public class PageLineListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LinePageFragment fragment;

    public PageLineListener(LinePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        FlowLayout container = fragment.lineContainer();
        // With no container yet the listener returns while still registered, so it tries again on
        // a later layout.
        if (container == null) {
            return;
        }
        // Removed before the checks below, so a zero height or zero lines means no later retry
        // from this listener.
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int height = container.getHeight();
        // The line-count check guards the division below from dividing by zero.
        if (height > 0 && container.getCountLine() != 0 && fragment.canApplyLineHeight()) {
            // Integer division, e.g. height 301 with 3 lines gives 100. At density 2, 10dp is
            // 20px, giving 80.
            int lineHeight = height / container.getCountLine() - ((int) fragment.getGlobalHelper().dpToPx(10.0F, fragment.requireContext()));
            // An unchanged height skips applyLineHeight, so the extra requestLayout cannot set off
            // another measurement.
            if (fragment.lineHeight != lineHeight) {
                fragment.lineHeight = lineHeight;
                fragment.applyLineHeight();
            }
        }
    }
}
