/*
 * Holds the history item's root, card, list container, list and text views for a holder; the
 * caller finds all of them and passes them in.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The view binding of layout item_history_user: its root and the views HomeAdapter looks up, in the
 * constructor order HomeAdapter passes them. Some views are also reached under the other names
 * the holders read.
 */
public final class HistoryBinding {
   public final RelativeLayout rootView;
   public final CardView card7;
   /**
    * Despite its name, recyclerHis is a RelativeLayout container; the list itself is rvHis.
    */
   public final RelativeLayout recyclerHis;
   public final RecyclerView rvHis;
   public final TextView tvListTips;
   public final TextView tvMore;
   public final View viewTop;

   /**
    * Stores its arguments unchanged without checks, in alphabetical order after rootView.
    * tvListTips and tvMore share a type, so swapping them at the call site compiles silently.
    */
   public HistoryBinding(RelativeLayout rootView, CardView card7, RelativeLayout recyclerHis, RecyclerView rvHis, TextView tvListTips, TextView tvMore, View viewTop) {
      this.rootView = rootView;
      this.card7 = card7;
      this.recyclerHis = recyclerHis;
      this.rvHis = rvHis;
      this.tvListTips = tvListTips;
      this.tvMore = tvMore;
      this.viewTop = viewTop;
   }

   public RelativeLayout getRoot() {
      return rootView;
   }
}
