/*
 * Starts a MockWebServer and points the client at it through the api.host system property. Each
 * call is then checked on both sides: the request the server recorded and the value the callback
 * delivered. Every value is wrapped in a one-element array before queueing, because a
 * BlockingQueue refuses null and a null reply must still be seen.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.tortator.heyenglish.model.practice.ReportResultJSONObject;
import com.tortator.heyenglish.model.test_out.TestOutJSONObject;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** ApiClient on its built-in address, pointed at a local server by the api.host setting. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private final MockWebServer server = new MockWebServer();
    private final BlockingQueue<Object[]> got = new LinkedBlockingQueue<>();

    @After
    public void tearDown() throws Exception {
        // Cleared so later tests use the built-in address again.
        System.clearProperty("api.host");
        server.shutdown();
    }

    private Object reply() throws InterruptedException {
        // Callbacks arrive on the main thread, so it is run until one has.
        for (int i = 0; i < 500 && got.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The wait is up to 500 rounds of 10 ms, about five seconds; if nothing came, poll returns
        // null and the index throws, failing the test.
        return got.poll(1, TimeUnit.SECONDS)[0];
    }

    @Test
    public void requestsCarryTheirEndpointAndRepliesReachTheCallbacks() throws Exception {
        server.start();
        System.setProperty("api.host", server.url("/").toString());
        ApiClient client = new ApiClient(null, null, 1);

        server.enqueue(new MockResponse().setBody("{\"tests\":{\"_url_\":\"https://files.example/\"}}"));
        // The ids array goes as one JSON-text query parameter, next to the access token.
        client.getService().getTestsByIds("[\"7\"]", "tok").enqueue(new TestOutCallback(v -> got.add(new Object[]{v})));
        RecordedRequest get = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", get.getMethod());
        assertEquals("/resapi/tests/testByIdsLesson", get.getRequestUrl().encodedPath());
        assertEquals("[\"7\"]", get.getRequestUrl().queryParameter("ids"));
        assertEquals("tok", get.getRequestUrl().queryParameter("access_token"));
        // The nested _url_ field of the reply reaches the callback already parsed.
        assertEquals("https://files.example/", ((TestOutJSONObject) reply()).getTests().get_url_());

        server.enqueue(new MockResponse().setBody("{}"));
        client.sendReport("k1", "l2", 3, 4, "en", "a typo", 5, "1.0", "android", 6, v -> got.add(new Object[]{v}));
        RecordedRequest post = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", post.getMethod());
        assertEquals("/resapi/reports/report", post.getPath());
        // Form-encoded in the order of sendReport's arguments, with the space in the content sent
        // as %20.
        assertEquals("key_id=k1&lesson_id=l2&unit_id=3&question_id=4&language=en&content=a%20typo&lesson_version=5"
                + "&app_version=1.0&platforms=android&user_id=6", post.getBody().readUtf8());
        // An empty JSON object still parses into a non-null result.
        assertNotNull((ReportResultJSONObject) reply());

        // An unreachable server reaches the callback's failure rule: null.
        server.shutdown();
        client.sendReport("k1", "l2", 3, 4, "en", "a typo", 5, "1.0", "android", 6, v -> got.add(new Object[]{v}));
        assertNull(reply());
    }
}
