package app.lesson.ui;

import androidx.recyclerview.widget.RecyclerView;

/** A lesson page with a list. */
public final class HistoryFragment extends PageFragment {
    /** The list adapter, notified again after a font-size change. */
    public RecyclerView.Adapter adapter;
}
