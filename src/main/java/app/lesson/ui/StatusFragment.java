/*
 * Supplies a one-line text page inflated from BannerBinding, with the binding kept for outside
 * code.
 */
package app.lesson.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bindings.BannerBinding;

/** A lesson page with one line of text. */
public final class StatusFragment extends PageFragment {
    public BannerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is null until this runs.
        binding = BannerBinding.inflate(inflater, container);
        return binding.root;
    }
}
