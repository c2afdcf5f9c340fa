/*
 * Formats NumberPicker values with "%02d", so 5 is shown as "05" and 12 stays "12"; it is shared
 * as a single instance.
 */
package view.widget;

import android.widget.NumberPicker;

import app.util.FormatHelper;

public final class TimeFormatter implements NumberPicker.Formatter {

   public static final TimeFormatter instance = new TimeFormatter();


   @Override
   public final String format(int value) {
      String text = FormatHelper.format(new Object[]{Integer.valueOf(value)}, 1, "%02d", "format(format, *args)");
      return text;
   }
}
