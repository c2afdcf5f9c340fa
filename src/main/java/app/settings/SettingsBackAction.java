/*
 * Pops the settings screen off the navigation back stack when it runs. findNavController looks up
 * the controller from the fragment, so the fragment must still sit inside a NavHost.
 */
package app.settings;

import androidx.navigation.fragment.NavHostFragment;

import callbacks.Action;

/** The settings screen's back button (ProfileEditClickListener type 1), after its press animation: back to the previous screen. */
public final class SettingsBackAction implements Action {
    public final SettingsFragment fragment;

    public SettingsBackAction(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        NavHostFragment.findNavController(fragment).popBackStack();
    }
}
