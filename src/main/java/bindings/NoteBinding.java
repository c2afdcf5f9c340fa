/*
 * Inflates page_note and keeps its root with a title and a subtitle view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tortator.heyenglish.R;

/** The views of page_note, the layout of ReaderFragment and LibraryFragment. */
public final class NoteBinding {
    public final LinearLayout root;
    public final TextView titleView;
    public final TextView subtitleView;

    public NoteBinding(LinearLayout root, TextView titleView, TextView subtitleView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * attachToRoot is false, so the caller must add root and parent only supplies layout
     * parameters. The cast needs a LinearLayout root.
     */
    public static NoteBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.page_note, parent, false);
        // Both lookups run under root only; a missing id leaves its field null.
        return new NoteBinding(root, root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_subtitle));
    }
}
