/*
 * An Action that the owner of the tips page runs to close it, using the fragment's own parent
 * fragment manager.
 */
package tips;

import com.tortator.heyenglish.view.fragment.user.TipsFragment;

import callbacks.Action;

/** Dismisses the tips page: it is removed from the screen that shows it. */
public final class TipsDismissAction implements Action {
    public final TipsFragment fragment;

    public TipsDismissAction(TipsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        // A page that is already removed is left alone, so a second call does nothing.
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }
}
