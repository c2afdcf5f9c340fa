/*
 * Removes one word from the adapter's shared list, then redraws the whole list so every row's
 * captured position is renewed.
 */
package ui.theory;

import android.view.View;

/**
 * The close button on a flash card: takes the card at the bound position out of the deck. Every
 * row is bound again, so the positions kept by the listeners stay right.
 */
public final class CardCloseAction implements View.OnClickListener {
    public final TheoryWordAdapter adapter;
    public final int position;

    public CardCloseAction(TheoryWordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // List.remove(int) shifts each later word down one place.
        adapter.words.remove(position);
        adapter.notifyDataSetChanged();
    }
}
