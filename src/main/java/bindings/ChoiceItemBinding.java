/*
 * Holds an item's root card, an inner card and its letter text. It has no inflate method, so
 * whoever builds it must supply all three views.
 */
package bindings;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The views of item_read_trans_choose_alpha (a ChoiceAdapter card), found by the adapter itself.
 */
public final class ChoiceItemBinding {
    public final CardView root;
    public final CardView cardView;
    public final TextView txtItemReadTransChoiceAlpha;

    public ChoiceItemBinding(CardView root, CardView cardView, TextView txtItemReadTransChoiceAlpha) {
        this.root = root;
        this.cardView = cardView;
        this.txtItemReadTransChoiceAlpha = txtItemReadTransChoiceAlpha;
    }
}
