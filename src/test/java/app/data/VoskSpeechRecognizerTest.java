/*
 * Calls the recognizer's listener methods by hand and checks that each arrives at the matching
 * callback. It then checks toggleListening and initModel through the recognizer and model fields.
 * The add helper returns Unit so it fits the Kotlin function types the callbacks take.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline recognizer's events, its listening toggle and its model loading, with no model here. */
@RunWith(RobolectricTestRunner.class)
public class VoskSpeechRecognizerTest {

    @Test
    public void eventsReachTheCallbacksAndAMissingModelIsReported() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        VoskSpeechRecognizer recognizer = new VoskSpeechRecognizer(context);
        List<Object> got = new ArrayList<>();
        // Callbacks go in the order error, partial, final, result, complete; results are passed on
        // as the raw JSON strings.
        recognizer.setCallbacks(e -> add(got, e), p -> add(got, "partial " + p), f -> add(got, "final " + f),
                r -> add(got, "result " + r), () -> add(got, "complete"));

        recognizer.onPartialResult("{\"partial\":\"hi\"}");
        recognizer.onResult("{\"text\":\"hi there\"}");
        recognizer.onFinalResult("{\"text\":\"hi there\"}");
        // A timeout reaches the completion callback.
        recognizer.onTimeout();
        // The last partial JSON is kept as the current partial result.
        assertEquals("{\"partial\":\"hi\"}", recognizer.getPartialResult());
        assertEquals(List.of("partial {\"partial\":\"hi\"}", "result {\"text\":\"hi there\"}", "final {\"text\":\"hi there\"}", "complete"), got);

        // Toggling starts a listening service and toggling again stops it, clearing the partial text.
        recognizer.toggleListening(e -> add(got, e));
        assertNotNull(recognizer.recognizer);
        recognizer.toggleListening(e -> add(got, e));
        assertNull(recognizer.recognizer);
        assertEquals("", recognizer.getPartialResult());

        // No model ships with the app: loading reports why and leaves the model unset.
        List<Object> errors = new ArrayList<>();
        recognizer.initModel(() -> add(got, "ready"), e -> add(errors, e));
        // Loading finishes in the background, so up to 250 rounds of 20 ms idle the main looper
        // until the error arrives.
        for (int i = 0; i < 250 && errors.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, errors.size());
        // The missing model is reported as an IOException, and the success callback never runs.
        assertTrue(errors.get(0) instanceof java.io.IOException);
        assertNull(recognizer.model);
        assertTrue(!got.contains("ready"));
    }

    private static Unit add(List<Object> list, Object value) {
        list.add(value);
        return Unit.INSTANCE;
    }
}
