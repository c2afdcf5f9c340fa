/*
 * Copies the minute picker's value into the TimePicker without any change, then notifies it so
 * listeners see the new time.
 */
package view.widget;

import android.widget.NumberPicker;

import com.tortator.heyenglish.view.custom_view.TimePicker;

public final class MinuteChangeListener implements NumberPicker.OnValueChangeListener {

   public final TimePicker timePicker;


   @Override
   public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
      TimePicker timePicker = this.timePicker;
      timePicker.minute = newValue;
      timePicker.notifyTimeChanged();
   }

   public MinuteChangeListener(TimePicker timePicker) {
      this.timePicker = timePicker;
   }
}
