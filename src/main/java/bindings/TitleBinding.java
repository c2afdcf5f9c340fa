/*
 * Inflates the title page and holds its five text views and its flow container, so the fragment
 * fills them without repeated lookups; the public constructor also lets a binding be built from
 * views found elsewhere.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.custom_view.flow_layout.FlowLayout;

/** The views of page_title, the layout of OverviewFragment. */
public final class TitleBinding {
    public final LinearLayout root;
    public final TextView subtitleView;
    public final TextView bodyView;
    public final TextView noteView;
    public final TextView captionView;
    public final TextView footerView;
    public final FlowLayout container;

    public TitleBinding(LinearLayout root, TextView subtitleView, TextView bodyView, TextView noteView, TextView captionView, TextView footerView, FlowLayout container) {
        this.root = root;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
        this.noteView = noteView;
        this.captionView = captionView;
        this.footerView = footerView;
        this.container = container;
    }

    public static TitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated unattached, so the caller adds the root. Each view is found from root by its
        // id, and an id missing from page_title gives null for that field rather than failing
        // here.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.page_title, parent, false);
        return new TitleBinding(root, root.findViewById(R.id.tv_subtitle), root.findViewById(R.id.tv_body), root.findViewById(R.id.tv_note), root.findViewById(R.id.tv_caption), root.findViewById(R.id.tv_footer), root.findViewById(R.id.fl_container));
    }
}
