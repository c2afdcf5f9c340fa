/*
 * Static-only helper that calls setMargins with start as the left margin, then top, then end as
 * the right margin, and a bottom margin of zero.
 */
package app.lesson.ui;

import android.widget.LinearLayout;

/**
 * Margins of one of QuestionView's ruled answer lines: start, top and end; the two numbers after
 * start carry nothing.
 */
public final class LayoutParamsUtil {
    private LayoutParamsUtil() {
    }

    public static void applyMargins(int start, int unused1, int unused2, LinearLayout.LayoutParams params, int end, int top, int unused3) {
        params.setMargins(start, top, end, 0);
    }
}
