/*
 * Resizes a settings screen's content area to fill the root below the area's top margin, using the
 * bounds captured when the task was posted rather than bounds read at run time.
 */
package app.layout;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.settings.SettingsFragment;

/**
 * Posted by DelayedLayoutListener once the settings screen's root has laid out: sizes layoutEmpty
 * (the screen's content, below its status-bar margin) to the root's new height. It asks for a new
 * layout only when the height changed, so its own layout posts no further change.
 */
public final class EmptyLayoutResizeTask implements Runnable {
    private final SettingsFragment fragment;
    private final int top;
    private final int bottom;
    private final RelativeLayout layoutEmpty;

    public EmptyLayoutResizeTask(SettingsFragment fragment, int left, int top, int bottom, RelativeLayout layoutEmpty) {
        this.fragment = fragment;
        this.top = top;
        this.bottom = bottom;
        this.layoutEmpty = layoutEmpty;
    }

    @Override
    public void run() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutEmpty.getLayoutParams();
        // For example, top 0, bottom 1920 and a 96px top margin give a height of 1824.
        int height = bottom - top - params.topMargin;
        // A fragment that is no longer added keeps the old size. Skipping an unchanged height
        // avoids a layout request, and with it another posted task.
        if (fragment.isAdded() && params.height != height) {
            params.height = height;
            layoutEmpty.setLayoutParams(params);
        }
    }
}
