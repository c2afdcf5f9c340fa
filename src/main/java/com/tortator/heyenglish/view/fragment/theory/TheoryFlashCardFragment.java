/*
 * Builds its view in code: a horizontal RecyclerView with a PagerSnapHelper over a
 * TheoryWordAdapter, which gets the words of the cached lesson and a callback that speaks the word
 * at the pressed position. The lesson comes from ResultDB, and the tapped word comes from the
 * arguments, both decoded with Gson.
 */
package com.tortator.heyenglish.view.fragment.theory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tortator.heyenglish.model.theory.TheoryWordLessonObject;
import com.tortator.heyenglish.model.theory.WordDetailObject;
import com.tortator.heyenglish.viewmodel.database.theoryDB.ResultDB;

import java.util.List;
import java.util.Objects;

import app.data.SpeakTextHelper;
import base.BaseFragment;
import ui.theory.TheoryWordAdapter;

/**
 * The flash cards that a tapped word of TheoryFragment's words tab opens
 * (action_theory_fragment_to_theoryFlashCardFragment): the cached words of lesson ID as cards,
 * one a page, starting at the tapped word (LIST_WORD, its detail JSON). A card's speaker says it.
 */
public final class TheoryFlashCardFragment extends BaseFragment {
    /**
     * One helper for the whole fragment, reused by every speaker press.
     */
    private final SpeakTextHelper speaker = new SpeakTextHelper();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // The lesson must be cached under the id plus "word", so ID 12 reads key "12word"; a
        // missing row makes getResult null, and this line then throws.
        String lesson = ResultDB.INSTANCE.getResult(requireContext(), args.getString("ID") + "word").data;
        List<TheoryWordLessonObject.TheorizeObject.Word> words = new Gson().fromJson(lesson, TheoryWordLessonObject.class).getTheorize().getWords();
        // The position is looked up in the same words list that the adapter shows, so the spoken
        // word is always the pressed card's.
        TheoryWordAdapter adapter = new TheoryWordAdapter(requireContext(),
                position -> speaker.speak(requireContext(), words.get(position).getWord(), null), getPreferenceHelper().isNightMode());
        adapter.setWords(words);
        RecyclerView cards = new RecyclerView(requireContext());
        cards.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(cards);
        cards.setAdapter(adapter);
        // Only the first result's word is matched; when no card's word equals it, the list stays
        // on the first card.
        String tapped = new Gson().fromJson(args.getString("LIST_WORD"), WordDetailObject.class).getResult().get(0).getWord();
        for (int i = 0; i < words.size(); i++) {
            if (Objects.equals(words.get(i).getWord(), tapped)) {
                cards.scrollToPosition(i);
                break;
            }
        }
        return cards;
    }
}
