/*
 * Drives the exam flow of MainActivity's graph against the local server that ExamServer runs. Each
 * test opens the preparation panel, starts the exam, and then checks paging, answering, scoring,
 * the countdown, question audio, quitting, saving, resuming or reporting. started() is the shared
 * entry point: it taps the start card, waits until the exam reply has built the pager adapter, and
 * idles the main looper so the first pages settle. setUp and tearDown start and stop a whole host
 * around every test, so each test gets its own activity, request list and server.
 */
package com.tortator.heyenglish.view.fragment.exam;

import static com.tortator.heyenglish.view.fragment.exam.ExamServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.viewmodel.database.question.QuestionDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import java.util.concurrent.TimeUnit;

import practice.QuestionFragment;

/** PrepareExamFragment in MainActivity: start panel, start, answers, submit. */
@RunWith(RobolectricTestRunner.class)
public class ExamRunnerTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own host and an empty
     * paths list.
     */
    private final ExamServer app = new ExamServer();

    @Before
    public void setUp() throws Exception {
        // The host must be started first, because it builds the activity and sets the nav
        // controller that every test uses.
        app.start();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
    }

    /**
     * Returns the exam once its pages exist. The exam reply arrives on the server's thread, so
     * waitFor polls instead of a single idle, and the extra 400 ms lets delayed main-thread work
     * from page setup run.
     */
    private PrepareExamFragment started() {
        Bundle args = new Bundle();
        args.putString("JSON_EXAM", ExamServer.JSON_EXAM);
        args.putInt("POS_CLICK", 0);
        PrepareExamFragment exam = (PrepareExamFragment) app.open(R.id.prepareExamFragment, args);
        // The pager adapter stays null until the server's exam reply has been handled, which is
        // what waitFor checks for.
        exam.getBinding().cardStart.performClick();
        waitFor(() -> exam.getPagerAdapter() != null);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        return exam;
    }

    @Test
    public void startPanelThenStartBuildsThePagesAndCountsDown() {
        Bundle args = new Bundle();
        args.putString("JSON_EXAM", ExamServer.JSON_EXAM);
        args.putInt("POS_CLICK", 0);
        PrepareExamFragment panel = (PrepareExamFragment) app.open(R.id.prepareExamFragment, args);
        // The title comes from the name in JSON_EXAM, and the card reads "Start" because no
        // attempt has been stored yet.
        assertEquals("Test 1", panel.getBinding().txtTitleExam.getText().toString());
        assertEquals("Time: 180 mins", panel.getBinding().txtTime.getText().toString());
        assertEquals("Pass mark: 120", panel.getBinding().txtScorePass.getText().toString());
        assertEquals("Start", panel.getBinding().txtCardStart.getText().toString());
        assertEquals(View.GONE, panel.getBinding().cardSeeResult.getVisibility());

        PrepareExamFragment exam = started();
        // The first recorded request is the exam fetch for id 5. startsWith allows more query
        // parameters after lang=en.
        assertTrue(app.paths.get(0).startsWith("/resapi/Questions/testExam?id=5&lang=en"));
        // Skill, intro, two questions; skill, intro, one question.
        assertEquals(7, exam.getPagerAdapter().getCount());
        // Pages 0 and 1 are the listening skill and its intro, so page 2 is the first question,
        // Q1.
        assertTrue(exam.getPagerAdapter().fragments.get(2) instanceof QuestionFragment);
        // The copy stored on the device holds the reading question 201, so the whole exam reply
        // was stored and not just the first skill.
        assertTrue(QuestionDB.Companion.getObjectItem(exam.requireContext(), "data_json_exam_6").value.contains("\"id\":201"));
        assertEquals(View.VISIBLE, exam.getBinding().tvTime.getVisibility());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // started() has already idled 400 ms, and five seconds more brings the 180-minute clock to
        // 179:55. The first six characters hold minutes:seconds, and trim drops any padding.
        assertEquals("179:55", exam.getBinding().tvTime.getText().toString().substring(0, 6).trim());
    }

    /** Opens page and taps its answer (1-based) of its first content. */
    private static void answer(PrepareExamFragment exam, int page, int answer) {
        exam.getBinding().viewPager.setCurrentItem(page);
        // Idling lets the pager attach the page before its fragment is read from the adapter.
        ShadowLooper.idleMainLooper();
        QuestionFragment question = (QuestionFragment) exam.getPagerAdapter().fragments.get(page);
        // The content's text, then its answers.
        question.getBinding().layoutContent.getChildAt(answer).performClick();
        // The 300 ms idle lets delayed work from the tap, such as moving to the next page, run
        // before the caller checks.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    @Test
    @Config(qualifiers = "w411dp-h3000dp")
    public void answersAreRecordedAndSubmitStoresTheAttemptAndOpensItsCertificate() {
        PrepareExamFragment exam = started();
        // Page 2 is Q1, and answer 2 matches its q_correct of 2, which earns 50 listening points.
        answer(exam, 2, 2);
        // A complete answer moves on to the next page.
        assertEquals(3, exam.getBinding().viewPager.getCurrentItem());
        // Page 3 is Q2, and answer 2 misses its q_correct of 1, so listening ends at 50/100.
        answer(exam, 3, 2);
        // Page 6 is Q3, after the reading skill and intro on pages 4 and 5. Answer 1 is correct,
        // so reading is 50/50 and the total is 100/150.
        answer(exam, 6, 1);
        // Q3 is the last page, so a complete answer has no page to move on to.
        assertEquals(6, exam.getBinding().viewPager.getCurrentItem());
        exam.getBinding().btnSubmit.performClick();
        ShadowLooper.idleMainLooper();

        // The stored attempt's key carries 5 and 7, matching the exam id and the user id that
        // ExamServer puts in the preferences.
        String saved = QuestionDB.Companion.getObjectItem(app.activity, "data_json_object_practice_5_7").value;
        // The wrong choice on Q2 (id 102) is stored as well as the right ones.
        assertTrue(saved.contains("\"id\":102") && saved.contains("\"chooseAnswer\":2"));
        assertEquals(R.id.getCertificateExamFragment, app.nav.getCurrentDestination().getId());
        GetCertificateExamFragment certificate = (GetCertificateExamFragment) app.current();
        assertEquals("50/100", certificate.binding.tvScore1.getText().toString());
        assertEquals("50/50", certificate.binding.tvScore2.getText().toString());
        assertEquals("100/150", certificate.binding.tvTotalScore1.getText().toString());
        // TOPIK II passes at 120.
        assertEquals("Not passed", certificate.binding.tvPassed.getText().toString());

        // The submitted exam shows in the home's history; a tap opens its certificate again.
        app.nav.popBackStack(R.id.homeFragment, false);
        ShadowLooper.idleMainLooper();
        ((ViewGroup) app.activity.findViewById(R.id.rv_his)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        certificate = (GetCertificateExamFragment) app.current();
        assertEquals(5, certificate.idExam);
        assertEquals("100/150", certificate.binding.tvTotalScore1.getText().toString());
    }

    @Test
    public void questionAudioIsDownloadedOnceAndPlayedOnItsPage() {
        PrepareExamFragment exam = started();
        // The audio is expected in the app's files directory, under the name the exam gives it.
        File file = new File(app.activity.getFilesDir(), "exam_audio/0_q1.mp3");
        // ShadowMediaPlayer needs media info registered for a data source before a player can use
        // it: a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        exam.getBinding().viewPager.setCurrentItem(2);
        QuestionFragment question = (QuestionFragment) exam.getPagerAdapter().fragments.get(2);
        // The download runs off the main thread, so the test polls until the page has created its
        // player.
        waitFor(() -> question.getGlobalHelper().mediaPlayer != null);
        // 2048 bytes is the size of the server's audio body, so the file on disk is the downloaded
        // copy.
        assertEquals(2048, file.length());
        assertEquals(DataSource.toDataSource(file.getAbsolutePath()), shadowOf(question.getGlobalHelper().mediaPlayer).getDataSource());

        // Leaving the page stops it; coming back plays the file on the device again.
        exam.getBinding().viewPager.setCurrentItem(3);
        // No idle is needed here, because the player is released as soon as the page changes.
        assertNull(question.getGlobalHelper().mediaPlayer);
        exam.getBinding().viewPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertNotNull(question.getGlobalHelper().mediaPlayer);
        // Two visits still produce one audio request, because the second visit plays the file
        // already on disk.
        assertEquals(1, app.paths.stream().filter(p -> p.equals("/audio/q1.mp3")).count());
    }

    @Test
    public void quitLeavesWithNothingStoredAndSaveKeepsTheAttemptToContinue() {
        PrepareExamFragment exam = started();
        exam.getBinding().imgBack.performClick();
        // Quitting from the dialog ends the attempt without storing it, as the null lookup below
        // shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_quit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.homeFragment, app.nav.getCurrentDestination().getId());
        assertNull(QuestionDB.Companion.getObjectItem(app.activity, "data_json_object_practice_5_7"));

        exam = started();
        answer(exam, 2, 2);
        app.activity.onBackPressed(); // the system back asks too
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.homeFragment, app.nav.getCurrentDestination().getId());
        // Saving stores the attempt, including the choice made on Q1 before back was pressed.
        assertTrue(QuestionDB.Companion.getObjectItem(app.activity, "data_json_object_practice_5_7").value.contains("\"chooseAnswer\":2"));

        // The saved exam continues from the stored copy, at the page it was left on.
        Bundle args = new Bundle();
        // These arguments describe a saved attempt, with idQuestionCurrent 3. The test expects the
        // pager to reopen on that page.
        args.putString("JSON_EXAM", "{\"id\":5,\"statusObjectResult\":1,\"idQuestionCurrent\":3,\"timEnd\":60000}");
        PrepareExamFragment again = (PrepareExamFragment) app.open(R.id.prepareExamFragment, args);
        assertEquals("Continue", again.getBinding().tvSeeResult.getText().toString());
        // An unchanged request count shows that continuing reads the stored copy and never
        // refetches the exam.
        int requests = app.paths.size();
        again.getBinding().cardSeeResult.performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(requests, app.paths.size());
        assertEquals(3, again.getBinding().viewPager.getCurrentItem());
        // This is the first content of Q1, still holding the answer 2 chosen before saving.
        assertEquals(Integer.valueOf(2), again.getPracticeTopik().getQuestions().getSkills().get(0).getParts().get(0).getQuestion().get(0).getContent().get(0).getChooseAnswer());
    }

    @Test
    public void pauseHoldsTheCountdownAndRunningOutSubmits() {
        PrepareExamFragment exam = started();
        // Pausing freezes the displayed time, so it reads the same after five idle seconds.
        exam.getBinding().btnPause.performClick();
        String left = exam.getBinding().tvTime.getText().toString();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(left, exam.getBinding().tvTime.getText().toString());

        // The new limit is shorter than the three seconds idled after resuming, so the time runs
        // out and the exam submits itself onto the certificate.
        exam.setTimeLimit(2000);
        exam.getBinding().btnPause.performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(R.id.getCertificateExamFragment, app.nav.getCurrentDestination().getId());
    }

    @Test
    public void reportSendsTheCurrentQuestionAndItsNote() {
        PrepareExamFragment exam = started();
        // Page 3 is Q2, so the report carries its id 102.
        exam.getBinding().viewPager.setCurrentItem(3);
        exam.getBinding().btnReport.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_note)).setText("a typo");
        dialog.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "Thank you, your report was sent".equals(ShadowToast.getTextOfLatestToast()));
        // The note's space is percent-encoded in the recorded path, and the id is that of the page
        // shown when the report was opened.
        assertTrue(app.paths.contains("/resapi/Questions/errorQuestionReport?id=102&content=a%20typo"));
    }
}
