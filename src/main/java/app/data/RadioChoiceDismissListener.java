/*
 * On dialog dismiss, turns the state of two radio buttons into 0 or 1 and hands it to an optional
 * ChoiceCallback.
 */
package app.data;

import android.content.DialogInterface;
import android.widget.RadioButton;

import app.callback.ChoiceCallback;

import kotlin.jvm.internal.Intrinsics;

public final class RadioChoiceDismissListener implements DialogInterface.OnDismissListener {
      public final ChoiceCallback onChoose;
      public final RadioButton rdOne;
      public final RadioButton rdTwo;

      public RadioChoiceDismissListener(final ChoiceCallback onChoose, final RadioButton rdOne, final RadioButton rdTwo) {
         this.onChoose = onChoose;
         this.rdOne = rdOne;
         this.rdTwo = rdTwo;
      }

      public final void onDismiss(final DialogInterface dialog) {
         ChoiceCallback callback = this.onChoose;
         RadioButton first = this.rdOne;
         RadioButton second = this.rdTwo;
         // The buttons must be non-null even when the callback is null and nothing will be
         // reported.
         Intrinsics.checkNotNullParameter(first, "$rdOne");
         Intrinsics.checkNotNullParameter(second, "$rdTwo");
         if (callback != null) {
            int choice;
            // Only rdTwo checked with rdOne unchecked yields 1. Every other combination, including
            // both unchecked or both checked, yields 0, so 0 is the default.
            if (!first.isChecked() && second.isChecked()) {
               choice = 1;
            } else {
               choice = 0;
            }

            callback.execute(choice);
         }

      }
   }
