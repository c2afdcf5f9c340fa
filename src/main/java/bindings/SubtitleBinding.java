/*
 * Inflates the subtitle page and keeps its root and subtitle text view for the fragment.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tortator.heyenglish.R;

/** The views of page_subtitle, the layout of ContentFragment. */
public final class SubtitleBinding {
    public final LinearLayout root;
    public final TextView subtitleView;

    public SubtitleBinding(LinearLayout root, TextView subtitleView) {
        this.root = root;
        this.subtitleView = subtitleView;
    }

    public static SubtitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Not attached here, so the caller adds the root; the cast needs page_subtitle's root to
        // be a LinearLayout, and a missing tv_subtitle id leaves subtitleView null.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.page_subtitle, parent, false);
        return new SubtitleBinding(root, root.findViewById(R.id.tv_subtitle));
    }
}
