/*
 * Copies a toggle's new checked state onto the phone SwitchCompat and reports it to
 * NotifySwitchCallback as setting 1, with value 1 for on and 0 for off.
 */
package app.data;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.internal.Intrinsics;

import notification.NotifySwitchCallback;

public final class NotifyPhoneSwitchListener implements CompoundButton.OnCheckedChangeListener {
      public final SwitchCompat scNotifyPhone;
      public final NotifySwitchCallback notifyCallBack;

      public NotifyPhoneSwitchListener(final SwitchCompat scNotifyPhone, final NotifySwitchCallback notifyCallBack) {
         this.scNotifyPhone = scNotifyPhone;
         this.notifyCallBack = notifyCallBack;
      }

      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
         SwitchCompat switchView = this.scNotifyPhone;
         NotifySwitchCallback callback = this.notifyCallBack;
         // Both captured values must be non-null, or the checks throw before the switch changes.
         Intrinsics.checkNotNullParameter(switchView, "$sc_notify_phone");
         Intrinsics.checkNotNullParameter(callback, "$notifyCallBack");
         // If the button is this same switch, setChecked with its current state is a no-op, so
         // this does not recurse.
         switchView.setChecked(isChecked);
         // The first argument selects the setting: 1 here, 0 in the email listener, 2 in the study
         // listener. Turning off sends (1, 0).
         callback.onSwitchChanged(1, isChecked ? 1 : 0);
      }
   }
