/*
 * Inflates a flash card whose two faces live in a ViewFlipper: a front with the word, phonetic and
 * a flip button, and a back with a title area, word, phonetic, meaning and its own flip button.
 * The close and speak buttons are looked up once and cover both faces. The constructor is private,
 * so cards come only from inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tortator.heyenglish.R;

/**
 * The binding of a flash card (item_flash_card), not a dialog: a front and a back in a
 * ViewFlipper, with the close and speak buttons over both.
 */
public final class ItemFlashCardBinding {
    public final View root;
    public final ViewFlipper viewFlipper;
    public final View layoutFront;
    public final TextView textWord;
    public final TextView textPhonetic;
    public final View buttonFlipFront;
    public final View layoutBack;
    public final View layoutTitle;
    public final TextView textWordBack;
    public final TextView textPhoneticBack;
    public final TextView textMean;
    /**
     * layoutMean is typed ViewGroup, so child views can be added to it, while the other layout
     * fields are plain View.
     */
    public final ViewGroup layoutMean;
    public final View buttonFlipBack;
    public final View buttonClose;
    public final View buttonSpeak;

    /**
     * Each lookup is plain findViewById, so an id missing from the layout leaves its field null
     * here instead of failing.
     */
    private ItemFlashCardBinding(View root) {
        this.root = root;
        viewFlipper = root.findViewById(R.id.view_flipper);
        layoutFront = root.findViewById(R.id.layout_front);
        textWord = root.findViewById(R.id.text_word);
        textPhonetic = root.findViewById(R.id.text_phonetic);
        buttonFlipFront = root.findViewById(R.id.button_flip_front);
        layoutBack = root.findViewById(R.id.layout_back);
        layoutTitle = root.findViewById(R.id.layout_title);
        textWordBack = root.findViewById(R.id.text_word_back);
        textPhoneticBack = root.findViewById(R.id.text_phonetic_back);
        textMean = root.findViewById(R.id.text_mean);
        layoutMean = root.findViewById(R.id.layout_mean);
        buttonFlipBack = root.findViewById(R.id.button_flip_back);
        buttonClose = root.findViewById(R.id.button_close);
        buttonSpeak = root.findViewById(R.id.button_speak);
    }

    public static ItemFlashCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates the card detached so that its own root is returned, then adds it to the parent
        // only when asked.
        View root = inflater.inflate(R.layout.item_flash_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemFlashCardBinding(root);
    }
}
