/*
 * Keeps its target as a plain Object and casts it only on click, so a kind 2 listener must be
 * given a RelativeAdsBanner. Any other kind does nothing when clicked.
 */
package com.tortator.heyenglish.view.custom_view.my_ads;

import android.view.View;

/** Click listener whose kind picks the target's job; kind 2 is RelativeAdsBanner's close button. */
public final class AdsCloseClickListener implements View.OnClickListener {
   public final Object target;
   public final int kind;

   public AdsCloseClickListener(Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public final void onClick(View view) {
      switch (kind) {
         case 2:
            ((RelativeAdsBanner) target).close();
            break;
      }
   }
}
