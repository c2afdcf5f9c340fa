/*
 * Inflates result_layout and finds its three child views by id through Views.require. If the
 * layout lacks any of them, a NullPointerException is thrown at once.
 */
package databinding;

import static databinding.Views.require;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.heyenglish.R;

/** View binding of layout result_layout (result.ResultFragment): a summary above a list. */
public final class ResultLayoutBinding {
    public final LinearLayout root;
    public final FrameLayout frame;
    public final RecyclerView rcvSummary;
    public final RecyclerView listView;

    /**
     * Private, so inflate is the only way to build one and the lookups always run against a
     * freshly inflated tree.
     */
    private ResultLayoutBinding(LinearLayout root) {
        this.root = root;
        frame = require(root, R.id.frame);
        rcvSummary = require(root, R.id.rcv_summary);
        listView = require(root, R.id.list_view);
    }

    public static ResultLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false, then adding the view by hand, returns the layout's
        // own root. With attach set to true, inflate would return the parent instead, and the cast
        // below would fail.
        View root = inflater.inflate(R.layout.result_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the top element of result_layout to be a LinearLayout; any other root
        // type throws ClassCastException.
        return new ResultLayoutBinding((LinearLayout) root);
    }
}
