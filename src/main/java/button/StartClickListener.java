/*
 * Fetches the current exam by id through Retrofit and, on a usable reply, gives the fragment a
 * fresh attempt. The same object is both the click listener and the reply callback, so both share
 * the fragment. Status, exam and time limit are all set before setupPages is called.
 */
package button;

import android.view.View;

import com.tortator.heyenglish.model.exam.ObjectPracticeTopik;
import com.tortator.heyenglish.model.exam.ObjectTopikExam;
import com.tortator.heyenglish.view.fragment.exam.PrepareExamFragment;

import app.api.ApiClient;
import app.api.ExamApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Start (or practise again) on the exam's start panel: fetches the exam from the server
 * (Questions/testExam in the app language), then builds its pages with the full time of the level.
 * No reply, or one without skills, shows the error panel.
 */
public final class StartClickListener implements View.OnClickListener, Callback<ObjectPracticeTopik> {
    public final PrepareExamFragment fragment;
    public final int type;

    public StartClickListener(PrepareExamFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        ObjectTopikExam.Question exam = fragment.getCurrentQuestion();
        if (exam == null || exam.getId() == null) {
            // Without an exam id no request is made, and the error panel shows at once.
            fragment.setViewState(false, false, true);
            return;
        }
        // The middle flag is on while the request runs; both error paths replace it with the error
        // state.
        fragment.setViewState(false, true, false);
        api().practiceExam(exam.getId(), fragment.getLanguageApp()).enqueue(this);
    }

    /** The exam endpoints on the app's server. */
    public static ExamApi api() {
        return ApiClient.newBuilder("https://service.example/resapi/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ExamApi.class);
    }

    @Override
    public void onResponse(Call<ObjectPracticeTopik> call, Response<ObjectPracticeTopik> response) {
        ObjectPracticeTopik practice = response.body();
        // The reply can arrive after the fragment has left its activity; in that case nothing is
        // touched.
        if (!fragment.isAdded()) {
            return;
        }
        // A null body, which Retrofit gives for a non-success reply, is handled like missing or
        // empty skills.
        if (practice == null || practice.getQuestions() == null || practice.getQuestions().getSkills() == null
                || practice.getQuestions().getSkills().isEmpty()) {
            fragment.setViewState(false, false, true);
            return;
        }
        // A fresh attempt, not the continuation of a saved one.
        fragment.setStatusResult(-1);
        fragment.setPracticeTopik(practice);
        // Always the level's full time, e.g. 60 minutes gives 3,600,000 ms; any saved time is not
        // consulted.
        fragment.setTimeLimit(fragment.getTimeMinutes() * 60000L);
        fragment.setupPages(practice.getQuestions().getSkills(), practice.getUrl());
    }

    @Override
    public void onFailure(Call<ObjectPracticeTopik> call, Throwable t) {
        // Network or parse failure; the error panel is shown only while the fragment is still
        // attached.
        if (fragment.isAdded()) {
            fragment.setViewState(false, false, true);
        }
    }
}
