/*
 * A PlayPageFragment whose view is inflated from GridBinding. It holds the binding, a list
 * adapter, and the explainCallback and audioPath that ChapterExplainParseTask reads when it
 * reports an explanation.
 */
package app.lesson.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bindings.GridBinding;
import callback.ExplainCallback;

/**
 * A lesson page with five texts, a list and a text to play (view.widget's click listeners); its
 * explanation goes to explainCallback with audioPath (ChapterExplainParseTask).
 */
public final class ChapterFragment extends PlayPageFragment {
    public GridBinding binding;
    public RecyclerView.Adapter adapter;
    public ExplainCallback explainCallback;
    /** The audio address reported with the explanation. */
    public String audioPath = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding stays null until this runs, so any code that uses it must run after the view has
        // been created.
        binding = GridBinding.inflate(inflater, container);
        return binding.root;
    }
}
