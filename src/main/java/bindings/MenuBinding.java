/*
 * Inflates page_menu and keeps its title and subtitle views together with a FlowLayout container.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.custom_view.flow_layout.FlowLayout;

/** The views of page_menu, the layout of ShelfFragment. */
public final class MenuBinding {
    public final LinearLayout root;
    public final TextView titleView;
    public final TextView subtitleView;
    public final FlowLayout container;

    public MenuBinding(LinearLayout root, TextView titleView, TextView subtitleView, FlowLayout container) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.container = container;
    }

    /**
     * The view is not attached to parent, so the caller adds root. The root must be a LinearLayout
     * for this cast to succeed.
     */
    public static MenuBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.page_menu, parent, false);
        // Each of the three ids must exist under root with the matching view type. A wrong type
        // fails when this call runs, and a missing id leaves that field null.
        return new MenuBinding(root, root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_subtitle), root.findViewById(R.id.fl_container));
    }
}
