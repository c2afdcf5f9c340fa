/*
 * Lists answer choices as text cards and reports taps through an ItemChoiceCallback.
 * onCreateViewHolder inflates the card and builds its binding by hand. The holder keeps direct
 * references to the text view and the card, plus an enabled flag. onBindViewHolder sets the text
 * and attaches a ChoiceClickListener that carries the position, the holder and that flag to the
 * callback.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.heyenglish.R;

import bindings.ChoiceItemBinding;
import callbacks.ItemChoiceCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder> {
    public final List<String> items;
    /**
     * May be null. ChoiceClickListener checks it before each call, so with no callback, taps are
     * ignored.
     */
    public final ItemChoiceCallback clickCallback;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ChoiceAdapter.ChoiceViewHolder holder, int position) {

        Intrinsics.checkNotNullParameter(holder, "holder");
        // An empty item clears the text that a reused holder may still show.
        if (items.get(position).length() > 0) {
            TextView textView = holder.textView;
            Intrinsics.checkNotNull(textView);
            textView.setText(items.get(position));
        } else {
            holder.textView.setText("");
        }

        // The listener holds the holder itself, so holder.enabled is read at tap time rather than
        // at bind time.
        holder.itemView.setOnClickListener(new ChoiceClickListener(this, position, holder));
    }


    @Override
    public ChoiceAdapter.ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates without attaching, and the layout's root must be a CardView for the cast below
        // to succeed.
        View view = ViewUtil.inflateView(parent, R.layout.item_read_trans_choose_alpha, parent, false);
        CardView cardView = (CardView) view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_item_read_trans_choice_alpha);
        // A missing text view fails at creation, with the resource name in the message, rather
        // than later during bind.
        if (textView == null) {
            String message = "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.txt_item_read_trans_choice_alpha));
            throw new NullPointerException(message);
        }
        // The root card is used both as the root view and as the card of the binding
        ChoiceItemBinding binding = new ChoiceItemBinding(cardView, cardView, textView);
        return new ChoiceViewHolder(binding);
    }

    public static final class ChoiceViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public CardView cardView;
        /**
         * Starts true for each new holder and is not reset on bind, so a recycled holder keeps
         * whatever value it last had.
         */
        public boolean enabled;

        public ChoiceViewHolder(ChoiceItemBinding item) {
            super(item.root);
            textView = item.txtItemReadTransChoiceAlpha;
            cardView = item.cardView;
            enabled = true;

        }

    }

    /**
     * Neither argument is null-checked. Items is read on every count and every bind.
     */
    public ChoiceAdapter(List<String> items, ItemChoiceCallback callback) {
        this.items = items;
        this.clickCallback = callback;

    }
}
