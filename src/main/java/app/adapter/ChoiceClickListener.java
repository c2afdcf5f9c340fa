/*
 * Passes a tap on a choice card to the ChoiceAdapter's callback. It sends the position fixed at
 * bind time, the holder, and the holder's enabled flag as read at the moment of the tap.
 */
package app.adapter;

import android.view.View;

import callbacks.ItemChoiceCallback;

public final class ChoiceClickListener implements View.OnClickListener {
    public final ChoiceAdapter adapter;
    public final int position;
    public final ChoiceAdapter.ChoiceViewHolder holder;

    public ChoiceClickListener(ChoiceAdapter adapter, int i,
                               ChoiceAdapter.ChoiceViewHolder choiceViewHolder) {
        this.adapter = adapter;
        position = i;
        holder = choiceViewHolder;
    }

    @Override
    public final void onClick(View it) {
        ItemChoiceCallback callback = adapter.clickCallback;
        // The adapter's callback may be null, in which case the tap is silently ignored.
        if (callback != null) {
            callback.onChoiceClick(position, holder, holder.enabled);
        }
    }
}
