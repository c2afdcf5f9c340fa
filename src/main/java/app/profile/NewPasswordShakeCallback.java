/*
 * Shows the empty-password message on the new-password field after its shake.
 * PasswordLengthCallback writes a different message into the same views.
 */
package app.profile;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.fragment.user.EditProfileFragment;

import callbacks.Action;

/** Runs when the shake of a blank new password ends: shows that field's error. */
public final class NewPasswordShakeCallback implements Action {
    public final EditProfileFragment fragment;

    public NewPasswordShakeCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        // This uses the same string as the current-password case; only the underline and error
        // views differ, so both blank-field errors read alike.
        fragment.showError(fragment.binding.newPasswordUnderline, fragment.binding.newPasswordError, R.string.error_password_empty);
    }
}
