/*
 * Inflates page_grid and holds its root and five text views, which are looked up once at creation.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tortator.heyenglish.R;

/** The views of page_grid, the layout of ChapterFragment. */
public final class GridBinding {
    public final LinearLayout root;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView noteView;
    public final TextView bodyView;
    public final TextView footerView;

    public GridBinding(LinearLayout root, TextView titleView, TextView subtitleView, TextView noteView, TextView bodyView, TextView footerView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.noteView = noteView;
        this.bodyView = bodyView;
        this.footerView = footerView;
    }

    /**
     * parent only lends layout parameters, because attachToRoot is false, so the caller adds root
     * itself. The layout's root must be a LinearLayout for the cast.
     */
    public static GridBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.page_grid, parent, false);
        // The order is title, subtitle, note, body, footer, matching the constructor. Since every
        // one is a TextView, swapped ids here would compile and silently mislabel the fields.
        return new GridBinding(root, root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_subtitle), root.findViewById(R.id.tv_note), root.findViewById(R.id.tv_body), root.findViewById(R.id.tv_footer));
    }
}
