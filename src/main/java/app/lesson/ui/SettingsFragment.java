/*
 * Supplies a settings page inflated from ListBinding, with the binding kept for outside code.
 */
package app.lesson.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bindings.ListBinding;

/** The settings page of a lesson: a title and four chips. */
public final class SettingsFragment extends PageFragment {
    public ListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is null until this runs.
        binding = ListBinding.inflate(inflater, container);
        return binding.root;
    }
}
