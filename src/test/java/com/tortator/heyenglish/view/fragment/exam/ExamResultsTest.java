/*
 * Checks how a stored exam attempt is shown after submission. setUp starts an ExamServer and edits
 * the exam JSON that ExamServer.exam returns, adding chosen answers and an audio text. It stores
 * the result in QuestionDB under the key for exam 5, and certificate() opens
 * GetCertificateExamFragment with an exam id and level as arguments. The tests read scores and the
 * pass text from that fragment's binding. They then follow its answer button to the answer list, a
 * question under review and that question's explanation card.
 */
package com.tortator.heyenglish.view.fragment.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.fragment.exam.answer.AnswerExamQuestionFragment;
import com.tortator.heyenglish.viewmodel.database.question.QuestionDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.exam.FlashCardFragment;
import entity.ObjectItem;
import practice.QuestionFragment;
import result.ResultFragment;

/** A stored attempt: its certificate, its answer list, and a question of it in review. */
@RunWith(RobolectricTestRunner.class)
public class ExamResultsTest {
    /**
     * Its activity is the context for database writes, open navigates to a destination and returns
     * the fragment shown, and current returns whichever fragment is on screen.
     */
    private final ExamServer app = new ExamServer();
    /**
     * Kept so a test can store an edited copy under another exam's key.
     */
    private String attempt;

    @Before
    public void setUp() throws Exception {
        // The harness starts first because the insert below uses its activity as context.
        app.start();
        // Answered: the first listening question right, the second wrong, the reading one right.
        // The second also has an audio text.
        attempt = ExamServer.exam("http://127.0.0.1/audio/")
                .replace("\"title\":\"Q2\",", "\"title\":\"Q2\",\"general\":{\"g_text_audio\":\"Hi\"},")
                .replace("\"q_correct\":2,", "\"q_correct\":2,\"chooseAnswer\":2,")
                .replace("\"q_correct\":1,\"q_point\":50,\"explain\"", "\"q_correct\":1,\"chooseAnswer\":2,\"q_point\":50,\"explain\"")
                .replace("\"q_correct\":1,\"q_point\":50}", "\"q_correct\":1,\"chooseAnswer\":1,\"q_point\":50}");
        // Each replace above matches one exact piece of the exam text, and String.replace leaves
        // the text as it was when nothing matches. A change to that text would therefore quietly
        // drop an answer. The key carries the exam id, as the _6_7 row used with certificate(6, 2)
        // shows.
        QuestionDB.Companion.insertItem(app.activity, new ObjectItem("data_json_object_practice_5_7", attempt));
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, whether it passed or failed, so the harness never outlives its
        // test.
        app.stop();
    }

    private GetCertificateExamFragment certificate(int examId, int level) {
        Bundle args = new Bundle();
        args.putInt("ID_EXAM", examId);
        args.putInt("LEVEL_EXAM", level);
        args.putLong("TIME_SUBMIT", 0L);
        return (GetCertificateExamFragment) app.open(R.id.getCertificateExamFragment, args);
    }

    @Test
    public void certificateScoresTheStoredAttemptAndAMissingOneShowsTheError() {
        GetCertificateExamFragment shown = certificate(5, 1);
        // Listening has two 50-point questions and only the first was answered right, giving
        // 50/100. Reading's single question gives 50/50, and the total is 100/150.
        assertEquals("50/100", shown.binding.tvScore1.getText().toString());
        assertEquals("50/50", shown.binding.tvScore2.getText().toString());
        assertEquals("100/150", shown.binding.tvTotalScore1.getText().toString());
        assertEquals("Passed", shown.binding.tvPassed.getText().toString());
        assertEquals(View.GONE, shown.binding.tvW.getVisibility());

        // Level 2 passes on the total shown, written points included: 100 + 30 of 180.
        QuestionDB.Companion.insertItem(app.activity, new ObjectItem("data_json_object_practice_6_7", attempt.replace("]}}",
                ",{\"type\":\"write\",\"parts\":[{\"question\":[{\"id\":301,\"content\":[{\"q_correct\":1,\"chooseAnswer\":1,\"q_point\":30}]}]}]}]}}")));
        shown = certificate(6, 2);
        assertEquals("130/180", shown.binding.tvTotalScore1.getText().toString());
        assertEquals("Passed", shown.binding.tvPassed.getText().toString());

        // Exam 9 has no stored attempt, so the fragment shows the error toast instead of scores.
        certificate(9, 1);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerListShowsTheSkillAndATapReviewsThatQuestionWithItsExplanations() {
        // Opened at level 2; the answer list appears once the looper has run the navigation.
        certificate(5, 2).binding.btnAnswer.performClick();
        ShadowLooper.idleMainLooper();
        AnswerExamQuestionFragment answers = (AnswerExamQuestionFragment) app.current();
        assertEquals("Listening", answers.getBinding().tvTitle.getText().toString());
        assertEquals("Listen and choose", answers.getBinding().tabLayout.getTabAt(0).getText().toString());
        // The first child fragment is the page for the first tab, the listening part.
        ResultFragment part = (ResultFragment) answers.getChildFragmentManager().getFragments().get(0);
        RecyclerView summary = part.binding.rcvSummary;
        assertEquals("50/100", ((TextView) summary.getChildAt(0).findViewById(R.id.txt_item_phienam_result)).getText().toString());
        assertEquals(View.VISIBLE, part.binding.listView.getVisibility());
        // Two cards, one for each listening question.
        assertEquals(2, part.binding.listView.getAdapter().getItemCount());
        // A holder that showed an unanswered card shows an answered one with the card's background.
        RecyclerView.Adapter<RecyclerView.ViewHolder> cards = (RecyclerView.Adapter<RecyclerView.ViewHolder>) part.binding.listView.getAdapter();
        RecyclerView.ViewHolder holder = cards.createViewHolder(part.binding.listView, 0);
        // Setting -1 marks the first question unanswered for this bind only. The same holder is
        // then rebound to the answered second card, so a background left over from the first bind
        // would fail the last assertion.
        part.questions.get(0).setSelectedAnswer(-1);
        cards.bindViewHolder(holder, 0);
        assertTrue(holder.itemView.findViewById(R.id.card_view).getBackground() instanceof GradientDrawable);
        cards.bindViewHolder(holder, 1);
        assertFalse(holder.itemView.findViewById(R.id.card_view).getBackground() instanceof GradientDrawable);

        // The second card opens review on pager page 3, labelled "Sentence\n2/3"; pager positions
        // and question numbers are counted differently.
        part.binding.listView.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        PrepareExamFragment review = (PrepareExamFragment) app.current();
        assertTrue(review.isShowAnswer());
        assertEquals(3, review.getBinding().viewPager.getCurrentItem());
        assertEquals("Sentence\n2/3", review.getBinding().tvQuestion.getText().toString());
        // Moves the main looper on two seconds so that posted and delayed work has run before the
        // page's fragment is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        QuestionFragment question = (QuestionFragment) review.getPagerAdapter().fragments.get(3);
        TabLayout sheet = question.getBinding().bottomSheet.tabLayout;
        assertEquals(View.VISIBLE, question.getBinding().bottomSheet.root.getVisibility());
        // The Audio text tab comes first because setUp gave Q2 a g_text_audio; Explain follows it.
        assertEquals("Audio text", sheet.getTabAt(0).getText().toString());
        assertEquals("Explain", sheet.getTabAt(1).getText().toString());

        // The explanation card: the subtitle first (English), then the content's explanation.
        review.getBinding().btnExplain.performClick();
        ShadowLooper.idleMainLooper();
        // The card sits in frame_explain inside the review fragment's own child manager, not the
        // activity's.
        FlashCardFragment card = (FlashCardFragment) review.getChildFragmentManager().findFragmentById(R.id.frame_explain);
        assertEquals(2, card.adapter.getCount());
        assertEquals("Subtitle", card.adapter.getPageTitle(0));
        assertEquals("Explanation", card.adapter.getPageTitle(1));

        // A later page, not yet made, is labelled with its own number.
        review.getBinding().viewPager.setCurrentItem(6);
        ShadowLooper.idleMainLooper();
        // Page 6 holds the reading question, which is labelled 3/3.
        assertEquals("Sentence\n3/3", review.getBinding().tvQuestion.getText().toString());
    }
}
