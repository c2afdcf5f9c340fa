package app.practice.answers;

import android.view.View;

import app.lesson.ui.Question15AnswerFragment;
import databinding.Question15AnswerBinding;

/**
 * TEMPORARY stand-in for src/main/java/app/practice/answers/ProfileEditClickListener.java, which
 * stays off the build until the profile screens it also serves are written. Question15AnswerFragment
 * creates it for its erase button, so only type 2 is here, with the real file's code. Delete this
 * file when the real one comes off the exclusion list.
 */
public final class ProfileEditClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ProfileEditClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        if (type == 2) {
            Question15AnswerBinding binding = ((Question15AnswerFragment) target).binding;
            if (binding != null && binding.drawView != null) {
                binding.drawView.clear();
            }
        }
    }
}
