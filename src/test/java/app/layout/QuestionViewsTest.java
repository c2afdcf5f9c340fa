/*
 * Exercises four lesson question views inside a started MainActivity. For Question18View it covers
 * the record, recognition and scoring flow and the lifetime of its audio and recognizer. For
 * QuestionView it covers the shuffled answer tiles and the grammar dialog, with Question15View
 * alongside, and for Question30View the timed reaction to wrong and right picks. Each test adds a
 * view to the activity, feeds it content parsed from JSON, then clicks and advances the main
 * looper as the view's timers need. A shared QuestionListener records next calls and answer
 * reports as strings, so the assertions compare call order directly.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.unit.LessonJSONObject;
import com.tortator.heyenglish.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.data.AppPreferences;
import app.data.VoskSpeechRecognizer;
import app.listener.QuestionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.util.DataSource;

/**
 * The recording of a listen-and-repeat question, the pick-the-answer view's timed tasks, and the
 * build-the-answer view's tiles and grammar.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionViewsTest {

    /**
     * Built per test instance, so every test gets a new started activity and a new report list.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final List<String> reported = new ArrayList<>();
    private final QuestionListener listener = new QuestionListener() {
        @Override
        public void nextQuestion() {
            reported.add("next");
        }

        @Override
        public void onQuestionAnswered(boolean correct, String text, String romaja, String mean, String audioUrl, boolean flag, String extra) {
            // Keeps only the correctness flag and the text, joined by a space, for example "false
            // cat".
            reported.add(correct + " " + text);
        }
    };

    /**
     * Gson sets only the fields named in the JSON, and every other field keeps its default.
     */
    private static LessonJSONObject.Content content(String json) {
        return new Gson().fromJson(json, LessonJSONObject.Content.class);
    }

    @Test
    public void recordButtonListensAfterThePermissionAndTheHeardTextIsScored() {
        Question18View view = new Question18View(activity);
        activity.addContentView(view, new android.view.ViewGroup.LayoutParams(-1, -1));
        view.setQuestionListener(listener);
        // The explain entry has the text to say in double braces and a pronunciation in double
        // parentheses, followed by a meaning. The heard text "hello" scores 100% against it.
        view.setQuestionObject(content("{\"explain\":[\"{{hello}}((he-lo))xin chao\"]}"));
        View record = view.findViewById(R.id.view_question);
        View recording = view.findViewById(R.id.view_recording);

        // Without the microphone nothing starts; granting it through MainActivity starts listening.
        record.performClick();
        assertEquals(View.GONE, recording.getVisibility());
        // The permission is granted on the shadow first. The result is then delivered to the
        // activity by hand, because Robolectric shows no system permission dialog.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        // getInstance gives the shared recognizer, so the test can see its recognizer field set
        // while listening and cleared after stopping.
        VoskSpeechRecognizer recognizer = VoskSpeechRecognizer.getInstance(activity);
        assertEquals(View.VISIBLE, recording.getVisibility());
        assertNotNull(recognizer.recognizer);

        // Stopping: with no model nothing was heard.
        recording.performClick();
        // Idling runs the work the stop posted before the result text is read.
        ShadowLooper.idleMainLooper();
        assertNull(recognizer.recognizer);
        assertEquals(activity.getString(R.string.txt_not_record), ((TextView) view.findViewById(R.id.tv_result)).getText().toString());

        // A final result of the recognizer is scored and shown by the view.
        recognizer.onFinalResult("{\"text\":\"hello\"}");
        assertEquals("hello", ((TextView) view.findViewById(R.id.tv_result)).getText().toString());
        assertEquals(activity.getString(R.string.txt_percent_correct) + "100%",
                ((TextView) view.findViewById(R.id.tv_percent_correct)).getText().toString());

        // Numbers heard are spelled out, each in its place and whole.
        recognizer.onFinalResult("{\"text\":\"hello 1 and 12\"}");
        assertEquals("hello one and twelve", ((TextView) view.findViewById(R.id.tv_result)).getText().toString());
        // A three-digit number is spelled in full, while a four-digit number yields an empty
        // string.
        assertEquals("one hundred five", view.numberToWords("105"));
        assertEquals("", view.numberToWords("2024"));

        // The result is shown, so the check button moves on at once.
        view.findViewById(R.id.btn_check).performClick();
        assertEquals(List.of("next"), reported);

        // An empty explain list shows no texts.
        new Question18View(activity).setQuestionObject(content("{\"explain\":[]}"));
    }

    @Test
    public void theAudioOfAQuestionPlaysOnceAndTheKoreanRecognizerGoesWithTheView() {
        // commit writes synchronously, so the view built below reads "ko" as the recognizer
        // language.
        new AppPreferences(activity).prefs.edit().putString("language_recognizer", "ko").commit();
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "recognizer";
        service.serviceInfo.name = "recognizer.Service";
        // Makes a recognition service resolvable, so the view's SpeechRecognizer can be created
        // under Robolectric.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), service);
        List<MediaPlayer> players = new ArrayList<>();
        // The create listener records every MediaPlayer made, so the count below proves that one
        // audio question makes exactly one player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // MediaInfo gives a 1000 ms duration and no preparation delay, so the shadow player can
        // prepare this URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://files.example/a.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));

        Question18View view = new Question18View(activity);
        activity.addContentView(view, new android.view.ViewGroup.LayoutParams(-1, -1));
        // The domain joined with audioQuestion forms the URL registered above.
        view.setUrlDomain("https://files.example/");
        view.setQuestionObject(content("{\"audioQuestion\":\"a.mp3\",\"explain\":[\"{{hello}}((he-lo))xin chao\"]}"));
        assertEquals(1, players.size());

        // The recognizer is taken before the view is removed, and removing the view from its
        // parent must destroy it.
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        ((ViewGroup) view.getParent()).removeView(view);
        assertTrue(((ShadowSpeechRecognizer) Shadow.extract(recognizer)).isDestroyed());
    }

    @Test
    public void theChoicesStandShuffledAndANewQuestionReplacesThem() {
        QuestionView view = new QuestionView(activity);
        activity.addContentView(view, new android.view.ViewGroup.LayoutParams(-1, -1));
        view.setQuestionObject(content("{\"textQuestion\":\"I am a good new student\",\"answer\":[\"I\",\"am\",\"a\",\"good\",\"new\",\"student\"]}"));
        // The tiles stand in the shuffled order, not in the answer's.
        for (int i = 0; i < 6; i++) {
            // Each tile in flChoose is the view mapped from the shuffled list's id at the same
            // index, so tile order follows answerChooseList and not the answer.
            assertSame(view.answerItemViews.get(view.answerChooseList.get(i).getId()), view.binding.flChoose.getChildAt(i));
        }
        // Tapping a choice moves one tile into the answer row.
        view.binding.flChoose.getChildAt(0).performClick();
        assertEquals(1, view.binding.flAnswer.getChildCount());

        // A new question clears the answer row and rebuilds the choices for its two words.
        view.setQuestionObject(content("{\"textQuestion\":\"you are\",\"answer\":[\"you\",\"are\"]}"));
        assertEquals(2, view.binding.flChoose.getChildCount());
        assertEquals(0, view.binding.flAnswer.getChildCount());
    }

    @Test
    public void theGrammarOpensOnlyForAQuestionThatHasIt() {
        // The word in p tags is the one that has grammar. The second question's grammar list is
        // empty.
        String withGrammar = "{\"textQuestion\":\"I <p>am</p> here\",\"grammar\":[{\"value\":\"am\",\"grammar\":\"to be\",\"explainGrammar\":\"\"}]}";
        String without = "{\"textQuestion\":\"I go home\",\"grammar\":[]}";
        QuestionView view = new QuestionView(activity);
        Question15View view15 = new Question15View(activity);
        activity.addContentView(view, new android.view.ViewGroup.LayoutParams(-1, -1));
        activity.addContentView(view15, new android.view.ViewGroup.LayoutParams(-1, -1));
        view.setQuestionObject(content(withGrammar));
        view.binding.tvMean.performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        assertNotNull(first);
        view15.setQuestionObject(content(withGrammar));
        view15.findViewById(R.id.tv_hangeul).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        // Each view opens its own dialog, so the latest dialog changes.
        assertNotSame(first, second);

        view.setQuestionObject(content(without));
        view.binding.tvMean.performClick();
        view15.setQuestionObject(content(without));
        view15.findViewById(R.id.tv_hangeul).performClick();
        // Without grammar neither click opens a dialog, so the latest dialog is still the second
        // one.
        assertSame(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aWrongPickResetsAndTheRightOneIsReportedLater() {
        Question30View view = new Question30View(activity);
        activity.addContentView(view, new android.view.ViewGroup.LayoutParams(-1, -1));
        view.setQuestionListener(listener);
        view.setQuestionObject(content("{\"textQuestion\":\"cat\",\"answer\":[\"dog\",\"cat\"],\"audioAnswer\":[\"\",\"\"],\"corectAnswer\":[\"2\"]}"));
        // Idling lets the RecyclerView lay out its rows before their view holders are looked up.
        ShadowLooper.idleMainLooper();
        RecyclerView recycle = view.findViewById(R.id.recycle);

        View wrong = recycle.findViewHolderForAdapterPosition(0).itemView;
        wrong.performClick();
        // A wrong pick disables its row, and the row is clickable again after 500 ms.
        assertFalse(wrong.isClickable());
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(wrong.isClickable());

        recycle.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The right pick reports nothing at once. The report arrives only after the looper
        // advances 1200 ms.
        assertTrue(reported.isEmpty());
        ShadowLooper.idleMainLooper(1200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(List.of("false cat"), reported);
    }
}
