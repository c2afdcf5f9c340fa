/*
 * Passes the profile update's reply straight to the fragment for an update with no password
 * change. Nothing follows it.
 */
package app.profile;

import com.tortator.heyenglish.view.fragment.user.EditProfileFragment;

import callbacks.ResultCallback;

/** The reply to the profile update (name and birth date): stored and reported by the fragment. body is null when the request failed. */
public final class NameUpdateCallback implements ResultCallback<String> {
    public final EditProfileFragment fragment;

    public NameUpdateCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute(String body) {
        // The boolean that onProfileReply returns is ignored here, because no second request
        // depends on it.
        fragment.onProfileReply(body);
    }
}
