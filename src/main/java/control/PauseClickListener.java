/*
 * Reads the fragment's timer on each press and toggles on ExamTimer.paused. A running timer is
 * cancelled and flagged, and a paused one is replaced by a new ExamTimer built from getTimeLimit
 * and stored back with setTimer.
 */
package control;

import android.view.View;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.fragment.exam.PrepareExamFragment;

import practice.ExamTimer;

/**
 * Pause in the exam's top bar: stops the countdown and the page's audio; pressed again, the
 * countdown goes on with the time that was left.
 */
public final class PauseClickListener implements View.OnClickListener {
    public final PrepareExamFragment fragment;
    public final int type;

    public PauseClickListener(PrepareExamFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Any other timer, or none, makes the press do nothing, since instanceof is false for
        // null.
        if (!(fragment.getTimer() instanceof ExamTimer)) {
            return;
        }
        ExamTimer timer = (ExamTimer) fragment.getTimer();
        if (timer.paused) {
            fragment.setTimer(new ExamTimer(fragment, fragment.getTimeLimit()).start());
            fragment.getBinding().btnPause.setText(R.string.pause_exam);
        } else {
            timer.cancel();
            // Flagged after the cancel, so the next press takes the resume branch.
            timer.paused = true;
            // When the pager adapter is null, only the timer and the label change.
            if (fragment.getPagerAdapter() != null) {
                fragment.getPagerAdapter().activatePage(fragment.getCurrentPosition());
            }
            fragment.getBinding().btnPause.setText(R.string.resume_exam);
        }
    }
}
