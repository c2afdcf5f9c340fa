/*
 * One private arrange pass serves both layout phases. onMeasure runs it without placing anything
 * to size the view, and onLayout runs it again with the final width to position the children. The
 * line count it leaves in countLine is what getCountLine returns, and the listener hears it only
 * when it differs from the last value reported. Children must carry MarginLayoutParams, which the
 * generateLayoutParams and checkLayoutParams overrides ensure.
 */
package com.tortator.heyenglish.view.custom_view.flow_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.callback.ChoiceCallback;

/**
 * Lays its children out left to right and wraps to a new line when the next child would not fit.
 * After each layout whose line count changed, the listener gets the count.
 */
public class FlowLayout extends ViewGroup {
    private int countLine;
    /**
     * -1 can never be a real line count, so the first layout after a listener is set always
     * reports.
     */
    private int reportedCount = -1;
    private ChoiceCallback listener;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ChoiceCallback listener) {
        this.listener = listener;
        reportedCount = -1;
    }

    /** Lines used by the last measure; 0 when there is no visible child. */
    public int getCountLine() {
        return countLine;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an unspecified width nothing wraps, so every visible child goes on one line.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Each child is measured against the parent's specs with no space counted as used,
                // and arrange then decides where the lines break.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        // size holds the widest line and the total height. Padding is added to both, and
        // resolveSize then fits them to the specs.
        int[] size = arrange(maxWidth, false);
        setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This pass uses the width actually given, which can differ from the measured one, so the
        // line breaks and countLine follow the final bounds.
        arrange(r - l - getPaddingLeft() - getPaddingRight(), true);
        if (listener != null && countLine != reportedCount) {
            reportedCount = countLine;
            listener.execute(countLine);
        }
    }

    /** Walks the children in lines; returns {widest line, total height} and sets countLine. */
    private int[] arrange(int maxWidth, boolean place) {
        int lines = 0, lineWidth = 0, lineHeight = 0, top = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A new line starts for the first child, or when this child would overflow a line that
            // already holds something. A child wider than maxWidth on an empty line stays there,
            // so no line is ever empty. Example: with maxWidth 100, children of 60, 50 and 30 make
            // lines [60] and [50, 30], a count of 2.
            if (lines == 0 || (lineWidth > 0 && lineWidth + width > maxWidth)) {
                // top moves down by the height of the line just closed; before the first line that
                // height is still 0.
                top += lineHeight;
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            if (place) {
                // The margins count in width, but the layout box uses only the measured size. The
                // left margin is therefore added here, and the right margin only pushes the next
                // child along.
                int left = getPaddingLeft() + lineWidth + lp.leftMargin;
                int childTop = getPaddingTop() + top + lp.topMargin;
                child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            }
            lineWidth += width;
            lineHeight = Math.max(lineHeight, height);
            widest = Math.max(widest, lineWidth);
        }
        countLine = lines;
        // The height is the top of the last line plus that line's tallest child. With no visible
        // child both values are 0 and countLine is 0.
        return new int[]{widest, top + lineHeight};
    }

    /**
     * The default params are MarginLayoutParams with wrap_content, so a child added without params
     * still passes the cast in arrange.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Plain LayoutParams fail this check, so addView converts them through
        // generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
