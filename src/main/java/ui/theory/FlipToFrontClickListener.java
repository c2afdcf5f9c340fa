/*
 * The click goes to the holder's animateFlip with false, so the holder alone decides how the card
 * turns back.
 */
package ui.theory;

import android.view.View;

/**
 * The flip button on a flash card's back: turns the card to its front.
 */
public final class FlipToFrontClickListener implements View.OnClickListener {
    public final TheoryWordAdapter.WordViewHolder holder;
    public final int flag;

    public FlipToFrontClickListener(TheoryWordAdapter.WordViewHolder holder, int flag) {
        this.holder = holder;
        this.flag = flag;
    }

    @Override
    public void onClick(View v) {
        holder.animateFlip(false);
    }
}
