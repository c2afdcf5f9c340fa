package app.layout

import android.view.View

import com.tortator.heyenglish.view.fragment.specialized_vocabulary.SpecialVocabUnitFragment

/** SpecialVocabUnitFragment's try-again button: requests the units again. type is the one case R8 gave it. */
class TryAgainClickListener(private val fragment: SpecialVocabUnitFragment, private val type: Int) : View.OnClickListener {
	override fun onClick(v: View?) {
		fragment.initUI()
	}
}
