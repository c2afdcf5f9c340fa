/*
 * Holds the views of one ad item for a holder but looks nothing up itself, so the caller must pass
 * views from the same inflated layout.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * The view binding of layout item_user_sale_off: its root and the views HomeAdapter looks up, in the
 * constructor order HomeAdapter passes them. Some views are also reached under the other names
 * the holders read.
 */
public final class AdBinding {
   public final ConstraintLayout rootView;
   public final ViewPager pagerSaleOff;
   public final ViewPager pager;

   public AdBinding(ConstraintLayout rootView, ViewPager pagerSaleOff) {
      this.rootView = rootView;
      this.pagerSaleOff = pagerSaleOff;
      // pager and pagerSaleOff are the same ViewPager, so code using either name drives one view.
      this.pager = pagerSaleOff;
   }

   public ConstraintLayout getRoot() {
      return rootView;
   }
}
