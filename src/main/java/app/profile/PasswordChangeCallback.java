/*
 * Ends the password-change request by reporting one of two messages through the fragment. It is
 * the last step of the chain that NameAndPasswordUpdateCallback starts.
 */
package app.profile;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.fragment.user.EditProfileFragment;

import callbacks.ResultCallback;

/** The reply to the password change: reported as done, or as failed when the request failed (null body). */
public final class PasswordChangeCallback implements ResultCallback<String> {
    public final EditProfileFragment fragment;

    public PasswordChangeCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute(String body) {
        // Any non-null body counts as success, even an empty one, because the body's content is
        // never read.
        fragment.report(body != null ? R.string.password_changed : R.string.something_wrong);
    }
}
