package app.lesson.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bindings.GridBinding;
import callback.ExplainCallback;
import callbacks.Action;

/**
 * A lesson page with five texts, a list and a text to play (view.widget's click listeners); its
 * explanation goes to explainCallback with itemIndex (ExplainParseTask). selectedIndex is
 * the item shown as playing, -1 when none; playMode ends that when playback is done.
 */
public final class ChapterFragment extends PageFragment {
    public static final int CLASS_INIT = 0;
    public GridBinding binding;
    public RecyclerView.Adapter adapter;
    public ExplainCallback explainCallback;
    /** The audio address reported with the explanation. */
    public String itemIndex = "";
    public String text = "";
    /** The lesson id the text's audio is looked up under. */
    public String textMode = "";
    public int selectedIndex = -1;
    public final Action playMode = new Action() {
        @Override
        public void execute() {
            select(-1);
        }
    };

    public void select(int index) {
        selectedIndex = index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GridBinding.inflate(inflater, container);
        return binding.root;
    }
}
