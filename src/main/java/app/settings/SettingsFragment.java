/*
 * Inflates the settings layout and wires each control to one AppPreferences object. The picker
 * loads the stored time once and saves it again on every change. The notification dialog reads
 * three statuses when it opens and saves each change locally before an e-mail change may also go
 * to the server.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.custom_view.TimePicker;

import java.util.Locale;

import app.api.ApiClient;
import app.api.EmptyDefaultStringCallback;
import app.data.AppPreferences;
import app.layout.DelayedLayoutListener;
import app.practice.answers.ProfileEditClickListener;
import base.BaseFragment;

/**
 * The settings screen (graph destination settingsFragment, also named app.layout.SettingsFragment):
 * a back button (ProfileEditClickListener type 1), the study reminder's time picker, whose time is
 * stored as "HH:mm", and the notification switches (GlobalHelper.showNotifyDialog), whose states are
 * stored per type; a signed-in user's e-mail switch also goes to the server (updateNotifyEmail). Its
 * root lays out through DelayedLayoutListener.
 */
public final class SettingsFragment extends BaseFragment {

    /**
     * Gives static access to the lazily built preferences for code that holds only the fragment.
     * The fragment must be attached, because getPreferenceHelper uses requireContext.
     */
    public static AppPreferences preferenceHelperOf(SettingsFragment fragment) {
        return fragment.getPreferenceHelper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        root.addOnLayoutChangeListener(new DelayedLayoutListener(this));
        root.findViewById(R.id.btn_back).setOnClickListener(new ProfileEditClickListener(this, 1));
        // All the lambdas below capture this one instance, so they read and write the same
        // preferences.
        AppPreferences prefs = getPreferenceHelper();
        TimePicker timePicker = root.findViewById(R.id.time_picker);
        String time = prefs.getReminderTime();
        // Only a five-character value is parsed. For example, "07:30" sets hour 7 from characters
        // 0–1 and minute 30 from characters 3–4. Any other length leaves the picker at its own
        // starting time.
        if (time.length() == 5) {
            timePicker.setTime(Integer.parseInt(time.substring(0, 2)), Integer.parseInt(time.substring(3)));
        }
        // The time is saved on every change and formatted with Locale.US so the digits stay ASCII.
        // Hour 9 and minute 5 become "09:05", which passes the length check above on the next
        // open.
        timePicker.onTimeChanged = () -> prefs.setReminderTime(String.format(Locale.US, "%02d:%02d", timePicker.hour, timePicker.minute));
        // The statuses are read on each press, not when the view is built, so the dialog shows
        // what earlier changes saved.
        root.findViewById(R.id.btn_notify).setOnClickListener(v -> getGlobalHelper().showNotifyDialog(requireActivity(),
                prefs.getNotifyEmailStatus(0), prefs.getNotifyEmailStatus(1), prefs.getNotifyEmailStatus(2), (type, status) -> {
                    // The local save comes first and does not wait for, or depend on, the network
                    // call below.
                    prefs.setNotifyEmailStatus(type, status);
                    String token = prefs.getAccessToken();
                    // Only type 0 goes to the server, and only with a stored token; a change made
                    // without a token stays local.
                    if (type == 0 && !token.isEmpty()) {
                        // A new client is built for each change, and the reply goes to
                        // EmptyDefaultStringCallback, which is given null.
                        new ApiClient("https://api.example/resapi/", null, 0).getService()
                                .updateNotifyEmail(String.valueOf(status), token).enqueue(new EmptyDefaultStringCallback(null));
                    }
                }));
        return root;
    }
}
