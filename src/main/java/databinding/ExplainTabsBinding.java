/*
 * Wraps an explanation-tabs view that is already inflated and fetches its tab strip and pager
 * once. The question page and flash card bindings create it through bind on the view they include.
 */
package databinding;

import static databinding.Views.require;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.custom_view.exam.BottomSheetViewPager;

/**
 * View binding of layout layout_explain_tabs, the explanation tabs included in an exam question
 * page (as bottom_sheet) and in a flash card (as content).
 */
public final class ExplainTabsBinding {
    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final BottomSheetViewPager viewPager;

    private ExplainTabsBinding(LinearLayout root) {
        this.root = root;
        tabLayout = require(root, R.id.tab_layout);
        viewPager = require(root, R.id.view_pager);
    }

    public static ExplainTabsBinding bind(View root) {
        // The cast throws ClassCastException unless the given view is a LinearLayout.
        return new ExplainTabsBinding((LinearLayout) root);
    }
}
