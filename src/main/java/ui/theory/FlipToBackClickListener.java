/*
 * Hands the click straight to the holder's animateFlip with true, the back-facing direction; the
 * card and its flip state belong to the holder.
 */
package ui.theory;

import android.view.View;

/**
 * The flip button on a flash card's front: turns the card to its back, whose examples are trimmed
 * to the card the first time.
 */
public final class FlipToBackClickListener implements View.OnClickListener {
    public final TheoryWordAdapter.WordViewHolder holder;
    public final int flag;

    public FlipToBackClickListener(TheoryWordAdapter.WordViewHolder holder, int flag) {
        this.holder = holder;
        this.flag = flag;
    }

    @Override
    public void onClick(View v) {
        holder.animateFlip(true);
    }
}
