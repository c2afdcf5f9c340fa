/*
 * Click handler that, when enabled, makes its row the expanded one, or toggles the expanded flag
 * if it already is, then redraws every row.
 */
package ui.theory;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {

    public final boolean enabled;
    public final TheoryAdapter adapter;
    public final int position;

    public ToggleClickListener(final boolean enabled, final TheoryAdapter adapter, final int position) {
        this.enabled = enabled;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View it) {
        if (enabled) {

            // For example, with row 3 expanded, tapping row 5 expands row 5; tapping row 5 again
            // sets expanded to false while the position stays 5.
            if (this.adapter.expandedPosition != this.position) {
                this.adapter.expanded = true;
                this.adapter.expandedPosition = this.position;
            } else {
                this.adapter.expanded = !this.adapter.expanded;
            }
            this.adapter.notifyDataSetChanged();

        }
    }
}
