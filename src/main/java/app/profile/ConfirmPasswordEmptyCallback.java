/*
 * Shows the empty-password error on the confirmation field of an EditProfileFragment once it runs,
 * after the field's shake ends.
 */
package app.profile;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.fragment.user.EditProfileFragment;

import callbacks.Action;

/** Runs when the shake of a blank confirmation ends: shows that field's error. */
public final class ConfirmPasswordEmptyCallback implements Action {
    public final EditProfileFragment fragment;

    public ConfirmPasswordEmptyCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        // Passes the confirmation underline, its error text view and the empty-password string to
        // showError.
        fragment.showError(fragment.binding.confirmPasswordUnderline, fragment.binding.confirmPasswordError, R.string.error_password_empty);
    }
}
