/*
 * Runs an optional Action on dialog dismissal. A null action is skipped rather than rejected,
 * unlike the checked variants such as VoidDismissListener.
 */
package app.data;

import android.content.DialogInterface;

import callbacks.Action;

public final class OptionalDismissListener implements DialogInterface.OnDismissListener {
      public final Action onDismiss;

      public OptionalDismissListener(final Action onDismiss) {
         this.onDismiss = onDismiss;
      }

      public final void onDismiss(final DialogInterface dialog) {
         Action callback = this.onDismiss;
         if (callback != null) {
            callback.execute();
         }

      }
   }
