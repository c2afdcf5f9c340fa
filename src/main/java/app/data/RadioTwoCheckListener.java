/*
 * When its button becomes checked, unchecks rdTwo and closes the dialog. An uncheck event does
 * nothing.
 */
package app.data;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class RadioTwoCheckListener implements CompoundButton.OnCheckedChangeListener {
      public final RadioButton rdTwo;
      public final AlertDialog dialog;

      public RadioTwoCheckListener(final RadioButton rdTwo, final AlertDialog dialog) {
         this.rdTwo = rdTwo;
         this.dialog = dialog;
      }

      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
         RadioButton radio = this.rdTwo;
         AlertDialog alertDialog = this.dialog;
         Intrinsics.checkNotNullParameter(radio, "$rdTwo");
         Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
         if (isChecked) {
            // If the watched button is rdTwo itself, this unchecks it at once. That fires the
            // listener again with isChecked false, which then does nothing.
            radio.setChecked(false);
            alertDialog.dismiss();
         }

      }
   }
