package b4;

import android.view.View;

import com.tortator.heyenglish.view.custom_view.my_ads.RelativeAdsBanner;

/** Click listener that R8 shared between several targets; kind 3 is RelativeAdsBanner's ad image. */
public final class b0_2 implements View.OnClickListener {
   public final Object target;
   public final int kind;

   public b0_2(Object target, int kind) {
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
