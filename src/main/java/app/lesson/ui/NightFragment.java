/*
 * Supplies an article lesson page that inflates ArticleBinding as its view and keeps the binding
 * for outside code to fill.
 */
package app.lesson.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bindings.ArticleBinding;

/** A lesson page with an article: headline, footnote, body and quote. */
public final class NightFragment extends PageFragment {
    public ArticleBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding stays null until this runs.
        binding = ArticleBinding.inflate(inflater, container);
        return binding.root;
    }
}
