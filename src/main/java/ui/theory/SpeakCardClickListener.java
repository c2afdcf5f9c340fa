/*
 * Passes nothing but the stored position; the adapter's speakerListener decides what to say and
 * must be set before a click, or the call fails.
 */
package ui.theory;

import android.view.View;

/**
 * The speak button on a flash card: hands the position captured at bind time to the adapter's
 * speaker callback.
 */
public final class SpeakCardClickListener implements View.OnClickListener {
    public final TheoryWordAdapter adapter;
    public final int position;

    public SpeakCardClickListener(TheoryWordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.speakerListener.execute(position);
    }
}
