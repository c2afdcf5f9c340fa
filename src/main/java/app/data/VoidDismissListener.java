package app.data;

import android.content.DialogInterface;

import callbacks.Action;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs voidCallback on every dismissal of the dialog.
 */
public final class VoidDismissListener implements DialogInterface.OnDismissListener {
      public final Action voidCallback;

      public VoidDismissListener(final Action voidCallback) {
         this.voidCallback = voidCallback;
      }

      public final void onDismiss(final DialogInterface dialog) {
         Action callback = this.voidCallback;
         // A null callback throws rather than being skipped.
         Intrinsics.checkNotNullParameter(callback, "$voidCallback");
         callback.execute();
      }
   }
