/*
 * Supplies a list lesson page with a text to play, inflated from CaptionBinding. It takes text,
 * lessonId, selectedIndex and onDone from PlayPageFragment.
 */
package app.lesson.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bindings.CaptionBinding;

/** A lesson page with a list and a text to play (view.widget's click listeners). */
public final class ReadingFragment extends PlayPageFragment {
    /**
     * Null until onCreateView has run.
     */
    public CaptionBinding binding;
    /**
     * Set by outside code; this class never creates or reads it.
     */
    public RecyclerView.Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CaptionBinding.inflate(inflater, container);
        return binding.root;
    }
}
