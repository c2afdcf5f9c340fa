/*
 * One-shot layout listener: on the first layout pass after it is added to a phrase card, it
 * removes itself and copies the card root's height into the adapter's measuredHeight.
 */
package ui.theory;

import android.view.ViewTreeObserver;

public final class PhraseLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PhraseAdapter.PhraseViewHolder holder;
    public final PhraseAdapter adapter;

    public PhraseLayoutListener(final PhraseAdapter.PhraseViewHolder holder, final PhraseAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onGlobalLayout() {
        holder.binding.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        adapter.measuredHeight = holder.binding.root.getHeight();
    }


}
