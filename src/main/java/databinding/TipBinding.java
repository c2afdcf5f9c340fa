/*
 * Stores the tip card's views and adds rvTip as a second name for recyclerTips. Every field is set
 * once by the constructor from its seven arguments.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The view binding of layout item_tip: its root and the views HomeAdapter looks up, in the
 * constructor order HomeAdapter passes them. Some views are also reached under the other names
 * the holders read.
 */
public final class TipBinding {
   public final RelativeLayout rootView;
   public final CardView card7;
   public final RecyclerView recyclerTips;
   public final RelativeLayout relativeTip;
   public final TextView tvListTips;
   public final TextView tvMoreTips;
   public final View viewTop;
   /**
    * Not a constructor parameter. It is always the same RecyclerView as recyclerTips, so an
    * adapter set through one name is seen through the other.
    */
   public final RecyclerView rvTip;

   /**
    * Takes seven arguments for eight fields; rvTip is derived last, from recyclerTips.
    */
   public TipBinding(RelativeLayout rootView, CardView card7, RecyclerView recyclerTips, RelativeLayout relativeTip, TextView tvListTips, TextView tvMoreTips, View viewTop) {
      this.rootView = rootView;
      this.card7 = card7;
      this.recyclerTips = recyclerTips;
      this.relativeTip = relativeTip;
      this.tvListTips = tvListTips;
      this.tvMoreTips = tvMoreTips;
      this.viewTop = viewTop;
      this.rvTip = recyclerTips;
   }

   public RelativeLayout getRoot() {
      return rootView;
   }
}
