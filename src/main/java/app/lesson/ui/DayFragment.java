/*
 * A PageFragment whose view is inflated from ArticleBinding. It stores the explainCallback and
 * audioPath that LessonContentClickAction packs into an ExplainCallbackHolder when a section is
 * tapped.
 */
package app.lesson.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bindings.ArticleBinding;
import callback.ExplainCallback;

/**
 * A lesson page with an article: headline, footnote, body and quote. A tap on one of its sections
 * (LessonOrDeleteClickListener type 0) reports that section's explanation to explainCallback.
 */
public final class DayFragment extends PageFragment {
    public ArticleBinding binding;
    public ExplainCallback explainCallback;
    /**
     * Starts as an empty string rather than null, so it can be passed on before anything sets it.
     */
    public String audioPath = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ArticleBinding.inflate(inflater, container);
        return binding.root;
    }
}
