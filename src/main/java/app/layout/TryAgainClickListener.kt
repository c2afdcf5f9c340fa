/*
 * Click handler that calls initUI again on the SpecialVocabUnitFragment it holds, whenever the
 * view it is set on is clicked.
 */
package app.layout

import android.view.View

import com.tortator.heyenglish.view.fragment.specialized_vocabulary.SpecialVocabUnitFragment

/** SpecialVocabUnitFragment's try-again button: requests the units again. type names its one case. */
class TryAgainClickListener(private val fragment: SpecialVocabUnitFragment, private val type: Int) : View.OnClickListener {
	override fun onClick(v: View?) {
		fragment.initUI()
	}
}
