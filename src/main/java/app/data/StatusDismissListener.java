/*
 * On dismiss, sends the current value of a shared IntRef to an optional ChoiceCallback.
 */
package app.data;

import android.content.DialogInterface;

import app.callback.ChoiceCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class StatusDismissListener implements DialogInterface.OnDismissListener {
      public final ChoiceCallback onChoose;
      /**
       * Mutable int box shared by reference with whoever created this listener. Its element is
       * read only at dismissal, so the last value written before then is the one sent.
       */
      public final Ref.IntRef statusDismiss;

      public StatusDismissListener(final ChoiceCallback onChoose, final Ref.IntRef statusDismiss) {
         this.onChoose = onChoose;
         this.statusDismiss = statusDismiss;
      }

      public final void onDismiss(final DialogInterface dialog) {
         ChoiceCallback callback = this.onChoose;
         Ref.IntRef status = this.statusDismiss;
         // The box must be non-null even when there is no callback.
         Intrinsics.checkNotNullParameter(status, "$statusDismiss");
         if (callback != null) {
            callback.execute(status.element);
         }

      }
   }
