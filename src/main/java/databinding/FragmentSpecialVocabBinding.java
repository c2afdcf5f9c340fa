/*
 * Inflates the special-vocabulary screen and looks up its toolbar, list, error panel and loading
 * spinner with findViewById. Inflation sits in a separate package-level helper, so a subclass can
 * inflate the same layout and then add its own lookups in its constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.heyenglish.R;

/** The views of layout fragment_special_vocab that SpecialVocabFragment uses. */
public class FragmentSpecialVocabBinding {
    private final View root;
    public final Toolbar toolBar;
    public final ImageView icBack;
    public final TextView btnTryAgain;
    public final RecyclerView rcvListVocabulary;
    public final ImageView ivError;
    public final TextView tvErrorTitle;
    public final TextView tvErrorContent;
    public final ProgressBar pbLoadingCircle;

    /**
     * Plain findViewById is used, so an id missing from the layout leaves its field null instead
     * of failing here. The constructor is protected so the unit binding can extend it.
     */
    protected FragmentSpecialVocabBinding(View root) {
        this.root = root;
        toolBar = root.findViewById(R.id.tool_bar);
        icBack = root.findViewById(R.id.ic_back);
        btnTryAgain = root.findViewById(R.id.btn_try_again);
        rcvListVocabulary = root.findViewById(R.id.rcv_list_vocabulary);
        ivError = root.findViewById(R.id.iv_error);
        tvErrorTitle = root.findViewById(R.id.tv_error_title);
        tvErrorContent = root.findViewById(R.id.tv_error_content);
        pbLoadingCircle = root.findViewById(R.id.pb_loading_circle);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Inflates without attaching so that the layout's own root comes back rather than the parent,
     * then attaches it by hand when asked. A null parent with attachToParent true fails at
     * addView.
     */
    static View inflateLayout(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_special_vocab, parent, false);
        if (attachToParent) parent.addView(root);
        return root;
    }

    public static FragmentSpecialVocabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentSpecialVocabBinding(inflateLayout(inflater, parent, attachToParent));
    }
}
