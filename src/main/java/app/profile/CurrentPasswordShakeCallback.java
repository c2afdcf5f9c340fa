/*
 * An Action that runs once the current-password field's shake has ended. It asks the fragment to
 * show the empty-password message on that field's underline and error view.
 */
package app.profile;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.fragment.user.EditProfileFragment;

import callbacks.Action;

/** Runs when the shake of a blank current password ends: shows that field's error. */
public final class CurrentPasswordShakeCallback implements Action {
    public final EditProfileFragment fragment;

    public CurrentPasswordShakeCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        // The views are read through the fragment's binding when this runs, so that binding must
        // still be set when the shake ends.
        fragment.showError(fragment.binding.currentPasswordUnderline, fragment.binding.currentPasswordError, R.string.error_password_empty);
    }
}
