/*
 * On dismiss, passes the value in isLogin[0] to an optional ChoiceCallback.
 */
package app.data;

import android.content.DialogInterface;

import app.callback.ChoiceCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LoginStatusDismissListener implements DialogInterface.OnDismissListener {
      public final ChoiceCallback onChoose;
      /**
       * One-element array shared by reference with whoever built this listener, so they can change
       * the status before the dialog closes. The element is read only at dismissal.
       */
      public final int[] isLogin;

      public LoginStatusDismissListener(final ChoiceCallback onChoose, final int[] isLogin) {
         this.onChoose = onChoose;
         this.isLogin = isLogin;
      }

      public final void onDismiss(final DialogInterface dialog) {
         ChoiceCallback callback = this.onChoose;
         int[] loginState = this.isLogin;
         // The array must be non-null even when there is no callback to receive its value.
         Intrinsics.checkNotNullParameter(loginState, "$isLogin");
         if (callback != null) {
            callback.execute(loginState[0]);
         }

      }
   }
