/*
 * A BaseFragment subclass with no view setup of its own. Its static click hook takes the fragment
 * and the view and returns at once.
 */
package app.progress;

import android.view.View;

import base.BaseFragment;

/**
 * A progress page; FragmentClickListener type 2 hands it its clicks. What a click on it does is
 * written nowhere in the code, so it does nothing.
 */
public final class ProgressFragment extends BaseFragment {
    public static void handleClick(ProgressFragment fragment, View view) {
    }
}
