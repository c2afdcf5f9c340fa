package com.tortator.heyenglish.view.fragment.theory;

import base.BaseFragment;

/**
 * The alphabet's flash-card page (FragmentClickListener's default mode runs
 * TheoryFlashCardAlphabetClickAction after a press on it). Nothing in the code says what it shows.
 */
public final class TheoryFlashCardAlphabetFragment extends BaseFragment {
}
