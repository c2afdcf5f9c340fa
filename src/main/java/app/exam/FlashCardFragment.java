/*
 * Loads one exam question's explanations from QuestionDB and shows them as tabs, with a loading
 * bar until they are ready. onViewCreated reads the app language and font size, then posts
 * ExamTaskRunnable type 0 to the view. refresh parses the stored JSON, fills contents and counts
 * the pages. finishLoad hides the loading bar and opens the startTab that refresh recorded, so
 * refresh must run before it. The typed text, its enabled and active flags and textCallback are
 * plain state that the caller sets and reads.
 */
package app.exam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.exam.ExamJSONObject;
import com.tortator.heyenglish.model.exam.ObjectPracticeTopik;
import com.tortator.heyenglish.viewmodel.database.question.QuestionDB;

import java.util.ArrayList;
import java.util.List;

import app.callback.TextCallback;
import base.BaseFragment;
import callback.ExplainCallback;
import databinding.FlashCardBinding;
import entity.ObjectItem;
import render.ExplainRenderer;
import ui.theory.TabPagerAdapter;

/**
 * A flash card. As the exam's explanation card (opened from review), it shows the explanations of
 * the question stored as QuestionDB "data_json_exam_<SIZE_FRAGMENT>" in tabs, which
 * ExamTaskRunnable type 0 builds: one per content explain in the app language, then the audio
 * text and its translations. As a card to type on, it holds the typed text and what receives it
 * (FragmentClickListener).
 */
public final class FlashCardFragment extends BaseFragment {
    public static final int ID = 0;

    public int loadState;
    public boolean dataReady;
    /**
     * One page per entry in contents, plus one when the question has a general part; 0 when no
     * question was read.
     */
    public int pageCount;
    public boolean sectionsBuilt;
    public List<Section> sections;
    /** The explain of each content in the app language; "null" for a content without one. */
    public List<String> contents;
    public ExamJSONObject.Question question;
    public String languageKey;
    public ExplainRenderer renderer;
    public String fontSize;
    public ExplainCallback listener;
    public TabPagerAdapter adapter;
    public FlashCardBinding binding;
    /** The tab shown once the card is loaded. */
    public int startTab;

    public String inputText = "";
    public boolean inputEnabled;
    public boolean active;
    public TextCallback textCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FlashCardBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        languageKey = getString(R.string.language_app);
        renderer = new ExplainRenderer();
        // Each step of the font size change adds 2 to a base of 15, so a change of 2 gives "19".
        // The value is kept as text.
        fontSize = String.valueOf(15 + 2 * getPreferenceHelper().getFontSizeChange());
        // Posting runs the task after this method returns and the view is in the hierarchy, not
        // inside onViewCreated itself.
        view.post(new ExamTaskRunnable(this, 0));
    }

    public void showLoading(boolean show) {
        binding.pbLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Reads the question (again when reload) and counts its pages; tab is the tab to open on. */
    public void refresh(boolean reload, int tab) {
        startTab = tab;
        // Without reload, a question already read is kept, but startTab above is still updated for
        // the next finishLoad.
        if (question != null && !reload) {
            return;
        }
        // The key ends in the SIZE_FRAGMENT argument: 3 reads "data_json_exam_3". requireArguments
        // throws if the fragment has no arguments.
        ObjectItem item = QuestionDB.Companion.getObjectItem(requireContext(), "data_json_exam_" + requireArguments().getInt("SIZE_FRAGMENT"));
        ObjectPracticeTopik.Question practice = null;
        // The same JSON is parsed twice, once per model: question supplies the general part, and
        // practice supplies the explain of each content. If only the second parse throws, question
        // is set, practice stays null and contents stays empty.
        try {
            question = item == null ? null : new Gson().fromJson(item.value, ExamJSONObject.Question.class);
            practice = item == null ? null : new Gson().fromJson(item.value, ObjectPracticeTopik.Question.class);
        } catch (JsonSyntaxException ignored) {
        }
        contents = new ArrayList<>();
        if (practice != null && practice.getContent() != null) {
            for (ObjectPracticeTopik.Content content : practice.getContent()) {
                // String.valueOf turns a null text into "null", so every content keeps its slot
                // and the page count matches the contents.
                contents.add(String.valueOf(explainText(content.getExplain(), languageKey)));
            }
        }
        // For example, three contents and a general part give 4 pages, and three contents without
        // one give 3.
        pageCount = question == null ? 0 : contents.size() + (question.getGeneral() != null ? 1 : 0);
    }

    /** Loading is over: the tabs show, at startTab. */
    public void finishLoad(int state) {
        loadState = state;
        showLoading(false);
        binding.content.root.setVisibility(View.VISIBLE);
        // The pager moves only when the adapter exists and has more pages than startTab. Otherwise
        // the pager stays on its current page.
        if (adapter != null && startTab < adapter.getCount()) {
            binding.content.viewPager.setCurrentItem(startTab);
        }
    }

    public void deactivate() {
        active = false;
    }

    /** An explain's text in language, or in English when it has none there. */
    static String explainText(ObjectPracticeTopik.Explain explain, String language) {
        if (explain == null) {
            return null;
        }
        String text;
        switch (language) {
            case "vi": text = explain.getVi(); break;
            case "es": text = explain.getEs(); break;
            case "fr": text = explain.getFr(); break;
            case "zh-CN": text = explain.getZhCN(); break;
            case "zh-TW": text = explain.getZhTW(); break;
            case "id": text = explain.getId(); break;
            case "ja": text = explain.getJa(); break;
            case "de": text = explain.getDe(); break;
            case "ru": text = explain.getRu(); break;
            default: text = null;
        }
        return text == null || text.isEmpty() ? explain.getEn() : text;
    }

    /** A titled explanation text, one page at most. */
    public static final class Section {
        public final String title;
        public final String text;

        public Section(String title, String text) {
            this.title = title;
            this.text = text;
        }
    }
}
