/*
 * Toggles an explanation card in frame_explain on the exam screen. A click first looks for a
 * fragment already in that frame and removes it. Only when the frame is empty does it build a
 * FlashCardFragment for the pager's current page. commitNow finishes each transaction before the
 * next line, so the visibility change and the next click's lookup both see the new state.
 */
package option;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.fragment.exam.PrepareExamFragment;

import app.exam.FlashCardFragment;
import practice.QuestionFragment;

/**
 * Explain in the exam's top bar (review): opens the explanation card of the current question over
 * the pages, or closes it.
 */
public final class ExplainClickListener implements View.OnClickListener {
    public final PrepareExamFragment fragment;
    public final int type;

    public ExplainClickListener(PrepareExamFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        FragmentManager manager = fragment.getChildFragmentManager();
        Fragment shown = manager.findFragmentById(R.id.frame_explain);
        // A card already shown means this click closes it, whatever page is current now.
        if (shown != null) {
            manager.beginTransaction().remove(shown).commitNow();
            fragment.getBinding().frameExplain.setVisibility(View.GONE);
            return;
        }
        int position = fragment.getCurrentPosition();
        // No card opens when there is no adapter or when the current page is not a
        // QuestionFragment.
        if (fragment.getPagerAdapter() == null || !(fragment.getPagerAdapter().fragments.get(position) instanceof QuestionFragment)) {
            return;
        }
        FlashCardFragment card = new FlashCardFragment();
        Bundle args = new Bundle();
        // The card learns which page it explains only through SIZE_FRAGMENT, which holds the pager
        // position.
        args.putInt("SIZE_FRAGMENT", position);
        card.setArguments(args);
        manager.beginTransaction().replace(R.id.frame_explain, card).commitNow();
        fragment.getBinding().frameExplain.setVisibility(View.VISIBLE);
    }
}
