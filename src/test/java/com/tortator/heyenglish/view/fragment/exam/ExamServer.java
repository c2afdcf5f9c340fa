/*
 * Hosts the exam tests. It runs a MockWebServer whose dispatcher answers by path and records every
 * request, and it builds MainActivity with preferences for user 7 at level 2, with api.host
 * pointing at the server. start() must run before nav, open() or current() are used, and stop()
 * clears the property and shuts the server down. open() navigates and then idles the main looper,
 * so the new destination is the primary fragment when current() reads it. waitFor bridges replies
 * that arrive on the server and download threads.
 */
package com.tortator.heyenglish.view.fragment.exam;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.activity.MainActivity;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.data.AppPreferences;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The exam tests' host: MainActivity on its graph, a user (id 7, TOPIK II) and a local server that
 * answers the exam (two listening questions, one reading question), its audio and the report.
 */
final class ExamServer {
    /**
     * These are only the panel's arguments. The questions themselves come from exam() through the
     * server.
     */
    static final String JSON_EXAM = "{\"id\":5,\"level\":2,\"name\":\"Test 1\"}";

    final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher adds to this list on server threads while tests read it on the main thread,
     * hence a concurrent list. getPath keeps the query string, so tests can match parameters.
     */
    final List<String> paths = new CopyOnWriteArrayList<>();
    MainActivity activity;
    NavController nav;

    void start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                paths.add(request.getPath());
                if (path.equals("/resapi/Questions/testExam")) {
                    // __Url__ is this server's /audio/ base, so Q1's g_audio "q1.mp3" is fetched
                    // as /audio/q1.mp3 from the same server.
                    return new MockResponse().setBody(exam(server.url("/audio/").toString()));
                } else if (path.equals("/audio/q1.mp3")) {
                    return new MockResponse().setBody(new Buffer().write(new byte[2048]));
                } else if (path.equals("/resapi/Questions/errorQuestionReport")) {
                    return new MockResponse().setBody("{}");
                }
                // Any other path gets a 404, but it is still recorded in paths.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The user and level preferences are written before the activity is built.
        new AppPreferences(RuntimeEnvironment.getApplication()).prefs.edit().putInt("levelTopikCurrent", 2).putInt("id_user", 7).apply();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.setProperty("api.host", server.url("/").toString());
        nav = host().getNavController();
    }

    void stop() throws IOException {
        System.clearProperty("api.host");
        server.shutdown();
    }

    /**
     * Each content is worth 50 points. The listening skill therefore totals 100 over Q1 and Q2,
     * and the reading skill totals 50 over Q3.
     */
    static String exam(String url) {
        return "{\"__Url__\":\"" + url + "\",\"Questions\":{\"id\":5,\"skills\":["
                + "{\"type\":\"listen\",\"time\":40,\"parts\":[{\"intro\":{\"kind\":\"Listen and choose\",\"title\":\"Choose\"},\"question\":["
                + "{\"id\":101,\"title\":\"Q1\",\"general\":{\"g_audio\":\"q1.mp3\",\"g_text_audio\":\"Hello there\"},"
                + "\"content\":[{\"q_text\":\"What?\",\"q_answer\":[\"a\",\"b\",\"c\",\"d\"],\"q_correct\":2,\"q_point\":50,\"explain\":{\"en\":\"B is right\"}}]},"
                + "{\"id\":102,\"title\":\"Q2\",\"content\":[{\"q_text\":\"Which?\",\"q_answer\":[\"a\",\"b\"],\"q_correct\":1,\"q_point\":50,\"explain\":{\"en\":\"A is right\"}}]}]}]},"
                + "{\"type\":\"read\",\"time\":60,\"parts\":[{\"intro\":{\"kind\":\"Read\",\"title\":\"Read\"},\"question\":["
                + "{\"id\":201,\"title\":\"Q3\",\"content\":[{\"q_text\":\"Read?\",\"q_answer\":[\"a\",\"b\"],\"q_correct\":1,\"q_point\":50}]}]}]}]}}";
    }

    NavHostFragment host() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    Fragment current() {
        return host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    Fragment open(int destination, Bundle args) {
        nav.navigate(destination, args);
        ShadowLooper.idleMainLooper();
        return current();
    }

    /** Runs the main looper until done holds (the server and downloads answer on other threads). */
    static void waitFor(BooleanSupplier done) {
        // A five-second deadline turns a reply that never comes into a test failure instead of a
        // hang. The 10 ms sleep gives other threads time to deliver.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
