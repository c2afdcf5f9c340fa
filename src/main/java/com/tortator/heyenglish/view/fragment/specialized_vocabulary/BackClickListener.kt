/*
 * Each click pops the fragment's navController back stack once; the clicked view is not read.
 */
package com.tortator.heyenglish.view.fragment.specialized_vocabulary

import android.view.View

/** SpecialVocabFragment's back button: returns to the previous screen. */
class BackClickListener(private val fragment: SpecialVocabFragment) : View.OnClickListener {
	override fun onClick(v: View?) {
		fragment.navController.popBackStack()
	}
}
