/*
 * Inflates page_body and holds its root and five text views, which are looked up once at creation.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tortator.heyenglish.R;

/** The views of page_body, the layout of SearchFragment. */
public final class BodyBinding {
    public final LinearLayout root;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView captionView;
    public final TextView bodyView;
    public final TextView footerView;

    public BodyBinding(LinearLayout root, TextView titleView, TextView subtitleView, TextView captionView, TextView bodyView, TextView footerView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.bodyView = bodyView;
        this.footerView = footerView;
    }

    /**
     * With attachToRoot false, parent only lends layout parameters, and the caller must add root
     * itself. The layout's root must be a LinearLayout for the cast to succeed.
     */
    public static BodyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.page_body, parent, false);
        // The arguments follow the constructor's order: title, subtitle, caption, body, footer.
        // All are TextViews, so swapping two ids here would compile and silently swap the fields.
        return new BodyBinding(root, root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_subtitle), root.findViewById(R.id.tv_caption), root.findViewById(R.id.tv_body), root.findViewById(R.id.tv_footer));
    }
}
