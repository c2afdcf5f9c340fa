/*
 * Supplies a lesson page with a list, inflated from BodyBinding. The binding and list adapter are
 * kept for outside code to set up and refresh.
 */
package app.lesson.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import bindings.BodyBinding;

/** A lesson page with five texts and a list. */
public final class SearchFragment extends PageFragment {
    /**
     * Null until onCreateView has run.
     */
    public BodyBinding binding;
    /** The list adapter, notified again after a font-size change. */
    public RecyclerView.Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is null until this runs, so the binding must be filled after the view exists.
        binding = BodyBinding.inflate(inflater, container);
        return binding.root;
    }
}
