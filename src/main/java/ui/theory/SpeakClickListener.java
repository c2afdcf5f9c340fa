/*
 * Click handler for a phrase card's speak button that passes the row position captured at bind
 * time to the PhraseAdapter's speaker callback.
 */
package ui.theory;

import android.view.View;

// In onBindViewHolder method

public final class SpeakClickListener implements View.OnClickListener {
    public final PhraseAdapter adapter;
    public final int position;

    public SpeakClickListener(final PhraseAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View it) {
        adapter.speakerListener.execute(position);

    }
}
