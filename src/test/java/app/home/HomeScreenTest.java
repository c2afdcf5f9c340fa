/*
 * Drives MainActivity's home screen under Robolectric with seeded preferences and a MockWebServer
 * in place of the API. The server's address reaches the app through the api.host system property.
 * The tests collect the visible texts of the home list and check the ads request and reply, the
 * progress bars, the rank detail, the achievement popup's show and hide timing, the banner's
 * premium rule, and what the shortcut, theory, history and log-out clicks do. setUp must run
 * before any activity starts so the app reads the mock address, and tearDown clears it for other
 * classes.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.activity.MainActivity;
import com.tortator.heyenglish.view.custom_view.my_ads.RelativeAdsBanner;
import com.tortator.heyenglish.view.fragment.home.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.data.AppPreferences;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;
import view.widget.AchievementView;

/** The home screen: its sections from the stored data, the ads, the achievement popup and the clicks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new server per test instance. It is started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Requests with no reply queued get a 404 at once.
        QueueDispatcher replies = new QueueDispatcher();
        // Without fail-fast, a request with no queued reply would block the server's handler.
        // Tests that queue nothing, such as the popup tests, would then leave a request hanging.
        replies.setFailFast(true);
        server.setDispatcher(replies);
        server.start();
        // The property holds the server's base URL with a trailing slash. It is set before any
        // test starts the activity.
        System.setProperty("api.host", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // The property is cleared before shutdown, so no later class reads the address of a
        // stopped server.
        System.clearProperty("api.host");
        server.shutdown();
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Walks the tree depth first and collects the text of visible TextViews in layout order. A
     * view that is not VISIBLE skips its whole subtree, so only what could be seen is listed.
     * Order matters, because the history check compares indexes.
     */
    private static void texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /**
     * Moves the main looper's clock forward by ms and runs whatever falls due. idle(0) runs only
     * what is already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void sectionsShowTheStoredDataAndTheServersAds() throws Exception {
        // The ads reply is queued before the activity starts, because start-up sends the request
        // and fail-fast would otherwise answer it with 404.
        AppPreferences prefs = HomeData.seed(app, "", 7);
        server.enqueue(new MockResponse().setBody(HomeData.ADS));
        MainActivity activity = start();
        // takeRequest returns null after five seconds with no request, so a missing request fails
        // with a NullPointerException on the next line.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/resapi/ads/adsInhouse", request.getRequestUrl().encodedPath());
        assertEquals("US", request.getRequestUrl().queryParameter("country"));
        // Polls up to 50 times, 100 ms apart (five seconds in all), running due main-looper work
        // each round, until the ads reply has been stored.
        for (int i = 0; i < 50 && prefs.getAds().isEmpty(); i++) {
            TimeUnit.MILLISECONDS.sleep(100);
            idle(0);
        }
        // A further 100 ms lets the screen rebind with the stored ads before its texts are read.
        idle(100);

        List<String> shown = new ArrayList<>();
        texts(activity.findViewById(R.id.rv_home), shown);
        // Profile, week (7/9 correct, Wednesday's 40 exp), trophies, saved words, history (newest first), tips (no favourite).
        for (String text : new String[]{"Mai Anh", "1500", "12", "77", "Today 15/05", "40", "7", "10/15 min", "journey – a trip",
                "Premium -50%", "Say new words out loud"}) {
            // Passing the text as the message names the missing entry when the assertion fails.
            assertTrue(text, shown.contains(text));
        }
        // The entries' times (seconds) in the device's time zone.
        SimpleDateFormat date = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
        // The data holds seconds, so the test multiplies by 1000, and two spaces join the date and
        // the exam name. The newer exam must come first in tree order.
        int newer = shown.indexOf(date.format(new Date(1715900000000L)) + "  Grammar test 2");
        assertTrue(newer >= 0 && newer < shown.indexOf(date.format(new Date(1715760000000L)) + "  TOEIC practice 3"));
        assertFalse(shown.contains("Saved"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ads_banner).getVisibility());

        // At 1500 exp the week bar is handed the part still to go, the rank detail the part done;
        // "Ranks" opens the detail (seven rows of 52dp) and closes it.
        assertEquals(59, ((ProgressBar) activity.findViewById(R.id.pb_progress)).getProgress());
        assertEquals(50, ((ProgressBar) activity.findViewById(R.id.pb_progress_detail)).getProgress());
        View detail = activity.findViewById(R.id.view_process_appellation_detail);
        activity.findViewById(R.id.btn_more_appellation).performClick();
        idle(100);
        // No density qualifier is set, so Robolectric's default mdpi gives a density of 1, and
        // seven rows of 52dp give 364 px.
        assertEquals(364, detail.getHeight());
        activity.findViewById(R.id.btn_more_appellation).performClick();
        idle(100);
        // Closed, the detail keeps a height of 1 px rather than 0.
        assertEquals(1, detail.getHeight());

        // A page of the ad pager opens its ad.
        ((View) activity.findViewById(R.id.tv_ad_title).getParent()).performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only the
        // activity started since the last one.
        assertEquals("https://apps.example/sale", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void tenTrophiesRecordTheAchievementAndShowItsPopupUntilClosed() {
        // No ads reply is queued, so the fail-fast dispatcher answers the ads request with 404 and
        // the test covers only the trophies.
        AppPreferences prefs = HomeData.seed(app, "", 10);
        MainActivity activity = start();
        assertTrue(prefs.getNewAchievements().contains(31));
        AchievementView popup = activity.achievementView;
        assertEquals("You have collected 10 trophies", popup.binding.tvDesc.getText().toString());

        // The popup drops a hide while it slides in, so 400 ms pass before the click and 400 ms
        // more before checking that it is detached.
        idle(400);
        popup.binding.viewBackground.performClick();
        idle(400);
        // Closing clears the activity's reference to the popup and removes the popup from its
        // parent.
        assertNull(activity.achievementView);
        assertNull(popup.getParent());
    }

    @Test
    public void popupRunsItsEndCallbacksAndShares() throws Exception {
        MainActivity activity = start();
        List<String> calls = new ArrayList<>();
        // The two callbacks record the order in which the popup ends: hidden first, then finished.
        AchievementView popup = new AchievementView(activity, () -> calls.add("hidden"), () -> calls.add("finished"));
        activity.setContentView(popup);
        popup.show(40);
        // A hide during the slide-in is dropped.
        popup.binding.viewBackground.performClick();
        idle(400);
        assertTrue(calls.isEmpty());
        // After 400 ms of slide-in, the same click hides the popup and runs both callbacks.
        popup.binding.viewBackground.performClick();
        idle(400);
        assertEquals(List.of("hidden", "finished"), calls);
        assertEquals(View.GONE, popup.binding.viewContent.getVisibility());

        // FileProvider keeps the folders of the first test that shared; each test has its own.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        // setAccessible lets the test reach the private static field, and get(null) reads it as a
        // static.
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        popup.binding.layoutShare.performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }

    @Test
    public void bannerShowsTheStoredAdOpensAndClosesIt() {
        // The banner reads the ads stored in preferences, so this test needs no server reply.
        AppPreferences prefs = new AppPreferences(app);
        prefs.setAds(HomeData.ADS);
        RelativeAdsBanner banner = new RelativeAdsBanner(app, null);
        banner.showAds();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Tapping the background opens the top ad's link, and the close button hides the banner.
        banner.binding.ivBackground.performClick();
        assertEquals("https://apps.example/heykorean", shadowOf(app).getNextStartedActivity().getDataString());
        banner.binding.ivClose.performClick();
        assertEquals(View.GONE, banner.getVisibility());

        // With premium set, showAds hides the banner even though ads are stored.
        prefs.setPremium(true);
        banner.showAds();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void clicksRequestPremiumOpenTheirScreensAndSignOut() {
        AppPreferences prefs = HomeData.seed(app, "", 7);
        MainActivity activity = start();
        // The home fragment is the nav host's primary navigation fragment, reached through the
        // host's child fragment manager.
        HomeFragment home = (HomeFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
        ViewGroup shortcuts = activity.findViewById(R.id.rv_shortcuts);
        // Shortcuts are found by their label, so their position in the list does not matter, and
        // every one labelled Upgrade is clicked.
        for (int i = 0; i < shortcuts.getChildCount(); i++) {
            View shortcut = shortcuts.getChildAt(i);
            if (((TextView) shortcut.findViewById(R.id.tv_shortcut)).getText().toString().equals("Upgrade")) shortcut.performClick();
        }
        idle(10);
        // A single EventLogger entry shows the click was logged once. Afterwards the premium
        // request flag is back to false and the learner is still not premium.
        assertEquals(1, ShadowLog.getLogsForTag("EventLogger").size());
        assertEquals("practice: premium", ShadowLog.getLogsForTag("EventLogger").get(0).msg);
        assertFalse(home.getViewModel().premiumRequested.getValue());
        assertFalse(prefs.isPremium());

        // Saved theory's "see more" and a history entry open their screens, with what those read.
        List<Object[]> routes = new ArrayList<>();
        // An anonymous NavController records each destination and its arguments instead of
        // navigating, so the clicks are checked without opening the target screens.
        home.setNavController(new NavController(activity) {
            @Override
            public void navigate(int destination, Bundle args) {
                routes.add(new Object[]{destination, args});
            }
        });
        activity.findViewById(R.id.tv_more_theory).performClick();
        ((ViewGroup) activity.findViewById(R.id.rv_his)).getChildAt(0).performClick();
        // The theory route carries the stored id_has_data_theory value. The first history row is
        // the newer exam, and its submit time arrives in milliseconds.
        assertEquals(R.id.theory_fragment, routes.get(0)[0]);
        assertEquals("5", ((Bundle) routes.get(0)[1]).getString("ID"));
        assertEquals(R.id.getCertificateExamFragment, routes.get(1)[0]);
        assertEquals(14, ((Bundle) routes.get(1)[1]).getInt("ID_EXAM"));
        assertEquals(1715900000000L, ((Bundle) routes.get(1)[1]).getLong("TIME_SUBMIT"));

        // Logging out sets the sign-in status to 0 and shows the not-logged-in view with its login
        // button.
        activity.findViewById(R.id.btn_log_out).performClick();
        idle(10);
        assertEquals(0, prefs.getSignInStatus());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_not_login).getVisibility());
        assertEquals("Log in", ((TextView) activity.findViewById(R.id.btn_login)).getText().toString());
    }
}
