/*
 * Holds the answer card and its meaning text for a row, as passed in by the caller.
 */
package databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** The views of item_word_answer, found by WordAnswerAdapter: the root card is also cardView. */
public final class ItemWordAnswerBinding {
    public final CardView rootView;
    public final CardView cardView;
    public final TextView tvMean;

    /**
     * Nothing here checks that rootView and cardView are the same card.
     */
    public ItemWordAnswerBinding(CardView rootView, CardView cardView, TextView tvMean) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.tvMean = tvMean;
    }
}
