/*
 * Inflates page_article and keeps its root and four text views in one object, so a fragment looks
 * up each view only once.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tortator.heyenglish.R;

/** The views of page_article, the layout of NightFragment and DayFragment. */
public final class ArticleBinding {
    public final LinearLayout root;
    public final TextView headlineView;
    public final TextView footnoteView;
    public final TextView bodyView;
    public final TextView quoteView;

    public ArticleBinding(LinearLayout root, TextView headlineView, TextView footnoteView, TextView bodyView, TextView quoteView) {
        this.root = root;
        this.headlineView = headlineView;
        this.footnoteView = footnoteView;
        this.bodyView = bodyView;
        this.quoteView = quoteView;
    }

    /**
     * With attachToRoot false, parent only supplies layout parameters, and the caller must add
     * root itself. The cast requires page_article's root to be a LinearLayout.
     */
    public static ArticleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.page_article, parent, false);
        // Each id is searched under root only. A missing id leaves its field null here instead of
        // failing at once.
        return new ArticleBinding(root, root.findViewById(R.id.tv_headline), root.findViewById(R.id.tv_footnote), root.findViewById(R.id.tv_body), root.findViewById(R.id.tv_quote));
    }
}
