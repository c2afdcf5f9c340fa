/*
 * Click listener holding the start-panel fragment; every tap goes to the fragment's
 * showQuitDialog, so leaving the exam passes through the fragment's own dialog handling.
 */
package button;

import android.view.View;

import com.tortator.heyenglish.view.fragment.exam.PrepareExamFragment;

/** Back on the exam's start panel: leaves the exam, through the quit dialog while it runs. */
public final class BackClickListener implements View.OnClickListener {
    public final PrepareExamFragment fragment;
    public final int type;

    public BackClickListener(PrepareExamFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        fragment.showQuitDialog();
    }
}
