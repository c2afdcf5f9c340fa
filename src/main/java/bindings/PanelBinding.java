/*
 * Inflates page_panel and keeps five text views and a FlowLayout container, all found once under
 * the root.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.custom_view.flow_layout.FlowLayout;

/** The views of page_panel, the layout of DetailFragment and LessonFragment. */
public final class PanelBinding {
    public final LinearLayout root;
    public final TextView titleView;
    public final TextView bodyView;
    public final TextView captionView;
    public final TextView subtitleView;
    public final TextView footerView;
    public final FlowLayout container;

    public PanelBinding(LinearLayout root, TextView titleView, TextView bodyView, TextView captionView, TextView subtitleView, TextView footerView, FlowLayout container) {
        this.root = root;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.captionView = captionView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.container = container;
    }

    /**
     * The view is not attached to parent, so the caller adds root. The root must be a LinearLayout
     * for the cast.
     */
    public static PanelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.page_panel, parent, false);
        // The order is title, body, caption, subtitle, footer, container, which differs from
        // BodyBinding's. Ids must follow this constructor; since five of the arguments are
        // TextViews, a swap would compile and mislabel the fields.
        return new PanelBinding(root, root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_body), root.findViewById(R.id.tv_caption), root.findViewById(R.id.tv_subtitle), root.findViewById(R.id.tv_footer), root.findViewById(R.id.fl_container));
    }
}
