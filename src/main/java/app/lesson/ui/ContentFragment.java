/*
 * A PageFragment that inflates its view from SubtitleBinding and keeps that binding and a
 * RecyclerView adapter for other code to set and use.
 */
package app.lesson.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import bindings.SubtitleBinding;

/** A lesson page with a subtitle and a list. */
public final class ContentFragment extends PageFragment {
    public SubtitleBinding binding;
    /** The list adapter, notified again after a font-size change. */
    public RecyclerView.Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is null before this runs; its root becomes the fragment's view.
        binding = SubtitleBinding.inflate(inflater, container);
        return binding.root;
    }
}
