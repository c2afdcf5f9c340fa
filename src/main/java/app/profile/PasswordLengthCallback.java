/*
 * Shows the length message on the new-password field after its shake. No length is measured here;
 * this class only displays the message.
 */
package app.profile;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.fragment.user.EditProfileFragment;

import callbacks.Action;

/** Runs when the shake of a new password under 6 characters ends: shows that field's error. */
public final class PasswordLengthCallback implements Action {
    public final EditProfileFragment fragment;

    public PasswordLengthCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        // This writes into the same error view as NewPasswordShakeCallback, so whichever of the
        // two runs last decides the text shown.
        fragment.showError(fragment.binding.newPasswordUnderline, fragment.binding.newPasswordError, R.string.error_password_length);
    }
}
