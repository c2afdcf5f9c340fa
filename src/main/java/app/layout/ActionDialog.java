/*
 * Keeps the action its button runs in a public, changeable field, so the action can be read or
 * replaced after the dialog is constructed.
 */
package app.layout;

import android.app.Dialog;
import android.content.Context;

import callbacks.Action;

/**
 * A dialog whose button (view.widget.ActionClickListener kind 2) runs clickAction at once and, after
 * the press animation, closes it (ActionDialogAction). Nothing in the tree opens one yet.
 */
public class ActionDialog extends Dialog {
    public Action clickAction;

    public ActionDialog(Context context, Action clickAction) {
        super(context);
        this.clickAction = clickAction;
    }
}
