/*
 * Whatever type it was built with, a click goes straight to the fragment's showQuitDialog; type is
 * kept only as a public field, and the clicked view is not read.
 */
package control;

import android.view.View;

import com.tortator.heyenglish.view.fragment.exam.PrepareExamFragment;

/** Back in the exam's top bar: asks whether to quit or save the running exam (review just leaves). */
public final class BackImageClickListener implements View.OnClickListener {
    public final PrepareExamFragment fragment;
    public final int type;

    public BackImageClickListener(PrepareExamFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        fragment.showQuitDialog();
    }
}
