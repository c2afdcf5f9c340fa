/*
 * Inflates page_caption and keeps its root and its one caption view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tortator.heyenglish.R;

/** The views of page_caption, the layout of ReadingFragment. */
public final class CaptionBinding {
    public final LinearLayout root;
    public final TextView captionView;

    public CaptionBinding(LinearLayout root, TextView captionView) {
        this.root = root;
        this.captionView = captionView;
    }

    /**
     * root is not attached to parent, so the caller must add it. The cast requires a LinearLayout
     * root, and a missing tv_caption leaves captionView null.
     */
    public static CaptionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.page_caption, parent, false);
        return new CaptionBinding(root, root.findViewById(R.id.tv_caption));
    }
}
