/*
 * An Action that, when executed, opens a list dialog showing the fragment's exercise titles.
 */
package app.layout;

import androidx.appcompat.app.AlertDialog;

import callbacks.Action;

/** After the press animation on an ExerciseListFragment: a dialog lists its exercises. */
public final class ExerciseDialog implements Action {
    public final ExerciseListFragment fragment;

    public ExerciseDialog(ExerciseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        // requireContext throws if the fragment is not attached. The items are copied into an
        // array when the dialog is built, and no listener is given for a tap on an entry.
        new AlertDialog.Builder(fragment.requireContext())
                .setItems(fragment.items.toArray(new CharSequence[0]), null)
                .show();
    }
}
