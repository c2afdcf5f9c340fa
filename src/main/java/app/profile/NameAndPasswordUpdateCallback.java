/*
 * Links two server calls. The profile reply goes to the fragment first, and the fragment's own
 * result decides whether the password change is sent next.
 */
package app.profile;

import com.tortator.heyenglish.view.fragment.user.EditProfileFragment;

import callbacks.ResultCallback;

/** The reply to the profile update when a password change was asked: once the profile is stored, the password change is sent. */
public final class NameAndPasswordUpdateCallback implements ResultCallback<String> {
    public final EditProfileFragment fragment;

    public NameAndPasswordUpdateCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute(String body) {
        // A false result from onProfileReply ends the chain here, so the password change goes out
        // only after the profile step succeeds.
        if (fragment.onProfileReply(body)) {
            fragment.sendPasswordChange();
        }
    }
}
