/*
 * Click handler that closes a dialog and then runs an optional ActionCallback.
 */
package app.data;

import android.app.Dialog;
import android.view.View;

import listener.ActionCallback;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {
      public final Dialog dialog;
      public final ActionCallback callback;

      public DialogDismissClickListener(final Dialog dialog, final ActionCallback callback) {
         this.dialog = dialog;
         this.callback = callback;
      }

      public final void onClick(View view) {
         Dialog currentDialog = this.dialog;
         ActionCallback action = this.callback;
         // Only the dialog must be non-null; a null callback is skipped.
         Intrinsics.checkNotNullParameter(currentDialog, "$dialog");
         // Dismissing comes first, so the action runs with the dialog already closing.
         currentDialog.dismiss();
         if (action != null) {
            action.onAction();
         }

      }
   }
