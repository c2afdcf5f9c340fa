/*
 * Keeps the banner's four views as final fields, set once by the constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The view binding of layout relative_ads_banner, which RelativeAdsBanner fills in. */
public final class RelativeAdsBannerBinding {
   public final RelativeLayout rootView;
   public final ImageView ivBackground;
   /**
    * ivClose is a RelativeLayout, not an ImageView, so ImageView calls do not apply to it.
    */
   public final RelativeLayout ivClose;
   public final TextView tvBadge;

   public RelativeAdsBannerBinding(RelativeLayout rootView, ImageView ivBackground, RelativeLayout ivClose, TextView tvBadge) {
      this.rootView = rootView;
      this.ivBackground = ivBackground;
      this.ivClose = ivClose;
      this.tvBadge = tvBadge;
   }

   public RelativeLayout getRoot() {
      return rootView;
   }
}
