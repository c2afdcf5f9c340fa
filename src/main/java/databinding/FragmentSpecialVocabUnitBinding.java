/*
 * Reuses the parent binding's inflation and lookups on the same layout and adds the title view, so
 * the unit screen can set its heading.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortator.heyenglish.R;

/** SpecialVocabUnitFragment's views: the topic list's layout, whose title it also sets. */
public final class FragmentSpecialVocabUnitBinding extends FragmentSpecialVocabBinding {
    public final TextView tvTitle;

    private FragmentSpecialVocabUnitBinding(View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tv_title);
    }

    public static FragmentSpecialVocabUnitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the shared helper, so both bindings inflate the layout in exactly the same way.
        return new FragmentSpecialVocabUnitBinding(inflateLayout(inflater, parent, attachToParent));
    }
}
