package e4;

import android.view.View;

import com.tortator.heyenglish.view.custom_view.my_ads.RelativeAdsBanner;

/** Click listener that R8 shared between several targets; kind 2 is RelativeAdsBanner's close button. */
public final class e_2 implements View.OnClickListener {
   public final Object target;
   public final int kind;

   public e_2(Object target, int kind) {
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
