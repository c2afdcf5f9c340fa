package x4

import android.view.View

import com.tortator.heyenglish.view.fragment.specialized_vocabulary.SpecialVocabFragment

import databinding.FragmentSpecialVocabBinding

/** Posted by SpecialVocabFragment's loading state: shows the filled list. */
class CardCloseAction(private val fragment: SpecialVocabFragment, private val binding: FragmentSpecialVocabBinding) : Runnable {
	override fun run() {
		binding.rcvListVocabulary.visibility = View.VISIBLE
	}
}
