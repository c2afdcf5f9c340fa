/*
 * Holds the five views of the trophies item as final fields, set once in the constructor; getRoot
 * returns the outer RelativeLayout.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The view binding of layout item_user_trophies: its root and the views HomeAdapter looks up, in the
 * constructor order HomeAdapter passes them.
 */
public final class TrophyBinding {
   public final RelativeLayout rootView;
   public final RecyclerView rvTrophies;
   public final TextView tvNumberTrophies;
   public final TextView tvTitle;
   public final View viewBottom;

   /**
    * Arguments bind by position. The two TextViews share a type, so swapping tvNumberTrophies and
    * tvTitle compiles but mixes them up.
    */
   public TrophyBinding(RelativeLayout rootView, RecyclerView rvTrophies, TextView tvNumberTrophies, TextView tvTitle, View viewBottom) {
      this.rootView = rootView;
      this.rvTrophies = rvTrophies;
      this.tvNumberTrophies = tvNumberTrophies;
      this.tvTitle = tvTitle;
      this.viewBottom = viewBottom;
   }

   public RelativeLayout getRoot() {
      return rootView;
   }
}
