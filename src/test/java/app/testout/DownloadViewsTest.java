/*
 * Runs the test-out and unit download views inside MainActivity against a MockWebServer that
 * serves both the API and the files. Each test queues replies in the order the view asks for them
 * and starts the download. await() then polls until the view's completion callback has counted.
 * Tests check the requests made, the files written to the app's files directory, the stored lesson
 * rows and the sync, version and unit-count preferences. One test checks the error state and the
 * retry.
 */
package app.testout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.activity.MainActivity;
import com.tortator.heyenglish.viewmodel.database.LessonDB;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.data.AppPreferences;
import app.evvirel.EvviRelView;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDrawable;

/** The test-out and unit downloads, placed in MainActivity, against a local server and file host. */
@RunWith(RobolectricTestRunner.class)
public class DownloadViewsTest {

    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;
    /**
     * Counts calls to the views' completion callback; each test expects exactly one.
     */
    private final AtomicInteger finished = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        server.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Requests go to the local server for as long as this property is set; tearDown clears it.
        System.setProperty("api.host", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("api.host");
        server.shutdown();
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper each time so posted
     * results are delivered; fails if the condition never holds.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private TestOutDownloadView testOutDownload() {
        TestOutDownloadView view = new TestOutDownloadView(activity, finished::incrementAndGet);
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        view.setId("12");
        view.setIds(List.of("12"));
        return view;
    }

    @Test
    public void testOutDataAndItsFilesAreStoredThenFinished() throws Exception {
        // Replies are served in queue order: first the test data, whose _url_ points back at
        // /files/ and lists one file, then that file's body.
        server.enqueue(new MockResponse().setBody("{\"tests\":{\"_url_\":\"" + server.url("/files/")
                + "\",\"link_data\":[\"q1.mp3\"],\"contents\":[{\"kindDesc\":\"1\"}]}}"));
        server.enqueue(new MockResponse().setBody("sound"));
        TestOutDownloadView view = testOutDownload();
        view.fetchTestData();
        await(() -> finished.get() == 1);

        RecordedRequest fetch = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/resapi/tests/testByIdsLesson", fetch.getRequestUrl().encodedPath());
        // The ids are sent as a JSON object inside the query parameter.
        assertEquals("{\"ids\":[\"12\"]}", fetch.getRequestUrl().queryParameter("ids"));
        assertEquals("/files/q1.mp3", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // The file is saved in the files directory under its listed name.
        assertEquals("sound", new String(java.nio.file.Files.readAllBytes(new File(activity.getFilesDir(), "q1.mp3").toPath())));
        // The fetched data is stored under "HeyE_" plus the id.
        assertTrue(LessonDB.INSTANCE.getLesson(activity, "HeyE_12").dataJson.contains("link_data"));
        assertTrue(new AppPreferences(activity).getLessonSync().contains("(12)"));
        assertEquals("100%", view.getBinding().tvPercent.getText().toString());
    }

    @Test
    public void aFailedFetchShowsTheErrorAndRetryFetchesAgain() throws Exception {
        // The first fetch fails with 500; the queued success is kept for the retry.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"tests\":{\"_url_\":\"\"}}"));
        TestOutDownloadView view = testOutDownload();
        view.fetchTestData();
        await(() -> view.getBinding().btnTryAgain.getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.no_wifi, shadowOf(view.getBinding().ivError.getDrawable()).getCreatedFromResId());
        assertEquals(0, finished.get());

        // The connectivity check hides the retry button at once and fetches again, using the
        // second reply.
        new ConnectivityCheckTask(view.getBinding(), view, activity).execute();
        assertEquals(View.GONE, view.getBinding().btnTryAgain.getVisibility());
        await(() -> finished.get() == 1);
    }

    @Test
    public void aUnitIsFetchedDownloadedAndUnpacked() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // A one-entry zip inside a "unit/" folder; after unpacking the entry sits at the top of
        // the files directory.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("unit/w1.mp3"));
            out.write("word".getBytes());
        }
        // The lesson reply lists two units, which becomes the unit total stored for key "k".
        server.enqueue(new MockResponse().setBody("{\"lessons\":{\"units\":[1,2]}}"));
        server.enqueue(new MockResponse().setBody(new Buffer().write(zip.toByteArray())));
        EvviRelView view = new EvviRelView(activity, finished::incrementAndGet);
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        view.setId("5");
        view.setKeyId("k");
        view.setVersionLesson(3);
        view.setUrlData(server.url("/zips/unit5.zip").toString());
        view.loadLessons();
        await(() -> finished.get() == 1);

        assertEquals("/resapi/lessons/lesson", server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().encodedPath());
        assertEquals("word", new String(java.nio.file.Files.readAllBytes(new File(activity.getFilesDir(), "w1.mp3").toPath())));
        // The downloaded zip is deleted after unpacking.
        assertFalse(new File(activity.getFilesDir(), "unit5.zip").exists());
        assertNotNull(LessonDB.INSTANCE.getLesson(activity, "HeyE_5"));
        AppPreferences prefs = new AppPreferences(activity);
        assertTrue(prefs.getLessonSync().contains("(5)"));
        // The version set on the view is stored for lesson "5" once it finishes.
        assertEquals(3, prefs.getLessonVersion("5"));
        assertEquals(2, prefs.getUnitTotal("k"));
    }
}
