/*
 * Keeps a phonetic row's root, progress bar, example view and word view. A view holder builds it
 * from views it has already found, so no lookup happens here.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The views of item_phonetic_symboys2, found by Phonetic2Adapter's view holder. */
public final class Phonetic2ItemBinding {
    public final LinearLayout root;
    public final ProgressBar pbProgress;
    public final TextView tvExample;
    public final TextView tvWord;

    /**
     * The fields are final, so each binding stays tied to one row view for its whole life.
     */
    public Phonetic2ItemBinding(LinearLayout root, ProgressBar pbProgress, TextView tvExample, TextView tvWord) {
        this.root = root;
        this.pbProgress = pbProgress;
        this.tvExample = tvExample;
        this.tvWord = tvWord;
    }
}
