/*
 * Finds the question on the pager's current page, collects the user's note through globalHelper's
 * dialog, then sends both through the shared API client. The reply is handled asynchronously by
 * MessageJson2Callback.
 */
package report;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.fragment.exam.PrepareExamFragment;

import app.api.MessageJson2Callback;
import button.StartClickListener;
import practice.QuestionFragment;

/**
 * Report in the exam's top bar: asks what is wrong with the current question and sends it to the
 * server (Questions/errorQuestionReport), then says whether it arrived.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final PrepareExamFragment fragment;
    public final int type;

    public ReportClickListener(PrepareExamFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // With no pages or a detached fragment, the tap does nothing.
        if (fragment.getPagerAdapter() == null || !fragment.isAdded()) {
            return;
        }
        Fragment page = fragment.getPagerAdapter().fragments.get(fragment.getCurrentPosition());
        // Intro and skill pages, and a question that is not loaded or has no id, are not reported.
        if (!(page instanceof QuestionFragment) || ((QuestionFragment) page).getMessageQuestion() == null
                || ((QuestionFragment) page).getMessageQuestion().getId() == null) {
            return;
        }
        int questionId = ((QuestionFragment) page).getMessageQuestion().getId();
        // The request starts only when the dialog returns its text.
        fragment.getGlobalHelper().showNoteDialog(fragment.requireActivity(), content -> {
            StartClickListener.api().reportErrorQuestion(questionId, content).enqueue(new MessageJson2Callback(reply -> {
                // The reply may arrive after the user has left the exam, so it is shown only while
                // the fragment is attached. A null reply counts as failure.
                if (fragment.isAdded()) {
                    Toast.makeText(fragment.requireContext(), reply != null ? R.string.report_sent_exam : R.string.something_wrong,
                            Toast.LENGTH_SHORT).show();
                }
            }));
        });
    }
}
