/*
 * Click handler that selects rdOne, clears rdTwo and closes the dialog, but only when rdOne was
 * not already checked. Clicking an already-checked rdOne leaves the dialog open.
 */
package app.data;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class RadioOneClickListener implements View.OnClickListener {
      public final RadioButton rdOne;
      public final RadioButton rdTwo;
      public final AlertDialog dialog;

      public RadioOneClickListener(final RadioButton rdOne, final RadioButton rdTwo, final AlertDialog dialog) {
         this.rdOne = rdOne;
         this.rdTwo = rdTwo;
         this.dialog = dialog;
      }

      public final void onClick(View view) {
         RadioButton first = this.rdOne;
         RadioButton second = this.rdTwo;
         AlertDialog alertDialog = this.dialog;
         Intrinsics.checkNotNullParameter(first, "$rdOne");
         Intrinsics.checkNotNullParameter(second, "$rdTwo");
         Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
         if (!first.isChecked()) {
            // Both setChecked calls may fire checked-change listeners on these buttons, and those
            // run before the dismiss below.
            first.setChecked(true);
            second.setChecked(false);
            alertDialog.dismiss();
         }

      }
   }
