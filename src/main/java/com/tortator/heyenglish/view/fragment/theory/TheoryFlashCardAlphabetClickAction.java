/*
 * Holds the fragment it was built for in a public final field; execute has an empty body and reads
 * nothing, so a call leaves every state unchanged.
 */
package com.tortator.heyenglish.view.fragment.theory;

import callbacks.Action;

/**
 * Runs after the press animation on a TheoryFlashCardAlphabetFragment (FragmentClickListener's
 * default mode). What the press opens is written nowhere in the code, so it opens nothing.
 */
public final class TheoryFlashCardAlphabetClickAction implements Action {
    public final TheoryFlashCardAlphabetFragment fragment;

    public TheoryFlashCardAlphabetClickAction(TheoryFlashCardAlphabetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
    }
}
