/*
 * The target is stored untyped and cast only when clicked, so a kind 3 listener needs a
 * RelativeAdsBanner target. Every other kind ignores the click.
 */
package com.tortator.heyenglish.view.custom_view.my_ads;

import android.view.View;

/** Click listener whose kind picks the target's job; kind 3 is RelativeAdsBanner's ad image, which opens the ad. */
public final class AdsOpenClickListener implements View.OnClickListener {
   public final Object target;
   public final int kind;

   public AdsOpenClickListener(Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public final void onClick(View view) {
      switch (kind) {
         case 3:
            ((RelativeAdsBanner) target).open();
            break;
      }
   }
}
