/*
 * Forms the common base of the lesson pager's pages and tracks whether a page is active.
 * onViewCreated marks the root view as set up, and onDestroy sets destroyed. isActive combines the
 * two, so a page counts only between its first view setup and its destruction. Subclasses that
 * override onViewCreated or onDestroy must call super, or isActive stays false or never turns
 * false.
 */
package app.lesson.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import base.BaseFragment;

/**
 * Base of the lesson pager's pages. A page is active from its first view setup until onDestroy,
 * as Question15AnswerFragment is; FontSizePagerAdapter skips inactive pages.
 */
public abstract class PageFragment extends BaseFragment {
    /**
     * Set once in onDestroy and never reset, so a destroyed page stays inactive.
     */
    public boolean destroyed;

    /**
     * Both parts are needed: a page that is not yet set up and a destroyed page both report false.
     */
    public final boolean isActive() {
        return getHasInitializedRootView() && !destroyed;
    }

    /** A page without a layout of its own shows an empty frame. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses with a binding override this; the frame is what ToolbarFragment and the other
        // binding-less pages show.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set after super.onViewCreated, so isActive turns true only once the base setup has run.
        setHasInitializedRootView(true);
    }

    @Override
    public void onDestroy() {
        // Set before super.onDestroy, so any code reached from the base teardown already sees the
        // page as inactive.
        destroyed = true;
        super.onDestroy();
    }
}
