package app.lesson.ui;

import com.tortator.heyenglish.view.custom_view.flow_layout.FlowLayout;

/**
 * A page whose answer rows wrap in a FlowLayout. Its line-height listener stores the height of one
 * row (less 10dp) in lineHeight after a layout, and applyLineHeight lays the rows out again.
 */
public abstract class LinePageFragment extends PageFragment {
    /**
     * Starts at 0, and the listeners write it only when a new value differs from it, so repeated
     * equal results cause no extra layout pass.
     */
    public int lineHeight;

    /** The rows' FlowLayout, or null before the view exists. */
    public abstract FlowLayout lineContainer();

    /**
     * By default this is just isActive, so a page that has no view yet or is destroyed ignores new
     * line heights. Subclasses may override it.
     */
    public boolean canApplyLineHeight() {
        return isActive();
    }

    /**
     * Only requests a new layout; before the view exists lineContainer is null and this does
     * nothing.
     */
    public void applyLineHeight() {
        FlowLayout container = lineContainer();
        if (container != null) {
            container.requestLayout();
        }
    }
}
