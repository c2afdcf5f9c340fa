/*
 * Reports choice 0 to a ChoiceCallback when its toggle becomes checked, then closes the dialog.
 * Unchecking does nothing. The option-one listener does the same with 1.
 */
package app.data;

import android.app.Dialog;
import android.widget.CompoundButton;

import app.callback.ChoiceCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseOptionZeroListener implements CompoundButton.OnCheckedChangeListener {
      public final ChoiceCallback onChoose;
      public final Dialog dialog;

      public ChooseOptionZeroListener(final ChoiceCallback onChoose, final Dialog dialog) {
         this.onChoose = onChoose;
         this.dialog = dialog;
      }

      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
         ChoiceCallback callback = this.onChoose;
         Dialog currentDialog = this.dialog;
         // Both captured values must be non-null; the checks throw before any callback runs.
         Intrinsics.checkNotNullParameter(callback, "$onChoose");
         Intrinsics.checkNotNullParameter(currentDialog, "$dialog");
         if (isChecked) {
            // The callback runs before dismiss, so it still sees the dialog open.
            callback.execute(0);
            currentDialog.dismiss();
         }

      }
   }
