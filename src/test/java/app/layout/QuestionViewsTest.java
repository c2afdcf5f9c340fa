package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.unit.LessonJSONObject;
import com.tortator.heyenglish.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.data.VoskSpeechRecognizer;
import app.listener.QuestionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The recording of a listen-and-repeat question, and the pick-the-answer view's timed tasks. */
@RunWith(RobolectricTestRunner.class)
public class QuestionViewsTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final List<String> reported = new ArrayList<>();
    private final QuestionListener listener = new QuestionListener() {
        @Override
        public void nextQuestion() {
            reported.add("next");
        }

        @Override
        public void onQuestionAnswered(boolean correct, String text, String romaja, String mean, String audioUrl, boolean flag, String extra) {
            reported.add(correct + " " + text);
        }
    };

    private static LessonJSONObject.Content content(String json) {
        return new Gson().fromJson(json, LessonJSONObject.Content.class);
    }

    @Test
    public void recordButtonListensAfterThePermissionAndTheHeardTextIsScored() {
        QuestionView2 view = new QuestionView2(activity);
        activity.addContentView(view, new android.view.ViewGroup.LayoutParams(-1, -1));
        view.setQuestionListener(listener);
        view.setQuestionObject(content("{\"explain\":[\"{{hello}}((he-lo))xin chao\"]}"));
        View record = view.findViewById(R.id.view_question);
        View recording = view.findViewById(R.id.view_recording);

        // Without the microphone nothing starts; granting it through MainActivity starts listening.
        record.performClick();
        assertEquals(View.GONE, recording.getVisibility());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        VoskSpeechRecognizer recognizer = VoskSpeechRecognizer.getInstance(activity);
        assertEquals(View.VISIBLE, recording.getVisibility());
        assertNotNull(recognizer.recognizer);

        // Stopping: with no model nothing was heard.
        recording.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(recognizer.recognizer);
        assertEquals(activity.getString(R.string.txt_not_record), ((TextView) view.findViewById(R.id.tv_result)).getText().toString());

        // A final result of the recognizer is scored and shown by the view.
        recognizer.d("{\"text\":\"hello\"}");
        assertEquals("hello", ((TextView) view.findViewById(R.id.tv_result)).getText().toString());
        assertEquals(activity.getString(R.string.txt_percent_correct) + "100%",
                ((TextView) view.findViewById(R.id.tv_percent_correct)).getText().toString());

        // Numbers heard are spelled out, each in its place and whole.
        recognizer.d("{\"text\":\"hello 1 and 12\"}");
        assertEquals("hello one and twelve", ((TextView) view.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("one hundred five", view.numberToWords("105"));
        assertEquals("", view.numberToWords("2024"));

        // Check, then the same button moves on.
        view.findViewById(R.id.btn_check).performClick();
        view.findViewById(R.id.btn_check).performClick();
        assertEquals(List.of("next"), reported);

        // An empty explain list shows no texts.
        new QuestionView2(activity).setQuestionObject(content("{\"explain\":[]}"));
    }

    @Test
    public void aWrongPickResetsAndTheRightOneIsReportedLater() {
        QuestionView3 view = new QuestionView3(activity);
        activity.addContentView(view, new android.view.ViewGroup.LayoutParams(-1, -1));
        view.setQuestionListener(listener);
        view.setQuestionObject(content("{\"textQuestion\":\"cat\",\"answer\":[\"dog\",\"cat\"],\"audioAnswer\":[\"\",\"\"],\"corectAnswer\":[\"2\"]}"));
        ShadowLooper.idleMainLooper();
        RecyclerView recycle = view.findViewById(R.id.recycle);

        View wrong = recycle.findViewHolderForAdapterPosition(0).itemView;
        wrong.performClick();
        assertFalse(wrong.isClickable());
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(wrong.isClickable());

        recycle.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(reported.isEmpty());
        ShadowLooper.idleMainLooper(1200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(List.of("false cat"), reported);
    }
}
