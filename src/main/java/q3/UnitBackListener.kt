package q3

import android.view.View

import com.tortator.heyenglish.view.fragment.specialized_vocabulary.SpecialVocabUnitFragment

/** SpecialVocabUnitFragment's back button: returns to the topic list. type is the one case R8 gave it. */
class UnitBackListener(private val fragment: SpecialVocabUnitFragment, private val type: Int) : View.OnClickListener {
	override fun onClick(v: View?) {
		fragment.navController.popBackStack()
	}
}
