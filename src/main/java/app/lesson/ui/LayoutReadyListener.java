/*
 * Global-layout listener for Question15AnswerFragment's drawing view. On the first pass where both
 * the binding and the context exist, it unregisters itself and reads the view's measured width. It
 * then gives the view square layout params of that width and a canvas of the same size.
 */
package app.lesson.ui;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.custom_view.draw_view.DrawView;

/**
 * One-shot, once Question15AnswerFragment's drawing pad is laid out: the pad becomes a square as
 * wide as it measured, with 32dp side margins, below the results, and its canvas that size.
 */
public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Question15AnswerFragment fragment;

    public LayoutReadyListener(Question15AnswerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Returning here leaves the listener registered, so a later layout pass tries again.
        if (fragment.binding == null || fragment.getContext() == null) {
            return;
        }
        DrawView drawView = fragment.binding.drawView;
        // Removed before the changes below, because setting new layout params starts another
        // layout pass.
        drawView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int width = drawView.getMeasuredWidth();
        // The 32dp margin is converted to pixels and truncated to an int.
        int margin = (int) fragment.getGlobalHelper().dpToPx(32.0f, fragment.requireContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        params.setMargins(margin, 0, margin, 0);
        params.addRule(RelativeLayout.BELOW, R.id.container_results);
        drawView.setLayoutParams(params);
        drawView.setCanvasSize(width, width);
    }
}
