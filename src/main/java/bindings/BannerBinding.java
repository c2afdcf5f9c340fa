/*
 * Inflates page_banner and keeps its root together with its single text view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tortator.heyenglish.R;

/** The views of page_banner, the layout of StatusFragment. */
public final class BannerBinding {
    public final LinearLayout root;
    public final TextView textView;

    public BannerBinding(LinearLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    /**
     * The view is not attached to parent, so the caller adds root itself. The cast throws unless
     * the layout's root is a LinearLayout.
     */
    public static BannerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.page_banner, parent, false);
        // If tv_text is missing, textView is null, and the failure shows up at first use.
        return new BannerBinding(root, root.findViewById(R.id.tv_text));
    }
}
