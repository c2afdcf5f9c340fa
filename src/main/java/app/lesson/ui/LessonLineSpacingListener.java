/*
 * Global-layout listener that works out lineSpacing for a LessonFragment2 from its lineView: the
 * view's height divided by its line count, less 10dp in pixels. It waits until the fragment is
 * ready and textView exists. The view is then read through the fragment's field at each step, and
 * the new value goes to applyLineSpacing.
 */
package app.lesson.ui;

import android.content.Context;
import android.view.ViewTreeObserver;

import app.data.GlobalHelper;
import app.databinding.ExplainTextView;
import kotlin.jvm.internal.Intrinsics;

public final class LessonLineSpacingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LessonFragment2 fragment;

    public LessonLineSpacingListener(LessonFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        LessonFragment2 lessonFragment2 = this.fragment;
        // Until the fragment is ready and textView exists, the listener stays registered and
        // checks again on each layout pass.
        if (lessonFragment2.isReady() && this.fragment.textView != null) {
            // Every later read goes through the field again and is checked with
            // Intrinsics.checkNotNull, which throws a NullPointerException on null.
            ExplainTextView textView = this.fragment.textView;
            Intrinsics.checkNotNull(textView);
            // Removed before measuring, so the spacing is worked out once. Later layout changes
            // don't recompute it.
            textView.lineView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            ExplainTextView explainTextView = this.fragment.textView;
            Intrinsics.checkNotNull(explainTextView);
            // If the height is zero or less, as it is before the view has been laid out, nothing
            // happens and the listener is already gone, so no spacing is set.
            int lineHeightStyle = explainTextView.lineView.getHeight();
            if (lineHeightStyle > 0) {
                ExplainTextView explainTextView2 = this.fragment.textView;
                Intrinsics.checkNotNull(explainTextView2);
                // A zero line count is skipped, which keeps the division below from dividing by
                // zero.
                if (explainTextView2.lineView.getCountLine() != 0) {
                    ExplainTextView explainTextView3 = this.fragment.textView;
                    Intrinsics.checkNotNull(explainTextView3);
                    // Integer division truncates. For example, 300 px over 4 lines gives 75. If
                    // dpToPx(10) returns 30, padding is 45.
                    int lineHeight = lineHeightStyle / explainTextView3.lineView.getCountLine();
                    GlobalHelper globalHelper = this.fragment.getGlobalHelper();
                    Context requireContext = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // dpToPx returns a float that is truncated here. The result is negative when a
                    // line is shorter than 10dp.
                    int padding = lineHeight - ((int) globalHelper.dpToPx(10.0f, requireContext));
                    // Spacing is applied only when it changes, to avoid a needless relayout.
                    if (this.fragment.lineSpacing != padding) {
                        // lineSpacing is stored before the relayout is requested, so the next
                        // layout pass sees the new value.
                        this.fragment.lineSpacing = padding;
                        this.fragment.applyLineSpacing();
                    }
                }
            }
        }
    }
}
