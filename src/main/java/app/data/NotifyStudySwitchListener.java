/*
 * Copies a toggle's new checked state onto the study SwitchCompat and reports it to
 * NotifySwitchCallback as setting 2, with value 1 for on and 0 for off.
 */
package app.data;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.internal.Intrinsics;

import notification.NotifySwitchCallback;

public final class NotifyStudySwitchListener implements CompoundButton.OnCheckedChangeListener {
      public final SwitchCompat scNotifyStudy;
      public final NotifySwitchCallback notifyCallBack;

      public NotifyStudySwitchListener(final SwitchCompat scNotifyStudy, final NotifySwitchCallback notifyCallBack) {
         this.scNotifyStudy = scNotifyStudy;
         this.notifyCallBack = notifyCallBack;
      }

      public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
         SwitchCompat switchView = this.scNotifyStudy;
         NotifySwitchCallback callback = this.notifyCallBack;
         // Both captured values must be non-null, or the checks throw before the switch changes.
         Intrinsics.checkNotNullParameter(switchView, "$sc_notify_study");
         Intrinsics.checkNotNullParameter(callback, "$notifyCallBack");
         // If the button is this same switch, setChecked with its current state is a no-op, so
         // this does not recurse.
         switchView.setChecked(isChecked);
         // The first argument selects the setting: 2 here, 0 in the email listener, 1 in the phone
         // listener. Turning on sends (2, 1).
         callback.onSwitchChanged(2, isChecked ? 1 : 0);
      }
   }
