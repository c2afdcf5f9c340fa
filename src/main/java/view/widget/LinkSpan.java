/*
 * Styles a URL span as bold primary-coloured text with no underline. On a click it hands the
 * span's URL to the given callback instead of opening it.
 */
package view.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.tortator.heyenglish.R;

import app.callback.TextCallback;

public final class LinkSpan extends ClickableSpan {

   public final Context context;
   public final URLSpan urlSpan;
   public final TextCallback listener;


   public LinkSpan(Context context, URLSpan urlSpan, TextCallback listener) {
      this.context = context;
      this.urlSpan = urlSpan;
      this.listener = listener;
   }

   @Override
   public void onClick(View view) {
      TextCallback listener = this.listener;
      // With a null callback, a click does nothing.
      if(listener != null) {
         listener.execute(this.urlSpan.getURL());
      }

   }

   @Override
   public void updateDrawState(TextPaint tp) {
      super.updateDrawState(tp);
      // The underline that the base class sets is turned off after the super call, while the base
      // colour is replaced by the primary colour.
      tp.setUnderlineText(false);
      tp.setTypeface(ResourcesCompat.getFont(this.context, R.font.svn_avo_bold));
      tp.setColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
   }
}
