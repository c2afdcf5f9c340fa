/*
 * One-shot layout listener: on the first layout pass after it is added to a word card, it removes
 * itself and stores the card root's height in measuredHeight, the value animateFlip trims example
 * rows against.
 */
package ui.theory;

import android.view.ViewTreeObserver;

public final class WordLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TheoryWordAdapter.WordViewHolder holder;
    public final TheoryWordAdapter adapter;

    public WordLayoutListener(final TheoryWordAdapter.WordViewHolder holder, final TheoryWordAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onGlobalLayout() {
        holder.binding.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        adapter.measuredHeight = holder.binding.root.getHeight();
    }
}
