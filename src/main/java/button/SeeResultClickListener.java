/*
 * Chooses from the fragment's status whether a tap opens the certificate or resumes an attempt
 * kept as Gson JSON in the local question store. Resuming hands the fragment the parsed exam, the
 * time left and the start page, then setupPages builds the pages, and only after that does the
 * status switch to in progress.
 */
package button;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.exam.ObjectPracticeTopik;
import com.tortator.heyenglish.model.exam.ObjectTopikExam;
import com.tortator.heyenglish.view.fragment.exam.PrepareExamFragment;
import com.tortator.heyenglish.viewmodel.database.question.QuestionDB;

import entity.ObjectItem;

/**
 * The second card of the exam's start panel. For a submitted exam (status 0): opens its
 * certificate. For a saved one (status 1): continues the stored attempt where it was left, with the
 * time it had left; without a stored attempt the exam starts afresh.
 */
public final class SeeResultClickListener implements View.OnClickListener {
    public final PrepareExamFragment fragment;
    public final int type;

    public SeeResultClickListener(PrepareExamFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        ObjectTopikExam.Question exam = fragment.getCurrentQuestion();
        // No exam or no id: the tap does nothing, and no error panel is shown.
        if (exam == null || exam.getId() == null) {
            return;
        }
        if (fragment.getStatusResult() == 0) {
            Bundle args = new Bundle();
            args.putLong("TIME_SUBMIT", exam.getTimeDateSubmit());
            // The level defaults to 1 when none is stored.
            args.putInt("LEVEL_EXAM", fragment.getPreferenceHelper().prefs.getInt("levelTopikCurrent", 1));
            args.putInt("ID_EXAM", exam.getId());
            fragment.getNavController().navigate(R.id.action_prepareExamFragment_to_getCertificateExamFragment, args);
            return;
        }
        // The key joins exam id and user id, e.g. exam 12 and user u7 give
        // data_json_object_practice_12_u7, so each user keeps one attempt per exam.
        ObjectItem item = QuestionDB.Companion.getObjectItem(fragment.requireContext(),
                "data_json_object_practice_" + exam.getId() + "_" + fragment.getPreferenceHelper().getUserId());
        ObjectPracticeTopik practice = null;
        // Malformed stored JSON is swallowed here and then handled like a missing attempt.
        try {
            practice = item == null ? null : new Gson().fromJson(item.value, ObjectPracticeTopik.class);
        } catch (JsonSyntaxException ignored) {
        }
        if (practice == null || practice.getQuestions() == null || practice.getQuestions().getSkills() == null) {
            // Falls back to a fresh start by running a StartClickListener directly with this same
            // view.
            new StartClickListener(fragment, 14).onClick(view);
            return;
        }
        fragment.setPracticeTopik(practice);
        // A positive timeEnd is the time left; otherwise the level's full time is used, e.g. 90
        // minutes gives 5,400,000 ms.
        fragment.setTimeLimit(exam.getTimeEnd() > 0 ? exam.getTimeEnd() : fragment.getTimeMinutes() * 60000L);
        // A negative saved position is clamped, e.g. -1 starts at page 0.
        fragment.setStartFragmentPosition(Math.max(exam.getIdQuestionCurrent(), 0));
        fragment.setupPages(practice.getQuestions().getSkills(), practice.getUrl());
        // The pages are built as a continuation; from here on the attempt is in progress.
        fragment.setStatusResult(-1);
    }
}
