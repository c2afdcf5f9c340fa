/*
 * Inflates page_list, then builds four ChooseItemView instances in code and appends them to the
 * root, so only the title view comes from the layout file.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tortator.heyenglish.R;
import items.ChooseItemView;

/** The views of page_list, the layout of SettingsFragment; its four chips are added in code. */
public final class ListBinding {
    public final LinearLayout root;
    public final TextView titleView;
    public final ChooseItemView leftList;
    public final ChooseItemView rightList;
    public final ChooseItemView topList;
    public final ChooseItemView bottomList;

    public ListBinding(LinearLayout root, TextView titleView, ChooseItemView leftList, ChooseItemView rightList, ChooseItemView topList, ChooseItemView bottomList) {
        this.root = root;
        this.titleView = titleView;
        this.leftList = leftList;
        this.rightList = rightList;
        this.topList = topList;
        this.bottomList = bottomList;
    }

    /**
     * The chips are stacked after the layout's own children in the order left, right, top, bottom.
     * Their names do not place them; only this order does.
     */
    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.page_list, parent, false);
        // Each chip is created with the inflater's context, so it shares the context the layout
        // was inflated with.
        ChooseItemView leftList = new ChooseItemView(inflater.getContext());
        root.addView(leftList);
        ChooseItemView rightList = new ChooseItemView(inflater.getContext());
        root.addView(rightList);
        ChooseItemView topList = new ChooseItemView(inflater.getContext());
        root.addView(topList);
        ChooseItemView bottomList = new ChooseItemView(inflater.getContext());
        root.addView(bottomList);
        // The chips carry no id, so adding them first does not affect the tv_title lookup.
        return new ListBinding(root, root.findViewById(R.id.tv_title), leftList, rightList, topList, bottomList);
    }
}
