/*
 * Hosts EditProfileFragment in MainActivity through its nav graph, pointing the API at a local
 * MockWebServer. open() starts the server, saves a signed-in profile and navigates to the page,
 * which tests then fill and save. Bad input is checked for shake animations, error text and zero
 * requests. A good form is checked for the three requests' paths, tokens and bodies, the stored
 * reply and the toast. The last test covers the answer card adapter's click callback.
 */
package app.practice.answers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.practice.WordAnswerObject;
import com.tortator.heyenglish.view.activity.MainActivity;
import com.tortator.heyenglish.view.fragment.user.EditProfileFragment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.data.AppPreferences;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** EditProfileFragment hosted in MainActivity (editProfileFragment), saving through ProfileEditClickListener type 3 to a local server; and the answer cards' type 0. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    /**
     * One server per test instance; it is started in open() and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;
    private AppPreferences prefs;

    @After
    public void tearDown() throws Exception {
        // Clearing the host keeps later tests from sending requests to a server that is shut down.
        System.clearProperty("api.host");
        server.shutdown();
    }

    private EditProfileFragment open(String token) throws Exception {
        server.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.setProperty("api.host", server.url("/").toString());
        prefs = new AppPreferences(activity);
        // The saved profile supplies the id 42, token and birth date that later show up in request
        // bodies.
        prefs.saveUserProfile("{\"user\":{\"id\":42,\"access_token\":\"" + token + "\",\"name\":\"Ann\",\"day_of_birth\":2,"
                + "\"month_of_birth\":3,\"year_of_birth\":1990,\"country\":\"Vietnam\"}}");
        prefs.setSignInStatus(1);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getNavController().navigate(R.id.editProfileFragment);
        shadowOf(Looper.getMainLooper()).idle();
        // The primary navigation fragment of the nav host is the page just navigated to.
        return (EditProfileFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Replies reach the fragment through the main looper; the password change leaves from the profile reply. */
    private void waitForReplies(EditProfileFragment fragment) throws InterruptedException {
        // Polls up to 50 times, 100 ms apart (about 5 s), until two toasts have shown and
        // hasCountryChanged is cleared, idling the looper so replies arriving on it are delivered.
        for (int i = 0; i < 50 && (ShadowToast.shownToastCount() < 2 || fragment.hasCountryChanged); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void blankNameAndUnknownCountryShakeShowTheirErrorsAndSendNothing() throws Exception {
        EditProfileFragment fragment = open("tok");
        // A name of only spaces counts as blank.
        fragment.binding.nameInput.setText("   ");
        // A country outside the known list shakes the list underline.
        fragment.binding.countryInput.setText("Narnia");
        // A confirmation that differs from the new password in case or spaces does not match.
        fragment.binding.currentPasswordInput.requestFocus();
        fragment.binding.currentPasswordInput.setText("old pass");
        fragment.binding.newPasswordInput.setText("secret1");
        fragment.binding.confirmPasswordInput.setText("Secret1 ");
        fragment.binding.btnSave.performClick();

        assertTrue(fragment.hasError);
        assertNotNull(fragment.binding.nameInput.getAnimation());
        assertNotNull(fragment.binding.listUnderline.getAnimation());
        assertNotNull(fragment.binding.confirmPasswordInput.getAnimation());
        // Two seconds let the shake animations finish, after which the error text is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, fragment.binding.nameError.getVisibility());
        assertEquals(activity.getString(R.string.error_name), fragment.binding.nameError.getText().toString());
        // Any error stops the save before a request is made.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void goodFormSendsTheProfileThenThePasswordChangeAndStoresTheReply() throws Exception {
        Map<String, RecordedRequest> requests = new ConcurrentHashMap<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Requests are keyed by path, in a concurrent map because the dispatcher runs on
                // server threads.
                requests.put(request.getRequestUrl().encodedPath(), request);
                // Only the profile update returns a user; every other path gets a plain ok
                // message.
                return new MockResponse().setBody(request.getPath().contains("updateUserInformation")
                        ? "{\"user\":{\"id\":42,\"access_token\":\"tok\",\"name\":\"Bob\",\"country\":\"Japan\"}}" : "{\"message\":\"ok\"}");
            }
        });
        EditProfileFragment fragment = open("tok");
        // The name is trimmed, so " Bob " is sent as "Bob".
        fragment.binding.nameInput.setText(" Bob ");
        fragment.binding.countryInput.setText("Japan");
        fragment.binding.currentPasswordInput.requestFocus();
        // Focusing the current password reveals the new password fields.
        assertEquals(View.VISIBLE, fragment.binding.layoutNewPassword.getVisibility());
        fragment.binding.currentPasswordInput.setText("old pass");
        fragment.binding.newPasswordInput.setText("secret1");
        fragment.binding.confirmPasswordInput.setText("secret1");
        fragment.binding.btnSave.performClick();
        waitForReplies(fragment);

        assertFalse(fragment.hasError);
        RecordedRequest update = requests.get("/resapi/Users/updateUserInformation");
        assertEquals("tok", update.getRequestUrl().queryParameter("access_token"));
        // The form body carries the trimmed name and the birth date taken from the stored profile.
        assertEquals("name=Bob&day_of_birth=2&month_of_birth=3&year_of_birth=1990", update.getBody().readUtf8());
        assertEquals("country=Japan&user_id=42&id_device=", requests.get("/resapi/Users/updateSelection").getBody().readUtf8());
        RecordedRequest password = requests.get("/resapi/Users/updateUserPassword");
        assertEquals("tok", password.getRequestUrl().queryParameter("access_token"));
        // The space in "old pass" is form-encoded as %20.
        assertEquals("password=old%20pass&new_password=secret1", password.getBody().readUtf8());
        // Field 3 holds the name from the server's reply, showing the reply was stored.
        assertEquals("Bob", prefs.getUserField(3));
        assertEquals(activity.getString(R.string.password_changed), ShadowToast.getTextOfLatestToast());
        assertFalse(fragment.hasCountryChanged);
    }

    @Test
    public void anEmptyTokenStopsBeforeSending() throws Exception {
        // An empty access token ends the save quietly: no error flag and no request.
        EditProfileFragment fragment = open("");
        fragment.binding.btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(fragment.hasError);
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aTappedAnswerCardReportsItsPositionCorrectnessAndId() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two answers; the second is correct and has idItem 9.
        WordAnswerObject[] answers = new Gson().fromJson("[{\"idItem\":7,\"hangeul\":\"a\"},{\"idItem\":9,\"hangeul\":\"b\",\"answerCorrect\":true}]",
                WordAnswerObject[].class);
        int[] picked = new int[3];
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new WordAnswerAdapter(activity, Arrays.asList(answers), 0,
                (position, correct, id) -> picked[0] = position * 100 + (correct ? 10 : 0) + id));
        // A fixed 500 by 1000 size gives the list room to lay out both rows.
        activity.setContentView(list, new LinearLayout.LayoutParams(500, 1000));
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The second card gives 1 × 100 + 10 + 9 = 219.
        assertEquals(219, picked[0]);
    }
}
