/*
 * Builds a MainActivity through Robolectric for each test and drives GlobalHelper's audio, lookup
 * and dialog helpers against it. Audio goes through ShadowMediaPlayer, whose registered media info
 * and exceptions decide what a data source does. ShadowLooper is idled so that posted completion
 * and dialog callbacks run before the asserts, and got records whatever the callbacks deliver.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GlobalHelperTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a freshly set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final GlobalHelper helper = new GlobalHelper();
    private final List<Object> got = new ArrayList<>();

    @Test
    public void aSyncedLessonsDownloadedAudioIsPlayedInsteadOfTheUrl() throws IOException {
        String url = "https://files.example/u1/a.mp3";
        // With no local file, the URL is returned as it is.
        assertEquals(url, helper.resolvePath(activity, "12", url));
        try (FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), "a.mp3"))) {
            out.write(1);
        }
        // The file alone is not enough: the lesson's download must have finished.
        assertEquals(url, helper.resolvePath(activity, "12", url));
        new AppPreferences(activity).addSyncedLesson("12");
        // The local path reuses the URL's file name under the files directory.
        assertEquals(new File(activity.getFilesDir(), "a.mp3").getAbsolutePath(), helper.resolvePath(activity, "12", url));
        assertEquals("", helper.resolvePath(activity, "12", ""));
    }

    @Test
    public void playAudioPlaysThePathThenRunsTheAction() {
        String path = "https://files.example/a.mp3";
        // The media info gives the source a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        helper.playAudio(activity, path, 1.2f, () -> got.add("done"));
        MediaPlayer player = helper.mediaPlayer;
        assertEquals(DataSource.toDataSource(path), shadowOf(player).getDataSource());
        // The first idle lets preparation finish and playback start.
        ShadowLooper.idleMainLooper();
        assertTrue(player.isPlaying());
        // Idling 1100 ms runs past the 1000 ms end, so the completion action fires once.
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(List.of("done"), got);

        // A source that cannot be opened ends at once, and the next call frees the old player.
        ShadowMediaPlayer.addException(DataSource.toDataSource("bad"), new IOException("no"));
        helper.playAudio(activity, "bad", () -> got.add("failed"));
        // END is the shadow's state for a released player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(List.of("done", "failed"), got);
    }

    @Test
    public void rulesOfQuestionTypesLevelsAndDays() {
        // The number after question_ is the type, and null gives 0.
        assertEquals(10, helper.getQuestionType("question_10"));
        assertEquals(0, helper.getQuestionType(null));
        // Scores map to fixed indices: 99 to 0, 1500 to 102 and 20000 to 105.
        assertEquals(0, helper.getLevelIndex(99));
        assertEquals(102, helper.getLevelIndex(1500));
        assertEquals(105, helper.getLevelIndex(20000));
        assertEquals(50, helper.getProgress(1500, 5));
        assertEquals(100, helper.getProgress(10000, 5));
        // A day name maps to its index, 2 for Monday, and a numeric string is taken as its own
        // value.
        assertEquals(2, helper.getDayIndex("Monday"));
        assertEquals(8, helper.getDayIndex("8"));
    }

    @Test
    public void grammarDialogShowsThePointAndCloses() {
        helper.openGrammarDialog(activity, "[ab]", "<b>ab</b>", "explained", new AppPreferences(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("[ab]", ((TextView) dialog.findViewById(R.id.tv_value)).getText().toString());
        // The grammar text is rendered as HTML, so the bold tags do not appear in the shown text.
        assertEquals("ab", ((TextView) dialog.findViewById(R.id.tv_grammar)).getText().toString());
        assertEquals("explained", ((TextView) dialog.findViewById(R.id.tv_explain)).getText().toString());
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aBlankNoteIsNotSentButTheDialogCloses() {
        helper.showNoteDialog(activity, got::add);
        Dialog blank = ShadowDialog.getLatestDialog();
        ((EditText) blank.findViewById(R.id.edt_note)).setText("   ");
        // Whitespace-only text counts as blank.
        blank.findViewById(R.id.btn_submit).performClick();
        assertFalse(blank.isShowing());
        assertTrue(got.isEmpty());
    }

    @Test
    public void radioPickerReportsTheValuePickedWhenItCloses() {
        helper.showChoiceDialog(activity, "Voice", "Female", "Male", 0, got::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.rd_one)).isChecked());
        dialog.findViewById(R.id.rd_two).performClick();
        assertFalse(dialog.isShowing());
        // The choice is delivered only after the main looper runs, so the dialog is already closed
        // when the listener gets index 1.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(1), got);
    }
}
