package x4

import android.view.View

import com.tortator.heyenglish.view.fragment.specialized_vocabulary.SpecialVocabFragment

/** SpecialVocabFragment's back button: returns to the previous screen. */
class BackClickListener(private val fragment: SpecialVocabFragment) : View.OnClickListener {
	override fun onClick(v: View?) {
		fragment.navController.popBackStack()
	}
}
