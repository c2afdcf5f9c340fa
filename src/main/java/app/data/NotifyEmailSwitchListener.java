/*
 * Copies a toggle's new checked state onto the email SwitchCompat and reports it to
 * NotifySwitchCallback as setting 0, with value 1 for on and 0 for off.
 */
package app.data;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.internal.Intrinsics;

import notification.NotifySwitchCallback;

public final class NotifyEmailSwitchListener implements CompoundButton.OnCheckedChangeListener {
      public final SwitchCompat scNotifyEmail;
      public final NotifySwitchCallback notifyCallBack;

      public NotifyEmailSwitchListener(final SwitchCompat scNotifyEmail, final NotifySwitchCallback notifyCallBack) {
         this.scNotifyEmail = scNotifyEmail;
         this.notifyCallBack = notifyCallBack;
      }

      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
         SwitchCompat switchView = this.scNotifyEmail;
         NotifySwitchCallback callback = this.notifyCallBack;
         // Both captured values must be non-null, or the checks throw before the switch changes.
         Intrinsics.checkNotNullParameter(switchView, "$sc_notify_email");
         Intrinsics.checkNotNullParameter(callback, "$notifyCallBack");
         // If the button is this same switch, setChecked with its current state is a no-op, so
         // this does not recurse.
         switchView.setChecked(isChecked);
         // The first argument selects the setting: 0 here, 1 in the phone listener, 2 in the study
         // listener. Turning on sends (0, 1).
         callback.onSwitchChanged(0, isChecked ? 1 : 0);
      }
   }
