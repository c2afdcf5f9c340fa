package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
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
    // The home screen, which every start shows first, asks the server for its ads: here a closed
    // port of this machine stands for the server.
    @BeforeClass
    public static void pointTheServerHere() {
        System.setProperty("api.host", "http://127.0.0.1:1/");
    }

    @AfterClass
    public static void clearServer() {
        System.clearProperty("api.host");
    }

    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final GlobalHelper helper = new GlobalHelper();
    private final List<Object> got = new ArrayList<>();

    @Test
    public void aSyncedLessonsDownloadedAudioIsPlayedInsteadOfTheUrl() throws IOException {
        String url = "https://files.example/u1/a.mp3";
        assertEquals(url, helper.resolvePath(activity, "12", url));
        try (FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), "a.mp3"))) {
            out.write(1);
        }
        // The file alone is not enough: the lesson's download must have finished.
        assertEquals(url, helper.resolvePath(activity, "12", url));
        new AppPreferences(activity).addSyncedLesson("12");
        assertEquals(new File(activity.getFilesDir(), "a.mp3").getAbsolutePath(), helper.resolvePath(activity, "12", url));
        assertEquals("", helper.resolvePath(activity, "12", ""));
    }

    @Test
    public void playAudioPlaysThePathThenRunsTheAction() {
        String path = "https://files.example/a.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        helper.playAudio(activity, path, 1.2f, () -> got.add("done"));
        MediaPlayer player = helper.mediaPlayer;
        assertEquals(DataSource.toDataSource(path), shadowOf(player).getDataSource());
        ShadowLooper.idleMainLooper();
        assertTrue(player.isPlaying());
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(List.of("done"), got);

        // A source that cannot be opened ends at once, and the next call frees the old player.
        ShadowMediaPlayer.addException(DataSource.toDataSource("bad"), new IOException("no"));
        helper.playAudio(activity, "bad", () -> got.add("failed"));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(List.of("done", "failed"), got);
    }

    @Test
    public void rulesOfQuestionTypesLevelsAndDays() {
        assertEquals(10, helper.getQuestionType("question_10"));
        assertEquals(0, helper.getQuestionType("40"));
        assertEquals(0, helper.getQuestionType(null));
        assertEquals(0, helper.getLevelIndex(99));
        assertEquals(102, helper.getLevelIndex(1500));
        assertEquals(105, helper.getLevelIndex(20000));
        assertEquals(50, helper.getProgress(1500, 5));
        assertEquals(100, helper.getProgress(10000, 5));
        assertEquals(2, helper.getDayIndex("Monday"));
        assertEquals(8, helper.getDayIndex("8"));
    }

    @Test
    public void historyIsReadFromTheStoredList() {
        new AppPreferences(activity).saveHistoricalExam("[{\"time\":5},{\"time\":0}]", "7");
        assertEquals(5L, helper.getHistory(activity, "7").get(0).getTime());
        assertEquals(2, helper.getHistory(activity, "7").size());
        assertTrue(helper.getHistory(activity, "8").isEmpty());
    }

    @Test
    public void shareBitmapOffersTheSavedImage() {
        helper.shareBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), activity);
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertTrue(new File(activity.getCacheDir(), "share/achievement.png").length() > 0);
    }

    @Test
    public void grammarDialogShowsThePointAndCloses() {
        helper.openGrammarDialog(activity, "[ab]", "<b>ab</b>", "explained", new AppPreferences(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("[ab]", ((TextView) dialog.findViewById(R.id.tv_value)).getText().toString());
        assertEquals("ab", ((TextView) dialog.findViewById(R.id.tv_grammar)).getText().toString());
        assertEquals("explained", ((TextView) dialog.findViewById(R.id.tv_explain)).getText().toString());
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noteDialogSendsATrimmedNoteAndAlwaysCloses() {
        helper.showNoteDialog(activity, got::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_note)).setText("  hi ");
        dialog.findViewById(R.id.btn_submit).performClick();
        assertFalse(dialog.isShowing());

        helper.showNoteDialog(activity, got::add);
        Dialog blank = ShadowDialog.getLatestDialog();
        ((EditText) blank.findViewById(R.id.edt_note)).setText("   ");
        blank.findViewById(R.id.btn_submit).performClick();
        assertFalse(blank.isShowing());
        assertEquals(List.of("hi"), got);
    }

    @Test
    public void choiceDialogReportsTheValuePickedWhenItCloses() {
        helper.showChoiceDialog(activity, "Voice", "Female", "Male", 0, got::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.rd_one)).isChecked());
        dialog.findViewById(R.id.rd_two).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(((RadioButton) dialog.findViewById(R.id.rd_one)).isChecked());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(1), got);

        helper.showOptionDialog(activity, "Voice", "Female", "Male", got::add);
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.rd_one).performClick();
        assertFalse(options.isShowing());
        assertEquals(List.of(1, 0), got);
    }

    @Test
    public void notifyDialogReportsEachSwitch() {
        helper.showNotifyDialog(activity, 1, 0, 1, (type, status) -> got.add(type + ":" + status));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((SwitchCompat) dialog.findViewById(R.id.sc_notify_email)).isChecked());
        dialog.findViewById(R.id.sc_notify_phone).performClick();
        dialog.findViewById(R.id.sc_notify_study).performClick();
        assertEquals(List.of("1:1", "2:0"), got);
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void achievementIconExists() {
        Context context = activity;
        assertTrue(context.getResources().getIdentifier(helper.getAchievementIconName(32), "drawable", context.getPackageName()) != 0);
        assertEquals("You have collected 20 trophies", helper.getAchievementText(context, 32, false).toString());
    }
}
