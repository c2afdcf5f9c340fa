/*
 * Tests the specialised vocabulary screens (topic list, unit list and detail) against a local
 * server, plus the offline, server-down and retry states of the topic list. setUp starts the
 * server and builds the activity, then points api.host at the server. Tests queue replies in the
 * order the screens request them, navigate, and use until() to let a reply from the server thread
 * reach the screen. screen() reads the primary fragment of the nav host, so it always returns the
 * current destination.
 */
package com.tortator.heyenglish.view.fragment.specialized_vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.activity.MainActivity;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import databinding.FragmentSpecialVocabBinding;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The specialised vocabulary screens in MainActivity's graph, served by a local server. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVocabTest {

    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;
    private NavController nav;

    @Before
    public void setUp() throws Exception {
        server.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.setProperty("api.host", server.url("/").toString());
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("api.host");
        server.shutdown();
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main thread, its clock moving on, until the reply has reached the screen. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // This runs up to 500 rounds of 10 ms real sleep and 100 ms of looper clock. It then
        // asserts the condition, so a timeout fails the test, and a last 100 ms lets the rows lay
        // out.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static TextView row(FragmentSpecialVocabBinding binding, int position) {
        // Rows are read as direct children of the RecyclerView, so an index matches an adapter
        // position only while every row is laid out from the top.
        return (TextView) binding.rcvListVocabulary.getChildAt(position);
    }

    @Test
    public void topicListShowsTheServerTopicsAndATapOpensThatTopicsUnits() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":[{\"id\":\"5\",\"name\":\"Travel\"},{\"id\":\"6\",\"name\":\"Food\"}]}"));
        // The units reply stays queued until tapping a topic requests it.
        server.enqueue(new MockResponse().setBody("{\"data\":{\"units\":[{\"id\":3}]}}"));
        nav.navigate(R.id.specializedVocabulary);
        shadowOf(Looper.getMainLooper()).idle();
        // takeRequest waits up to five seconds for the topic request to arrive.
        assertEquals("/resapi/categories/listCategory", server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().encodedPath());
        FragmentSpecialVocabBinding topics = ((SpecialVocabFragment) screen()).getBinding();
        until(() -> topics.rcvListVocabulary.getVisibility() == View.VISIBLE);
        assertEquals(2, topics.rcvListVocabulary.getChildCount());
        assertEquals("Food", row(topics, 1).getText().toString());

        row(topics, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.specializedVocabularyUnit, nav.getCurrentDestination().getId());
        RecordedRequest units = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/resapi/categories/category", units.getRequestUrl().encodedPath());
        // The unit request carries Food's id "6" from the tapped row.
        assertEquals("6", units.getRequestUrl().queryParameter("id"));
        // The title is carried over from the tapped topic's name.
        assertEquals("Food", ((SpecialVocabUnitFragment) screen()).getBinding().tvTitle.getText().toString());
    }

    @Test
    public void unitListShowsTheTopicsUnitsAndATapOpensTheDetailWithThatUnit() throws Exception {
        // The unit ids 3 and 4 are shown as "Unit 3" and "Unit 4", so row 1 reads "Unit 4".
        server.enqueue(new MockResponse().setBody("{\"data\":{\"units\":[{\"id\":3},{\"id\":4}]}}"));
        Bundle args = new Bundle();
        args.putString("id_vocab", "6");
        args.putString("topic", "Food");
        nav.navigate(R.id.specializedVocabularyUnit, args);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentSpecialVocabBinding units = ((SpecialVocabUnitFragment) screen()).getBinding();
        until(() -> units.rcvListVocabulary.getVisibility() == View.VISIBLE);
        assertEquals("Unit 4", row(units, 1).getText().toString());

        row(units, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.specializedVocabularyDetail, nav.getCurrentDestination().getId());
        // The detail screen receives the tapped unit's JSON as a string argument.
        assertEquals("{\"id\":4}", screen().requireArguments().getString("unit"));
        assertEquals("Unit 4", ((TextView) screen().requireView()).getText().toString());
    }

    @Test
    public void offlineOrServerDownShowsTheErrorStateAndRetryRequestsAgain() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that it can be restored after the offline check.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        nav.navigate(R.id.specializedVocabulary);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentSpecialVocabBinding topics = ((SpecialVocabFragment) screen()).getBinding();
        assertEquals(View.VISIBLE, topics.btnTryAgain.getVisibility());
        // With no network, the error state shows the no-connection text.
        assertEquals(activity.getString(R.string.no_connect), topics.tvErrorContent.getText().toString());

        // Online, but the server is down: the failed request shows the loading error.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Starting and then shutting down a second server gives an address with nothing listening,
        // so the retry fails to connect.
        MockWebServer down = new MockWebServer();
        down.start();
        System.setProperty("api.host", down.url("/").toString());
        down.shutdown();
        topics.btnTryAgain.performClick();
        // The loading circle is visible right after the tap, before any reply.
        assertEquals(View.VISIBLE, topics.pbLoadingCircle.getVisibility());
        until(() -> topics.tvErrorContent.getText().toString().equals(activity.getString(R.string.loadingError)));
        assertEquals(View.VISIBLE, topics.btnTryAgain.getVisibility());

        // Pointing api.host back at the working server lets the next retry succeed, which also
        // hides the retry button.
        System.setProperty("api.host", server.url("/").toString());
        server.enqueue(new MockResponse().setBody("{\"data\":[{\"id\":\"5\",\"name\":\"Travel\"}]}"));
        topics.btnTryAgain.performClick();
        until(() -> topics.rcvListVocabulary.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, topics.btnTryAgain.getVisibility());
        assertEquals("Travel", row(topics, 0).getText().toString());
    }
}
