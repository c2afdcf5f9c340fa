/*
 * Supplies a lesson page whose view is inflated from NoteBinding, with the binding kept for code
 * outside the class to fill. Two listener lists are held on the page for that code to add to and
 * run; nothing in this class reads them.
 */
package app.lesson.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bindings.NoteBinding;
import items.TextSizeListener;

import java.util.ArrayList;
import java.util.List;

/** A lesson page with a title and a subtitle, and per-item refresh hooks. */
public final class LibraryFragment extends PageFragment {
    /**
     * Null until onCreateView runs, so anything that reads its views must wait until the page has
     * a view.
     */
    public NoteBinding binding;
    /**
     * Only created and held here; filling it and calling its entries is left to the code that owns
     * this page.
     */
    public final List<TextSizeListener> measureCallbacks = new ArrayList<>();
    public final List<TextSizeListener> drawCallbacks = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NoteBinding.inflate(inflater, container);
        return binding.root;
    }
}
