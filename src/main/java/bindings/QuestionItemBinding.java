/*
 * Inflates the question card layout and holds its root, card and text views, each looked up once
 * by id so an adapter can reuse them without searching again.
 */
package bindings;

import static databinding.Views.require;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.tortator.heyenglish.R;

/** View binding of layout item_question_card, a card of QuestionAdapter. */
public final class QuestionItemBinding {
    public final FrameLayout root;
    public final CardView cardView;
    public final TextView textView;

    private QuestionItemBinding(FrameLayout root) {
        this.root = root;
        cardView = require(root, R.id.card_view);
        textView = require(root, R.id.text_view);
    }

    public static QuestionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the root still gets the parent's layout params; it is
        // added by hand only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_question_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new QuestionItemBinding((FrameLayout) root);
    }
}
