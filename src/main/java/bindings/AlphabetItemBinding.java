/*
 * Holds a row's root and its two letter views in final fields, so a view holder keeps them and
 * avoids repeated lookups. This class does no inflation or lookup itself.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of item_alphabet_characters, found by AlphabetAdapter's view holder. */
public final class AlphabetItemBinding {
    public final LinearLayout root;
    public final TextView tvLowercaseCharacters;
    public final TextView tvUppercaseCharacters;

    public AlphabetItemBinding(LinearLayout root, TextView tvLowercaseCharacters, TextView tvUppercaseCharacters) {
        this.root = root;
        this.tvLowercaseCharacters = tvLowercaseCharacters;
        this.tvUppercaseCharacters = tvUppercaseCharacters;
    }
}
