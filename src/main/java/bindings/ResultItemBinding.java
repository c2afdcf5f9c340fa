/*
 * Holds the views of one result row, passed in already found; it inflates nothing itself, and root
 * and cardView are separate CardView references that may point to one view or two.
 */
package bindings;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** View binding of layout item_nghe_noi_chu_voiphenam_result, a row of ResultAdapter. */
public final class ResultItemBinding {
    public final CardView root;
    public final CardView cardView;
    public final TextView txtItemHiraResult;
    public final TextView txtItemPhienamResult;

    public ResultItemBinding(CardView root, CardView cardView, TextView txtItemHiraResult, TextView txtItemPhienamResult) {
        this.root = root;
        this.cardView = cardView;
        this.txtItemHiraResult = txtItemHiraResult;
        this.txtItemPhienamResult = txtItemPhienamResult;
    }
}
