/*
 * Drives the lesson pages' click listeners and parse tasks inside a live MainActivity and records
 * what they hand back. Each listener gets a page whose public fields (explainCallback, audioPath,
 * text, items and so on) are set directly. It is then run once, and its effect is read from the
 * shared got list, the global media player or the latest dialog. Many listeners act only after a
 * press animation, so tests advance the main looper clock before checking. They check both what
 * runs at once and what runs after the delay.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.unit.LessonJSONObject;
import com.tortator.heyenglish.view.activity.MainActivity;
import com.tortator.heyenglish.view.fragment.user.TipsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.exam.FlashCardFragment;
import app.layout.ExerciseListFragment;
import app.lesson.ui.ChapterFragment;
import app.lesson.ui.ClickDispatcher;
import app.lesson.ui.ContentClickListener;
import app.lesson.ui.FragmentClickListener;
import app.lesson.ui.DayFragment;
import app.lesson.ui.DetailFragment;
import app.lesson.ui.ExerciseFragment;
import app.lesson.ui.ChapterExplainParseTask;
import app.lesson.ui.SepiaPlayAudioTask;
import app.lesson.ui.DetailPlayAudioTask;
import app.lesson.ui.GrammarClickCallback;
import app.lesson.ui.ExerciseExplainParseTask;
import app.lesson.ui.LessonContentClickAction;
import app.lesson.ui.LessonFragment2;
import app.lesson.ui.LessonOrDeleteClickListener;
import app.lesson.ui.LibraryFragment;
import app.lesson.ui.OverviewFragment;
import app.lesson.ui.ShelfExplainParseTask;
import app.lesson.ui.SepiaFragment;
import app.lesson.ui.ShelfFragment;
import app.lesson.ui.ShelfItemFragment;
import app.lesson.ui.OverviewPlayAudioClickListener;
import app.lesson.ui.ViewClickListener;
import callback.ExplainCallback;

/** The lesson pages' listeners on the pages that use them, in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LessonListenersTest {
    /**
     * Collects every report in call order; tests compare it as a whole and clear it between
     * phases.
     */
    private final List<String> got = new ArrayList<>();
    /**
     * Joins the six callback arguments with "|", so "true|S|C|rest|c.mp3|false" reads as correct,
     * sentence, romaja, rest, audio path and flag.
     */
    private final ExplainCallback recorder = (correct, sentence, romaja, rest, audio, flag) ->
            got.add(correct + "|" + sentence + "|" + romaja + "|" + rest + "|" + audio + "|" + flag);
    private MainActivity activity;

    @Before
    public void setUp() {
        // A fresh, fully started activity per test, so pages added later have a real fragment
        // manager and window.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A view on screen to press; each press animates its own view. */
    private View view() {
        View view = new View(activity);
        // The view must be attached to the window, or its press animation has nothing to run on.
        activity.addContentView(view, new ViewGroup.LayoutParams(10, 10));
        return view;
    }

    private <T extends Fragment> T add(T fragment) {
        // commitNow runs the transaction at once, so the fragment's view and helpers exist when
        // the next line uses them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static LessonJSONObject.Content content(String json) {
        return new Gson().fromJson(json, LessonJSONObject.Content.class);
    }

    private void afterPress() {
        // Moves the paused main looper clock 500 ms forward, which runs callbacks the press
        // animations posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void explanationsAreParsedAndReportedToThePageCallback() {
        // The markers split the entry: "{{S}}((C))rest" gives sentence S, romaja C and rest
        // "rest"; statusCorrect 1 becomes true.
        LessonJSONObject.Content full = content("{\"explain\":[\"{{S}}((C))rest\"],\"statusCorrect\":1}");
        // With no markers the whole entry lands in rest and sentence and romaja stay empty;
        // statusCorrect 0 becomes false.
        LessonJSONObject.Content plain = content("{\"explain\":[\"only\"],\"statusCorrect\":0}");
        ChapterFragment chapter = new ChapterFragment();
        chapter.explainCallback = recorder;
        chapter.audioPath = "c.mp3";
        new ChapterExplainParseTask(full, chapter).execute();
        ShelfFragment shelf = new ShelfFragment();
        shelf.explainCallback = recorder;
        shelf.audioPath = "s.mp3";
        new ShelfExplainParseTask(plain, shelf).execute();
        // The parse tasks report synchronously, so the list already holds both results in
        // execution order.
        assertEquals(Arrays.asList("true|S|C|rest|c.mp3|false", "false|||only|s.mp3|false"), got);
        got.clear();

        // The check cards of the exercise, lesson and article pages report after the press animation.
        ExerciseFragment exercise = new ExerciseFragment();
        exercise.content = full;
        exercise.explainCallback = recorder;
        exercise.audioPath = "e.mp3";
        new ClickDispatcher(exercise, 0).onClick(view());
        LessonFragment2 lesson = new LessonFragment2();
        lesson.explainCallback = recorder;
        lesson.audioPath = "l.mp3";
        // The lesson's action runs right on the press, which is why "action" appears before the
        // animation delay passes.
        lesson.action = () -> got.add("action");
        new ContentClickListener(lesson, full).onClick(view());
        DayFragment day = new DayFragment();
        day.explainCallback = recorder;
        day.audioPath = "d.mp3";
        new LessonOrDeleteClickListener(day, plain, 0).onClick(view());
        // None of the three check cards has reported yet; their explanations wait for the
        // animation.
        assertEquals(Arrays.asList("action"), got);
        afterPress();
        // After the delay the three reports arrive in press order, each carrying its own page's
        // audio path.
        assertEquals(Arrays.asList("action", "true|S|C|rest|e.mp3|false", "true|S|C|rest|l.mp3|false", "false|||only|d.mp3|false"), got);
        got.clear();

        // An empty explain list gives empty parts, as no list does.
        LessonJSONObject.Content empty = content("{\"explain\":[],\"statusCorrect\":1}");
        new ShelfExplainParseTask(empty, shelf).execute();
        new ChapterExplainParseTask(empty, chapter).execute();
        new ExerciseExplainParseTask(empty, exercise).execute();
        new LessonContentClickAction(day, empty).execute();
        // With statusCorrect 1 every result is true and all text parts are empty; the day page
        // reports through LessonContentClickAction with its d.mp3 path.
        assertEquals(Arrays.asList("true||||s.mp3|false", "true||||c.mp3|false", "true||||e.mp3|false", "true||||d.mp3|false"), got);
    }

    @Test
    public void questionAudioPlaysThroughGlobalHelperWhileTheItemShowsPlaying() {
        String path = "https://x/q.mp3";
        // The shadow player needs media info registered for this source: 1000 ms long, no prepare
        // delay, so completion comes after one second of looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        SepiaFragment sepia = add(new SepiaFragment());
        sepia.text = path;
        new SepiaPlayAudioTask(sepia).execute();
        OverviewFragment overview = add(new OverviewFragment());
        overview.text = path;
        new OverviewPlayAudioClickListener(overview).onClick(view());
        DetailFragment detail = add(new DetailFragment());
        detail.path = path;
        new DetailPlayAudioTask(detail).execute();
        ShelfItemFragment shelfItem = add(new ShelfItemFragment());
        shelfItem.sentence = path;
        shelfItem.speedClickCount = 2;
        new ViewClickListener(shelfItem, 0).onClick(view());
        // This page has no sentence set, so its press plays nothing and leaves the helper's player
        // unset.
        ShelfItemFragment silent = add(new ShelfItemFragment());
        new ViewClickListener(silent, 0).onClick(view());

        // While playing, each page marks item 0 as selected.
        assertEquals(Arrays.asList(0, 0, 0, 0), Arrays.asList(sepia.selectedIndex, overview.selectedIndex, detail.selectedIndex, shelfItem.selectedIndex));
        for (base.BaseFragment page : Arrays.asList(sepia, overview, detail, shelfItem)) {
            // Each page's global helper player was given the same source, which shows playback
            // went through that helper.
            assertEquals(DataSource.toDataSource(path), shadowOf(page.getGlobalHelper().mediaPlayer).getDataSource());
        }
        assertNull(silent.getGlobalHelper().mediaPlayer);
        assertEquals(-1, silent.selectedIndex);
        // 1500 ms passes the 1000 ms track, so completion resets every selection back to -1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(Arrays.asList(-1, -1, -1, -1), Arrays.asList(sepia.selectedIndex, overview.selectedIndex, detail.selectedIndex, shelfItem.selectedIndex));
    }

    @Test
    public void tappedGrammarValueOpensTheGrammarPopup() {
        LibraryFragment library = add(new LibraryFragment());
        GrammarClickCallback callback = new GrammarClickCallback(content("{\"grammar\":[{\"value\":\"[ab]\",\"grammar\":\"G\"}]}"), library);
        // "other" matches no grammar value, so no dialog is opened.
        callback.execute("other");
        assertNull(ShadowDialog.getLatestDialog());
        callback.execute("[ab]");
        // The popup's tv_value shows the matched grammar value.
        TextView value = ShadowDialog.getLatestDialog().findViewById(R.id.tv_value);
        assertEquals("[ab]", value.getText().toString());
    }

    @Test
    public void pressedViewsDispatchTheirActionAfterTheAnimation() {
        ExerciseListFragment list = add(new ExerciseListFragment());
        list.onReset = () -> got.add("reset");
        // With an empty item list the press still resets but opens no exercise dialog.
        new ClickDispatcher(list, 1).onClick(view());
        afterPress();
        assertNull(ShadowDialog.getLatestDialog());
        list.items.addAll(Arrays.asList("e1", "e2"));
        new ClickDispatcher(list, 1).onClick(view());
        afterPress();
        // With two items the list dialog holds one row per item.
        AlertDialog exercises = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, exercises.getListView().getAdapter().getCount());
        // Both presses called onReset, with or without items.
        assertEquals(Arrays.asList("reset", "reset"), got);

        // The delete button runs the delete first, then closes its dialog.
        AlertDialog confirm = new AlertDialog.Builder(activity).setMessage("delete?").show();
        // Index 1 with an action and a dialog is the delete path; the action runs at once, before
        // any animation delay.
        new LessonOrDeleteClickListener((callbacks.Action) () -> got.add("deleted"), confirm, 1).onClick(view());
        assertEquals("deleted", got.get(2));
        assertFalse(confirm.isShowing());

        TipsFragment tips = add(new TipsFragment());
        // The close press only starts the animation; the fragment is removed after the delay.
        tips.requireView().findViewById(R.id.btn_close).performClick();
        assertTrue(tips.isAdded());
        afterPress();
        assertFalse(tips.isAdded());

        // A flash card hands on its typed text only while input is on and there is text.
        FlashCardFragment card = new FlashCardFragment();
        card.textCallback = text -> got.add("typed " + text);
        card.active = true;
        card.inputText = "abc";
        // inputEnabled is still off, so nothing is handed on and the list keeps its three entries.
        new FragmentClickListener(card, 1).onClick(view());
        assertEquals(3, got.size());
        card.inputEnabled = true;
        new FragmentClickListener(card, 1).onClick(view());
        // With input on and text present, the text is handed on and the card is switched off.
        assertEquals("typed abc", got.get(3));
        assertFalse(card.active);
    }
}
