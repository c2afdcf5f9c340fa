/*
 * Dismiss listener that runs its Action if one was given. With null, dismissal passes silently,
 * the same as OptionalDismissListener.
 */
package app.data;

import android.content.DialogInterface;

import callbacks.Action;

public final class NullableDismissListener implements DialogInterface.OnDismissListener {
      public final Action categorizedCallback;

      public NullableDismissListener(final Action categorizedCallback) {
         this.categorizedCallback = categorizedCallback;
      }

      public final void onDismiss(final DialogInterface dialog) {
         Action callback = this.categorizedCallback;
         if (callback != null) {
            callback.execute();
         }

      }
   }
