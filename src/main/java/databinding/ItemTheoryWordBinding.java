/*
 * Inflates one vocabulary row and looks up its word, meaning, speak and expand buttons and its
 * example block once. A list holder can then reuse these references for each word it shows.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortator.heyenglish.R;

/**
 * The views of item_theory_word, one row of the vocabulary list.
 */
public final class ItemTheoryWordBinding {
    public final View root;
    public final TextView textWord;
    public final TextView textMean;
    public final ImageView buttonSpeakWord;
    public final ImageView buttonExpand;
    public final View layoutExample;
    public final TextView textExample;
    public final TextView textExampleMean;
    public final ImageView buttonSpeakExample;

    /**
     * findViewById returns null for an id the layout lacks, so such a field stays null without any
     * error here.
     */
    private ItemTheoryWordBinding(View root) {
        this.root = root;
        textWord = root.findViewById(R.id.text_word);
        textMean = root.findViewById(R.id.text_mean);
        buttonSpeakWord = root.findViewById(R.id.button_speak_word);
        buttonExpand = root.findViewById(R.id.button_expand);
        layoutExample = root.findViewById(R.id.layout_example);
        textExample = root.findViewById(R.id.text_example);
        textExampleMean = root.findViewById(R.id.text_example_mean);
        buttonSpeakExample = root.findViewById(R.id.button_speak_example);
    }

    public static ItemTheoryWordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated with the parent's layout params. With attachToParent false, inflate
        // returns the row itself, which becomes root and the start of every lookup.
        return new ItemTheoryWordBinding(inflater.inflate(R.layout.item_theory_word, parent, attachToParent));
    }
}
