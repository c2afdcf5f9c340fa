/*
 * Inflates page_card and pairs its title view with a FlowLayout container, both found once under
 * the root.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.custom_view.flow_layout.FlowLayout;

/** The views of page_card, the layout of ProfileFragment. */
public final class CardBinding {
    public final LinearLayout root;
    public final TextView titleView;
    public final FlowLayout container;

    public CardBinding(LinearLayout root, TextView titleView, FlowLayout container) {
        this.root = root;
        this.titleView = titleView;
        this.container = container;
    }

    /**
     * The view is not attached to parent, so the caller adds root. The layout's root must be a
     * LinearLayout for this cast to succeed.
     */
    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.page_card, parent, false);
        // fl_container must really be a FlowLayout, because the generic findViewById result is
        // cast to the parameter type when this call runs.
        return new CardBinding(root, root.findViewById(R.id.tv_title), root.findViewById(R.id.fl_container));
    }
}
