/*
 * Adapts Android's nine-argument layout callback to an eight-argument one. onLayoutChanged is the
 * only abstract method, so a lambda can implement it and go straight to addOnLayoutChangeListener.
 */
package app.view;

import android.view.View;

/**
 * A View.OnLayoutChangeListener that hands on the new bounds and the old left, top and right (the
 * old bottom is dropped), so that it is registered with View.addOnLayoutChangeListener.
 */
public interface LayoutChangedListener extends View.OnLayoutChangeListener {
    void onLayoutChanged(View root, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight);

    @Override
    default void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The changed view is passed on as root. Because oldBottom is never forwarded,
        // implementers cannot compare the old and new heights.
        onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight);
    }
}
