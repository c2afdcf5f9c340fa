/*
 * run touches only rcvListVocabulary, making it VISIBLE; every other view in the binding keeps the
 * state it already had.
 */
package com.tortator.heyenglish.view.fragment.specialized_vocabulary

import android.view.View

import databinding.FragmentSpecialVocabBinding

/** Posted by SpecialVocabFragment's loading state: shows the filled list. */
class ShowTopicListRunnable(private val fragment: SpecialVocabFragment, private val binding: FragmentSpecialVocabBinding) : Runnable {
	override fun run() {
		binding.rcvListVocabulary.visibility = View.VISIBLE
	}
}
