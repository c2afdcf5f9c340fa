/*
 * Checks SpeakTextHelper's two paths for a text. A file already stored under en/ in the files
 * directory, named after the text, is played directly. A missing one is requested from the server
 * named by the tts.host property, played from that URL and written to disk.
 */
package app.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SpeakTextHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // The property is cleared and the server shut down so that no test sees another's host.
        System.clearProperty("tts.host");
        server.shutdown();
    }

    @Test
    public void aCachedTextPlaysItsFile() throws Exception {
        File file = new File(context.getFilesDir(), "en/hi.mp3");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(500, 0));
        new SpeakTextHelper().speak(context, "hi", null);
        assertEquals(DataSource.toDataSource(file.getPath()), shadowOf(SpeakTextHelper.player).getDataSource());
        // No request reaches the server when the file exists.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void anUncachedTextIsFetchedPlayedAndStored() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[] {7, 8, 9})));
        server.start();
        System.setProperty("tts.host", server.url("/").toString());
        // In the expected URL, the space in the text becomes + in q, and the language is en.
        String url = server.url("/translate_tts?ie=UTF-8&client=tw-ob&q=good+day&tl=en").toString();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(500, 0));

        new SpeakTextHelper().speak(context, "good day", null);
        // The stored name keeps the raw text, space included.
        File stored = new File(context.getFilesDir(), "en/good day.mp3");
        // The file is written asynchronously, so the test waits up to 100 rounds of 50 ms for all
        // three bytes.
        for (int i = 0; i < 100 && stored.length() < 3; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertArrayEquals(new byte[] {7, 8, 9}, Files.readAllBytes(stored.toPath()));
        assertEquals("/translate_tts?ie=UTF-8&client=tw-ob&q=good+day&tl=en", server.takeRequest().getPath());
        // The player streams the URL rather than waiting for the stored file.
        assertTrue(DataSource.toDataSource(url).equals(shadowOf(SpeakTextHelper.player).getDataSource()));
    }
}
