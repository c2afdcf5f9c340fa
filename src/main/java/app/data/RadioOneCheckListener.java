/*
 * When its button becomes checked, unchecks rdOne and closes the dialog. An uncheck event does
 * nothing.
 */
package app.data;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class RadioOneCheckListener implements CompoundButton.OnCheckedChangeListener {
      public final RadioButton rdOne;
      public final AlertDialog dialog;

      public RadioOneCheckListener(final RadioButton rdOne, final AlertDialog dialog) {
         this.rdOne = rdOne;
         this.dialog = dialog;
      }

      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
         RadioButton radio = this.rdOne;
         AlertDialog alertDialog = this.dialog;
         Intrinsics.checkNotNullParameter(radio, "$rdOne");
         Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
         if (isChecked) {
            // If the watched button is rdOne itself, this unchecks it at once. That fires the
            // listener again with isChecked false, which then does nothing.
            radio.setChecked(false);
            alertDialog.dismiss();
         }

      }
   }
