/*
 * Inflates a flash card page, then binds the included explanation tabs and the loading bar, so the
 * card's owner reaches both through one object.
 */
package databinding;

import static databinding.Views.require;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tortator.heyenglish.R;

/** View binding of layout flash_card (app.exam.FlashCardFragment): the explanation tabs and their loading. */
public final class FlashCardBinding {
    public final FrameLayout root;
    public final ExplainTabsBinding content;
    public final ProgressBar pbLoading;

    private FlashCardBinding(FrameLayout root) {
        this.root = root;
        content = ExplainTabsBinding.bind(require(root, R.id.content));
        pbLoading = require(root, R.id.pb_loading);
    }

    public static FlashCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the card's FrameLayout as inflate's return value, which the
        // constructor casts. Adding the card afterwards still honours attachToParent.
        View root = inflater.inflate(R.layout.flash_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FlashCardBinding((FrameLayout) root);
    }
}
