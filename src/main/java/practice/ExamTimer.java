/*
 * Counts an exam attempt down in one-second steps and, when it ends, writes the attempt back.
 * onTick passes the remaining milliseconds to PrepareExamFragment and redraws its clock. onFinish
 * reads the fragment's practice, current question, position, status and preferences, so all state
 * stays in the fragment and this timer keeps only that reference. onFinish may also be called
 * directly to end early, so it first stops the countdown itself.
 */
package practice;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.google.gson.Gson;
import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.history.ObjectHistoryUnitUser;
import com.tortator.heyenglish.model.exam.ObjectPracticeTopik;
import com.tortator.heyenglish.model.exam.ObjectTopikExam;
import com.tortator.heyenglish.view.fragment.exam.PrepareExamFragment;
import com.tortator.heyenglish.viewmodel.database.question.QuestionDB;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.data.AppPreferences;

import entity.ObjectItem;

/**
 * The exam's countdown: each second it shows the time left and keeps it in timeLimit. When it ends,
 * or when finished early (submit, or save in the quit dialog), it stores the attempt as QuestionDB
 * "data_json_object_practice_<exam id>_<user id>", the record the certificate, the answer list and
 * review read. A saved attempt (statusResult 1) leaves the exam to be continued later; any other
 * is scored, added to the home screen's history and its certificate opened.
 */
public final class ExamTimer extends CountDownTimer {
    public final PrepareExamFragment fragment;
    /** Set when the countdown is stopped by the pause button. */
    public boolean paused;

    public ExamTimer(PrepareExamFragment fragment, long timeLimit) {
        // Ticks every 1000 ms, starting from timeLimit milliseconds.
        super(timeLimit, 1000L);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Stored before the view check, so the time left stays current even while the fragment has
        // no view.
        fragment.setTimeLimit(millisUntilFinished);
        if (fragment.getBinding() != null) {
            // Whole seconds shown as minutes and seconds: 125000 ms is 125 s, shown "02:05".
            // Locale.ROOT keeps ASCII digits, and from 100 minutes up the minutes take three
            // digits.
            long seconds = millisUntilFinished / 1000L;
            fragment.getBinding().tvTime.setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
        }
    }

    @Override
    public void onFinish() {
        // Stops the countdown when onFinish is called directly to end early.
        cancel();
        ObjectPracticeTopik practice = fragment.getPracticeTopik();
        // A detached fragment or a missing practice ends here, with nothing stored and no
        // navigation.
        if (!fragment.isAdded() || practice == null) {
            return;
        }
        Context context = fragment.requireContext();
        ObjectTopikExam.Question exam = fragment.getCurrentQuestion();
        // The current question's id, or the fragment's exam history id when there is no question
        // or the question has no id.
        int examId = exam != null && exam.getId() != null ? exam.getId() : fragment.getExamHistoryId();
        // Written before the saved/submitted split, so both kinds store the whole practice JSON,
        // chosen answers included.
        QuestionDB.Companion.insertItem(context, new ObjectItem("data_json_object_practice_" + examId + "_"
                + fragment.getPreferenceHelper().getUserId(), new Gson().toJson(practice)));
        long now = System.currentTimeMillis();
        // statusResult 1 marks the quit dialog's save; every other value is treated as a submit.
        boolean saved = fragment.getStatusResult() == 1;
        if (exam != null) {
            // Updates the in-memory question: status 1 for a save, else 0, then the page to resume
            // at, the time left in ms, the submit time in ms and the score.
            exam.setStatusObjectResult(saved ? 1 : 0);
            exam.setIdQuestionCurrent(fragment.getCurrentPosition());
            exam.setTimeEnd(fragment.getTimeLimit());
            exam.setTimeDateSubmit(now);
            exam.setScoreAchieve(score(practice));
        }
        if (saved) {
            // A save only leaves the screen: no history entry and no certificate.
            fragment.getNavController().popBackStack();
            return;
        }
        fragment.setStatusResult(0);
        int level = fragment.getPreferenceHelper().prefs.getInt("levelTopikCurrent", 1);
        // The submitted attempt joins the home screen's history (time in seconds), under the key the
        // home reads: the user id when signed in, else the device id.
        AppPreferences prefs = fragment.getPreferenceHelper();
        String key = prefs.getSignInStatus() > 0 ? String.valueOf(prefs.getUserId()) : prefs.getDeviceId();
        List<ObjectHistoryUnitUser> history = fragment.getGlobalHelper().getHistory(fragment.requireActivity(), key);
        Map<String, Object> record = new HashMap<>();
        record.put("id", examId);
        record.put("name", exam != null ? exam.getName() : null);
        record.put("level", level);
        history.add(new ObjectHistoryUnitUser(now / 1000L, record));
        prefs.saveHistoricalExam(new Gson().toJson(history), key);
        // TIME_SUBMIT is in milliseconds, unlike the history entry's seconds.
        Bundle args = new Bundle();
        args.putLong("TIME_SUBMIT", now);
        args.putInt("LEVEL_EXAM", level);
        args.putInt("ID_EXAM", examId);
        fragment.getNavController().navigate(R.id.action_prepareExamFragment_to_getCertificateExamFragment, args);
    }

    /** The points of the contents answered right, as the certificate adds them up. */
    public static int score(ObjectPracticeTopik practice) {
        int score = 0;
        if (practice.getQuestions() == null) {
            return 0;
        }
        // each turns a null list at any level into an empty one, so missing skills, parts,
        // questions or contents add nothing.
        for (ObjectPracticeTopik.Skill skill : each(practice.getQuestions().getSkills())) {
            for (ObjectPracticeTopik.Part part : each(skill.getParts())) {
                for (ObjectPracticeTopik.Question question : each(part.getQuestion())) {
                    for (ObjectPracticeTopik.Content content : each(question.getContent())) {
                        // Counts only contents that have a point value and a correct answer equal
                        // to the chosen one. An unanswered content has a null choice and never
                        // matches. Example: contents worth 2 and 3, with only the first answered
                        // right, give 2.
                        if (content.getQPoint() != null && content.getQCorrect() != null && content.getQCorrect().equals(content.getChooseAnswer())) {
                            score += content.getQPoint();
                        }
                    }
                }
            }
        }
        return score;
    }

    private static <T> List<T> each(List<T> list) {
        return list != null ? list : Collections.<T>emptyList();
    }
}
