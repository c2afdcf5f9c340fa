/*
 * Shows the choices of a build-the-answer question as chips in a RecyclerView. Binding a position
 * sets the chip's item and dims it if chosen. A tap on a chip not yet chosen passes the item's id
 * and audio to the listener. setChosen marks an item by id, rebinds every row and then calls the
 * given callback with that id. isChosen and find look items up by id in the current list.
 */
package app.practice.answers;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.heyenglish.model.practice.HangeulChooseObject;

import java.util.List;

import app.callback.ChoiceCallback;
import items.ChooseItemView;

/**
 * The choices of a build-the-answer question (QuestionView), one chip per item. A tap on a chip not
 * chosen yet hands its id and audio to the listener; setChosen marks an item chosen (dimmed) or
 * free again and then tells the callback its id.
 */
public final class ChooseAdapter extends RecyclerView.Adapter<ChooseAdapter.ChooseViewHolder> {
    public final Context context;
    /**
     * Can be replaced, but getItemCount and find read it directly, so it must not be null.
     */
    public List<HangeulChooseObject> items;
    public final ChooseAdapterListener listener;

    public interface ChooseAdapterListener {
        void onChoose(int id, String audio);
    }

    public ChooseAdapter(Context context, List<HangeulChooseObject> items, ChooseAdapterListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * An unknown id or an unset chosen flag both count as not chosen.
     */
    public boolean isChosen(int id) {
        HangeulChooseObject item = find(id);
        return item != null && Boolean.TRUE.equals(item.getChosen());
    }

    /**
     * An id that is not in the list leaves everything unchanged, and the callback is then not
     * called.
     */
    public void setChosen(int id, boolean chosen, ChoiceCallback callback) {
        HangeulChooseObject item = find(id);
        if (item != null) {
            item.setChosen(chosen);
            // Rebinds every row, so the chip of the changed item gets its new alpha.
            notifyDataSetChanged();
            callback.execute(id);
        }
    }

    /**
     * Runs a linear scan and returns the first item with that id, so with duplicate ids the later
     * ones are never found.
     */
    private HangeulChooseObject find(int id) {
        for (HangeulChooseObject item : items) {
            // Items with a null id never match, and the null check keeps the unboxing below from
            // throwing.
            if (item.getId() != null && item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ChooseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every chip is a new ChooseItemView built from the adapter's context; recycled holders
        // are rebound, not rebuilt.
        return new ChooseViewHolder(new ChooseItemView(context));
    }

    @Override
    public void onBindViewHolder(ChooseViewHolder holder, int position) {
        HangeulChooseObject item = items.get(position);
        holder.chip.setChooseObject(item);
        // Chosen items show at 40% opacity; a null chosen flag counts as not chosen.
        holder.chip.setAlpha(Boolean.TRUE.equals(item.getChosen()) ? 0.4f : 1f);
        // The chosen state is checked at tap time by id, so a chip chosen after binding ignores
        // further taps without a rebind.
        holder.chip.setRemoveListener(id -> {
            if (!isChosen(id)) {
                // A null audio is passed as an empty string.
                listener.onChoose(id, item.getAudio() == null ? "" : item.getAudio());
            }
        });
    }

    public static final class ChooseViewHolder extends RecyclerView.ViewHolder {
        public final ChooseItemView chip;

        public ChooseViewHolder(ChooseItemView chip) {
            super(chip);
            this.chip = chip;
        }
    }
}
