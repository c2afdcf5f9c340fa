/*
 * Handles the retry tap on an exam's error panel by checking whether the fragment is showing
 * answers: if so it rebuilds the fragment's views, otherwise it forwards the same tap to a new
 * StartClickListener.
 */
package control;

import android.view.View;

import com.tortator.heyenglish.view.fragment.exam.PrepareExamFragment;

import button.StartClickListener;

/** Try again on the exam's error panel: reads the reviewed attempt again, or fetches the exam again. */
public final class TryAgainClickListener implements View.OnClickListener {
    public final PrepareExamFragment fragment;
    public final int type;

    public TryAgainClickListener(PrepareExamFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isShowAnswer()) {
            fragment.setupViews();
        } else {
            // The tapped view is passed on unchanged to the new listener.
            new StartClickListener(fragment, 14).onClick(view);
        }
    }
}
