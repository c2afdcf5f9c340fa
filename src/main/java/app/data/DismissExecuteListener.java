package app.data;

import android.content.DialogInterface;

import callbacks.Action;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the stored action on every dismissal of the dialog.
 */
public final class DismissExecuteListener implements DialogInterface.OnDismissListener {
      public final Action dismissCallback;

      public DismissExecuteListener(final Action dismissCallback) {
         this.dismissCallback = dismissCallback;
      }

      public final void onDismiss(final DialogInterface dialog) {
         Action callback = this.dismissCallback;
         // A null action throws here instead of being skipped.
         Intrinsics.checkNotNullParameter(callback, "$dismissCallback");
         callback.execute();
      }
   }
