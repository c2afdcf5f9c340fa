/*
 * An Action that runs once the name field's shake has ended. It marks that field with the name
 * message through the fragment's showError.
 */
package app.profile;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.fragment.user.EditProfileFragment;

import callbacks.Action;

/** Runs when the shake of a blank name ends: shows that field's error. */
public final class NameShakeCallback implements Action {
    public final EditProfileFragment fragment;

    public NameShakeCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        // showError takes an underline, an error text view and a string resource; every shake
        // callback here makes this same three-part call with its own field's pair.
        fragment.showError(fragment.binding.nameUnderline, fragment.binding.nameError, R.string.error_name);
    }
}
