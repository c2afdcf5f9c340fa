/*
 * Copies the hour picker's value into the TimePicker's 24-hour field and then notifies it. In
 * 12-hour mode, picking 3 while PM stores 15, picking 12 while AM stores 0, and picking 12 while
 * PM stores 12.
 */
package view.widget;

import android.widget.NumberPicker;

import com.tortator.heyenglish.view.custom_view.TimePicker;

public final class HourChangeListener implements NumberPicker.OnValueChangeListener {

   public final TimePicker timePicker;


   @Override
   public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
      TimePicker timePicker = this.timePicker;
      timePicker.hour = newValue;
      // In 12-hour mode, 12 maps to 0 and PM hours are stored as 12..23.
      if(!timePicker.is24Hour) {
         if(newValue == 12) {
            timePicker.hour = 0;
         }

         if(!timePicker.isAm) {
            timePicker.hour += 12;
         }
      }

      timePicker.notifyTimeChanged();
   }

   public HourChangeListener(TimePicker timePicker) {
      this.timePicker = timePicker;
   }
}
