/*
 * Marks the country field of an EditProfileFragment as wrong once it runs, after the shake ends.
 */
package app.profile;

import com.tortator.heyenglish.view.fragment.user.EditProfileFragment;

import callbacks.Action;

/** Runs when the shake of a country that is not in the list ends: shows that field's error. */
public final class CountryShakeCallback implements Action {
    public final EditProfileFragment fragment;

    public CountryShakeCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        // Passes no error text view and resource 0, so only the underline goes to showError.
        fragment.showError(fragment.binding.listUnderline, null, 0);
    }
}
