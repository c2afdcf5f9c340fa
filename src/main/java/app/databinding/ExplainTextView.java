/*
 * Keeps the root of page_explain together with its fl_container FlowLayout. inflate looks the
 * FlowLayout up once, so callers reach it through a field instead of searching again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.custom_view.flow_layout.FlowLayout;

/** The views of page_explain, the layout of LessonFragment2 and ExportFragment. */
public final class ExplainTextView {
    public final LinearLayout root;
    public final FlowLayout lineView;

    public ExplainTextView(LinearLayout root, FlowLayout lineView) {
        this.root = root;
        this.lineView = lineView;
    }

    public static ExplainTextView inflate(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.page_explain, parent, false);
        // The root is inflated with false, so it is not attached to parent; the caller adds it.
        // lineView is the view with id fl_container inside that root.
        return new ExplainTextView(root, root.findViewById(R.id.fl_container));
    }
}
