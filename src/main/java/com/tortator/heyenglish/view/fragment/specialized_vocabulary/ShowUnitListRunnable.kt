/*
 * run touches only the unit binding's rcvListVocabulary, making it VISIBLE; every other view in
 * that binding keeps the state it already had.
 */
package com.tortator.heyenglish.view.fragment.specialized_vocabulary

import android.view.View

import databinding.FragmentSpecialVocabUnitBinding

/** Posted by SpecialVocabUnitFragment's loading state: shows the filled list. */
class ShowUnitListRunnable(private val fragment: SpecialVocabUnitFragment, private val binding: FragmentSpecialVocabUnitBinding) : Runnable {
	override fun run() {
		binding.rcvListVocabulary.visibility = View.VISIBLE
	}
}
