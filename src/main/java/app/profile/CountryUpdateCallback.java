/*
 * Handles the reply to an EditProfileFragment's country update. A non-null body clears the page's
 * pending-change flag. A null body reports a generic error and leaves the flag set, so the change
 * still counts as unsent.
 */
package app.profile;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.fragment.user.EditProfileFragment;

import callbacks.ResultCallback;

/** The reply to the country update: once the server has it there is no change left to send; a failed request is reported. */
public final class CountryUpdateCallback implements ResultCallback<String> {
    public final EditProfileFragment fragment;

    public CountryUpdateCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute(String body) {
        // Any non-null body counts as success, including an empty one.
        if (body != null) {
            fragment.hasCountryChanged = false;
        } else {
            // hasCountryChanged stays true here, so the country is still treated as not sent.
            fragment.report(R.string.something_wrong);
        }
    }
}
