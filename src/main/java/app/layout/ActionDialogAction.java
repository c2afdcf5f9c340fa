/*
 * An Action bound to one ActionDialog: executing it dismisses that dialog, and each instance keeps
 * the dialog it was created for.
 */
package app.layout;

import callbacks.Action;

/** Closes an ActionDialog once its button's press animation ends. */
public final class ActionDialogAction implements Action {
    public final ActionDialog dialog;

    public ActionDialogAction(ActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void execute() {
        dialog.dismiss();
    }
}
