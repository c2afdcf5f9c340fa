package submit;

import android.view.View;

import com.tortator.heyenglish.view.fragment.exam.PrepareExamFragment;

/** Submit in the exam's top bar: ends the countdown now, which scores and stores the attempt. */
public final class SubmitClickListener implements View.OnClickListener {
    public final PrepareExamFragment fragment;
    public final int type;

    public SubmitClickListener(PrepareExamFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getTimer() != null) {
            fragment.getTimer().onFinish();
        }
    }
}
