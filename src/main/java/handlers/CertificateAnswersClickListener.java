/*
 * Opens the answer review for the certificate's exam on click, passing the exam id and the skill
 * index through navigation arguments.
 */
package handlers;

import android.os.Bundle;
import android.view.View;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.fragment.exam.GetCertificateExamFragment;

/** The answer button of the certificate: lists the attempt's answers, from its first skill. */
public final class CertificateAnswersClickListener implements View.OnClickListener {
    public final GetCertificateExamFragment fragment;
    public final int type;

    public CertificateAnswersClickListener(GetCertificateExamFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        Bundle args = new Bundle();
        // idExam is read at click time, not at construction, so the id the fragment holds when the
        // button is pressed is the one sent.
        args.putInt("ID_EXAM", fragment.idExam);
        // Always 0, so the review starts at the first skill.
        args.putInt("INDEX_SKILL", 0);
        fragment.getNavController().navigate(R.id.action_getCertificateExamFragment_to_answerExamQuestionFragment, args);
    }
}
