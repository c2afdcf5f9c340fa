package databinding;

import static databinding.Views.require;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortator.heyenglish.R;

/** View binding of layout item_result_view (z4.ResultItemView), inflated into its parent view. */
public final class ItemResultViewBinding {
    public final LinearLayout root;
    public final TextView textContent;
    public final TextView textMean;
    public final TextView textExtra;

    private ItemResultViewBinding(LinearLayout root) {
        this.root = root;
        textContent = require(root, R.id.text_content);
        textMean = require(root, R.id.text_mean);
        textExtra = require(root, R.id.text_extra);
    }

    public static ItemResultViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_result_view, parent, false);
        parent.addView(root);
        return new ItemResultViewBinding(root);
    }
}
