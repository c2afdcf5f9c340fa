package app.practice.answers;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.heyenglish.model.practice.HangeulChooseObject;

import java.util.List;
import java.util.Objects;

import app.answer.ChooseItemView;
import app.callback.ChoiceCallback;

/**
 * The choices of a question as chips; a tap on one that is not chosen yet hands its id and audio
 * to the listener. Whether an item is chosen is kept on the item itself.
 */
public final class ChooseAdapter extends RecyclerView.Adapter<ChooseAdapter.ChooseViewHolder> {
    public List<HangeulChooseObject> items;
    private final Context context;
    private final ChooseAdapterListener listener;

    public ChooseAdapter(Context context, List<HangeulChooseObject> items, ChooseAdapterListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public boolean isChosen(int id) {
        for (HangeulChooseObject item : items) {
            if (Objects.equals(item.getId(), id)) {
                return Boolean.TRUE.equals(item.getChosen());
            }
        }
        return false;
    }

    /** Marks the item with this id chosen or free, redraws it and hands its position to onChanged. */
    public void setChosen(int id, boolean chosen, ChoiceCallback onChanged) {
        for (int i = 0; i < items.size(); i++) {
            if (Objects.equals(items.get(i).getId(), id)) {
                items.get(i).setChosen(chosen);
                notifyItemChanged(i);
                onChanged.execute(i);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ChooseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseViewHolder(new ChooseItemView(context));
    }

    @Override
    public void onBindViewHolder(ChooseViewHolder holder, int position) {
        HangeulChooseObject item = items.get(position);
        holder.view.setChooseObject(item);
        holder.view.setAlpha(Boolean.TRUE.equals(item.getChosen()) ? 0.4f : 1f);
        holder.view.setRemoveListener(id -> {
            if (!isChosen(id)) {
                listener.onChoose(id, item.getAudio() == null ? "" : item.getAudio());
            }
        });
    }

    public static final class ChooseViewHolder extends RecyclerView.ViewHolder {
        public final ChooseItemView view;

        public ChooseViewHolder(ChooseItemView view) {
            super(view);
            this.view = view;
        }
    }

    public interface ChooseAdapterListener {
        void onChoose(int id, String audio);
    }
}
