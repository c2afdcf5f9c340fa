/*
 * Captures the note field, callback, dialog, helper and activity at construction, so one click can
 * finish note entry in a fixed order: submit, dismiss, then hide the keyboard.
 */
package app.data;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.callback.TextCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Submits the trimmed note if it is not blank. The dialog is always closed and the activity passed
 * to hideKeyboard.
 */
public final class NoteSubmitClickListener implements View.OnClickListener {
    public final EditText noteField;
    public final TextCallback stringCallback;
    public final AlertDialog dialog;
    public final GlobalHelper owner;
    public final Activity activity;
    public NoteSubmitClickListener(final EditText noteField, final TextCallback stringCallback, final AlertDialog dialog, final GlobalHelper owner, final Activity activity) {
        this.noteField = (noteField);
        this.stringCallback = (stringCallback);
        this.dialog = dialog;
        this.owner = owner;
        this.activity = activity;
    }

    public final void onClick(final View view) {
        EditText edtNote = this.noteField;
        TextCallback callback = this.stringCallback;
        AlertDialog alertDialog = this.dialog;
        GlobalHelper helper = this.owner;
        Activity currentActivity = this.activity;
        Intrinsics.checkNotNullParameter(edtNote, "$edtNote");
        Intrinsics.checkNotNullParameter(callback, "$stringCallback");
        Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
        // The note field, callback, dialog and helper must be non-null. The activity is not
        // checked here and goes straight to hideKeyboard.
        Intrinsics.checkNotNullParameter(helper, "this$0");
        TextView text = edtNote;
        // Trimming before the blank test means the callback gets the text without surrounding
        // spaces. For example, "  buy milk " arrives as "buy milk".
        String note = StringsKt.trim(text.getText().toString()).toString();
        CharSequence noteChars = note;
        boolean isEmpty;
        // Whitespace-only input such as "   " trims to an empty string and counts as blank, so no
        // callback runs.
        if (noteChars != null && !StringsKt.isBlank(noteChars)) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (!isEmpty) {
            callback.execute(note);
        }

        // Dismissing and hiding the keyboard run even when nothing was submitted, so an empty
        // field still closes the dialog.
        alertDialog.dismiss();
        helper.hideKeyboard(currentActivity);
    }
}
