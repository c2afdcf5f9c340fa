/*
 * Drives the test-out quiz end to end under Robolectric. quiz() stores a lesson whose contents
 * array holds the given question JSON and builds a TestOutContentView on a running MainActivity.
 * That view's listener writes each finish or out-of-lives call into results, and the view is
 * attached and the main looper idled, so the first question is in place. Each test then treats the
 * last matching child of the quiz container as the current question or check panel and clicks
 * through it. Finally it asserts on results, the heart images and the stored preferences.
 */
package app.testout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.activity.MainActivity;
import com.tortator.heyenglish.viewmodel.database.LessonDB;

import java.util.ArrayList;
import java.util.List;

import app.data.AppPreferences;
import app.layout.ChoiceQuestionView;
import app.layout.QuestionView;
import app.layout.Question15View;
import app.layout.Question18View;
import app.lesson.TestOutResultListener;
import app.lesson.LessonDBItem;
import app.question.QuestionCheckView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The test-out quiz in MainActivity, on data stored as the download stores it. */
@RunWith(RobolectricTestRunner.class)
public class TestOutQuizTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own fully set-up
     * MainActivity to host the quiz views.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Only the listener in quiz() fills this list. Empty means the quiz has neither finished nor
     * run out of lives, and the stepping loop in the first test stops on the first entry.
     */
    private final List<String> results = new ArrayList<>();

    private TestOutContentView quiz(String contents) {
        // The lesson row is stored before the view exists and before setId below gives it its id,
        // so it is already in place whenever the view reads it.
        LessonDB.INSTANCE.insertLesson(activity, new LessonDBItem("HeyE_12", "{\"_url_\":\"\",\"contents\":[" + contents + "]}"));
        TestOutContentView view = new TestOutContentView(activity, activity, new TestOutResultListener() {
            @Override
            public void onTestFinished(int count, int totalLives, boolean pass, List<String> keyIds, int maxLives, int failScore) {
                results.add("finished " + count);
            }

            @Override
            public void onOutOfLives() {
                results.add("out of lives");
            }
        });
        // -1 is MATCH_PARENT for both sides, so the quiz fills the window and its question views
        // get laid out and can be clicked.
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        view.setId("12");
        // Runs the posted work so the first question is shown before the caller looks for it.
        ShadowLooper.idleMainLooper();
        return view;
    }

    /**
     * Scans backwards, so among several matches it returns the last-added, topmost one, and it
     * returns null when nothing matches. Given View.class it returns the last child, which is how
     * the loop picks the current question.
     */
    private static View child(ViewGroup group, Class<?> type) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(group.getChildAt(i))) {
                return group.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void mixedQuestionsRunToTheResultAndAWrongAnswerCostsALife() {
        // Five questions of kinds 1, 10, 15, 18 and 30. The assertions below expect three graded
        // answers, two right and one wrong, and a finish count of 5.
        TestOutContentView view = quiz("{\"kindDesc\":\"1\",\"textQuestion\":\"cat\",\"answer\":[\"dog\",\"cat\"],\"corectAnswer\":[\"2\"]},"
                + "{\"kindDesc\":\"10\",\"textQuestion\":\"Toi la\",\"answer\":[\"I\",\"am\"]},"
                + "{\"kindDesc\":\"15\",\"textQuestion\":\"ab\"},"
                + "{\"kindDesc\":\"18\",\"explain\":[\"{{hello}}((he-lo))xin chao\"]},"
                + "{\"kindDesc\":\"30\"}");
        RelativeLayout container = TestOutContentView.containerOf(view);
        List<Boolean> checks = new ArrayList<>();
        // At most one step per question, and it stops as soon as the listener has reported.
        for (int step = 0; step < 5 && results.isEmpty(); step++) {
            View question = child(container, View.class);
            if (question instanceof ChoiceQuestionView) {
                ((ChoiceQuestionView) question).getBinding().flowLayout.getChildAt(1).performClick();
            } else if (question instanceof QuestionView) {
                // The tiles in the answer's order (flChoose holds them shuffled).
                ((QuestionView) question).answerItemViews.get(0).performClick();
                ((QuestionView) question).answerItemViews.get(1).performClick();
                // The check only grades once both tiles are placed.
                question.findViewById(R.id.btn_check).performClick();
            } else if (question instanceof Question15View) {
                // Nothing is drawn and a network is up, so each character counts wrong.
                question.findViewById(R.id.tv_continue).performClick();
                // Two continues, one for each of the two characters of "ab".
                question.findViewById(R.id.tv_continue).performClick();
            } else if (question instanceof Question18View) {
                question.findViewById(R.id.btn_check).performClick();
                question.findViewById(R.id.btn_check).performClick();
            }
            // The panel is only there after a graded answer. Steps that end without it add nothing
            // to checks.
            View panel = child(container, QuestionCheckView.class);
            if (panel != null) {
                // Child 0 of the panel is read as the verdict and compared with the answer_right
                // text; child 2 is then clicked to move on.
                checks.add(((TextView) ((ViewGroup) panel).getChildAt(0)).getText().toString().equals(activity.getString(R.string.answer_right)));
                ((ViewGroup) panel).getChildAt(2).performClick();
            }
            // Lets the next question, or the finish callback, run before the loop condition is
            // tested again.
            ShadowLooper.idleMainLooper();
        }

        assertEquals(List.of("finished 5"), results);
        assertEquals(3, checks.size());
        assertEquals(2, checks.stream().filter(right -> right).count());
        ImageView heart2 = container.findViewById(R.id.heart2);
        ImageView heart3 = container.findViewById(R.id.heart3);
        // The single wrong answer cost exactly one heart: heart2 still comes from ic_heart while
        // heart3 comes from ic_heart_none. getCreatedFromResId tells which resource each drawable
        // was loaded from.
        assertEquals(R.drawable.ic_heart, shadowOf(heart2.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_heart_none, shadowOf(heart3.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theSettingsSheetAppliesWhenClosedAndQuitAsksFirst() {
        // A single kind-5 question with a meaning line. tvMean shows that line while translations
        // are on.
        TestOutContentView view = quiz("{\"kindDesc\":\"5\",\"textQuestion\":\"cat\",\"meanQuestion\":\"con meo\",\"answer\":[\"cat\"]}");
        RelativeLayout container = TestOutContentView.containerOf(view);
        ChoiceQuestionView question = (ChoiceQuestionView) child(container, ChoiceQuestionView.class);
        assertEquals(View.VISIBLE, question.getBinding().tvMean.getVisibility());

        container.findViewById(R.id.btn_more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((SwitchCompat) sheet.findViewById(R.id.sc_translation)).setChecked(false);
        ((SeekBar) sheet.findViewById(R.id.sb_font_size)).setProgress(2);
        // The switch and seek bar changes are read back only after close. A new AppPreferences
        // then reads the stored values, and tvMean going GONE shows the open question was updated
        // too.
        sheet.findViewById(R.id.btn_close).performClick();
        ShadowLooper.idleMainLooper();
        AppPreferences prefs = new AppPreferences(activity);
        assertFalse(prefs.isShowTranslation());
        assertEquals(2, prefs.getFontSizeChange());
        assertEquals(View.GONE, question.getBinding().tvMean.getVisibility());

        // Quit only opens a confirmation; the activity keeps running until rd_one in that dialog
        // is clicked.
        container.findViewById(R.id.btn_quit).performClick();
        assertFalse(activity.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.rd_one).performClick();
        assertTrue(activity.isFinishing());
    }
}
