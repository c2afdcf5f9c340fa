/*
 * Keeps the root, list and label of the in-progress trophies item. The constructor only stores
 * them and checks none for null.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The view binding of layout item_user_trophies_going: its root and the views HomeAdapter looks up, in the
 * constructor order HomeAdapter passes them.
 */
public final class TrophyGoingBinding {
   public final LinearLayout rootView;
   public final RecyclerView rvTrophies;
   public final TextView tvTrophyList;

   /**
    * Arguments are stored in the order given, with no lookup, so the caller must pass the views of
    * this layout.
    */
   public TrophyGoingBinding(LinearLayout rootView, RecyclerView rvTrophies, TextView tvTrophyList) {
      this.rootView = rootView;
      this.rvTrophies = rvTrophies;
      this.tvTrophyList = tvTrophyList;
   }

   public LinearLayout getRoot() {
      return rootView;
   }
}
