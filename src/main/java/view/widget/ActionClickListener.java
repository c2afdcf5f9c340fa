/*
 * Handles clicks for four kinds of target, chosen by the kind passed with the target: a time
 * picker's AM/PM toggle, a chapter's play button, an action dialog's button, and a question
 * screen's button. The target is cast by kind, so the kind and the target's type must match, or
 * the cast throws.
 */
package view.widget;

import android.content.Context;
import android.view.View;

import app.data.AnimationHelper;
import app.data.GlobalHelper;

import app.lesson.ui.ChapterFragment;

import app.layout.ActionDialog;
import app.layout.ActionDialogAction;
import app.layout.QuestionAction;

import com.tortator.heyenglish.view.custom_view.TimePicker;
import com.tortator.heyenglish.view.fragment.question.QuestionFragment;

public final class ActionClickListener implements View.OnClickListener {

   public final int kind;
   public final Object target;

   public ActionClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      // Kind 0 is the TimePicker, 1 the ChapterFragment, 2 the ActionDialog, and any other value
      // the QuestionFragment.
      switch(this.kind) {
         case 0: {
            TimePicker timePicker = (TimePicker)this.target;
            timePicker.requestFocus();
            // Switching AM/PM moves the stored 24-hour value by 12 hours.
            if(timePicker.isAm) {
               // The hour is moved before the flag flips. For example, hour 9 while AM becomes 21
               // and the label shows PM, and hour 21 while PM becomes 9. An hour already in the
               // new half is left as it is.
               if(timePicker.hour < 12) {
                  timePicker.hour = timePicker.hour + 12;
               }
            } else if(timePicker.hour >= 12) {
               timePicker.hour = timePicker.hour - 12;
            }

            boolean isAm = timePicker.isAm = !timePicker.isAm;
            timePicker.amPmView.setText(isAm ? timePicker.amText : timePicker.pmText);
            timePicker.notifyTimeChanged();
            break;
         }
         case 1: {
            ChapterFragment fragment = (ChapterFragment)this.target;
            int length = fragment.text.length();
            int one = 1;
            // Nothing plays if the fragment's text is empty or if the resolved path is empty.
            if((length > 0?1:0) != 0) {
               String text = fragment.getGlobalHelper().resolvePath(fragment.requireContext(), fragment.lessonId, fragment.text);
               if((text.length() <= 0?0:one) != 0) {
                  // With no item selected (-1), the first item is selected before playback starts.
                  if(fragment.selectedIndex == -1) {
                     fragment.select(0);
                  }

                  GlobalHelper globalHelper = fragment.getGlobalHelper();
                  Context context = fragment.requireContext();
                  globalHelper.playAudio(context, text, fragment.onDone);
               }
            }
            break;
         }
         case 2: {
            ActionDialog dialog = (ActionDialog)this.target;
            // The dialog's action runs at once, before the click animation starts.
            dialog.clickAction.execute();
            AnimationHelper.animateClick(view, new ActionDialogAction(dialog), 0.96F);
            break;
         }
         default: {
            QuestionFragment fragment = (QuestionFragment)this.target;
            AnimationHelper.animateClick(view, new QuestionAction(fragment), 0.96F);
         }
      }

   }
}
