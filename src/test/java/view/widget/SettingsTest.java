/*
 * Drives the settings screen through a real MainActivity under Robolectric and checks what each
 * control leaves in AppPreferences, in the view tree or on a MockWebServer. Each test builds its
 * own activity. open() also sets the system 12/24-hour mode and flushes the main looper, so the
 * fragment's views exist before findViewById. The e-mail test reaches the server through the
 * api.host system property, which it clears in finally.
 */
package view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.activity.MainActivity;
import com.tortator.heyenglish.view.custom_view.TimePicker;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.data.AppPreferences;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen hosted in MainActivity (settingsFragment): reminder time picker, notification switches (the e-mail one sent to a local server), layout and back; and LinkSpan. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity activity;
    private AppPreferences prefs;

    /**
     * Order matters here: the time format is written before navigate, so the picker built with the
     * settings fragment sees it, and the looper runs last so the fragment is attached when the
     * caller looks up views.
     */
    private NavController open(String clock) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settings.System.putString(activity.getContentResolver(), Settings.System.TIME_12_24, clock);
        prefs = new AppPreferences(activity);
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        nav.navigate(R.id.settingsFragment);
        shadowOf(Looper.getMainLooper()).idle();
        return nav;
    }

    @Test
    public void reminderPickerKeepsA24HourTimeIn12HourModeAndShowsTheStoredTime() {
        open("12");
        TimePicker picker = activity.findViewById(R.id.time_picker);
        // Fires the hour listener directly, as a scroll from 12 to 7 would; with AM showing, this
        // stores 07:00.
        shadowOf(picker.hourPicker).getOnValueChangeListener().onValueChange(picker.hourPicker, 12, 7);
        assertEquals("07:00", prefs.getReminderTime());
        // Switching to PM adds 12 hours: 07:00 is stored as 19:00.
        picker.amPmView.performClick();
        assertEquals("19:00", prefs.getReminderTime());
        assertEquals(picker.pmText, picker.amPmView.getText());
        // Hour 12 in PM is stored as 12, not 24, so with minute 5 the stored time is 12:05.
        shadowOf(picker.hourPicker).getOnValueChangeListener().onValueChange(picker.hourPicker, 7, 12);
        shadowOf(picker.minutePicker).getOnValueChangeListener().onValueChange(picker.minutePicker, 0, 5);
        assertEquals("12:05", prefs.getReminderTime());

        // Stored before reopening, so the new picker must load it: in 24-hour mode 19 shows as is,
        // the AM/PM toggle is hidden and the minute text is zero-padded to 05.
        prefs.setReminderTime("19:05");
        open("24");
        picker = activity.findViewById(R.id.time_picker);
        assertEquals(19, picker.hourPicker.getValue());
        assertEquals(View.GONE, picker.amPmView.getVisibility());
        assertEquals("05", ((EditText) picker.minutePicker.getChildAt(0)).getText().toString());
    }

    @Test
    public void notificationSwitchesStoreTheirStateAndSignedInTheEmailOneGoesToTheServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        try {
            open("24");
            // This is set after the screen is built, yet the requests below reach the server, so
            // the host is read when a request is made.
            System.setProperty("api.host", server.url("/").toString());
            activity.findViewById(R.id.btn_notify).performClick();
            ((SwitchCompat) ShadowDialog.getLatestDialog().findViewById(R.id.sc_notify_email)).performClick();
            // Both reads return their default, so the signed-out click stored no e-mail status.
            assertEquals(0, prefs.getNotifyEmailStatus(0));
            assertEquals(1, prefs.getNotifyEmailStatus(1));
            ShadowDialog.getLatestDialog().dismiss();

            prefs.saveUserProfile("{\"user\":{\"id\":7,\"access_token\":\"tok\"}}");
            activity.findViewById(R.id.btn_notify).performClick();
            SwitchCompat email = ShadowDialog.getLatestDialog().findViewById(R.id.sc_notify_email);
            assertFalse(email.isChecked());
            server.enqueue(new MockResponse().setBody("ok"));
            server.enqueue(new MockResponse().setBody("ok"));
            ((SwitchCompat) ShadowDialog.getLatestDialog().findViewById(R.id.sc_notify_phone)).performClick();
            email.performClick();
            // Waits up to 5 s because the request goes out on another thread; if none arrives this
            // is null and the test fails at getPath.
            RecordedRequest on = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/resapi/Users/updateNotifyEmail?access_token=tok", on.getPath());
            assertEquals("status=1", on.getBody().readUtf8());
            email.performClick();
            assertEquals("status=0", server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
            // Only the two e-mail clicks made while signed in sent requests; the signed-out click
            // and the phone switch sent none.
            assertEquals(2, server.getRequestCount());
        } finally {
            System.clearProperty("api.host");
            server.shutdown();
        }
    }

    @Test
    public void contentSitsBelowTheStatusBarAndBackLeaves() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Seeded before navigating so the settings layout finds the heights when it is built; only
        // the status bar height, 24, shows in the asserts.
        activity.getSharedPreferences(AppPreferences.defaultPrefsName, 0).edit().putInt("action_bar_height", 56).putInt("status_bar_height", 24).commit();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        nav.navigate(R.id.settingsFragment);
        // idleFor moves the looper clock, so messages posted with delays of up to 400 ms also run
        // before the layout is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View content = activity.findViewById(R.id.layout_empty);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
        assertEquals(24, params.topMargin);
        // With a parent H pixels tall, the content starts 24 below the top and is H - 24 tall,
        // filling the rest.
        assertEquals(((View) content.getParent()).getHeight() - 24, params.height);

        activity.findViewById(R.id.btn_back).performClick();
        // Lets the click's delayed work finish on the looper clock before the destination is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void linkSpanHandsItsUrlToTheCallbackAndDrawsWithoutUnderline() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] got = new String[1];
        LinkSpan span = new LinkSpan(activity, new URLSpan("https://x"), url -> got[0] = url);
        // The URL comes from the wrapped URLSpan, so any view serves as the click target.
        span.onClick(new View(activity));
        assertEquals("https://x", got[0]);
        TextPaint paint = new TextPaint();
        // Underline is switched off and the colour is set to colorPrimary, replacing the paint's
        // own values.
        span.updateDrawState(paint);
        assertFalse(paint.isUnderlineText());
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), paint.getColor());
    }
}
