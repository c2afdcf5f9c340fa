/*
 * Each click pops the unit fragment's navController once, so two quick clicks pop two
 * destinations.
 */
package com.tortator.heyenglish.view.fragment.specialized_vocabulary

import android.view.View

/** SpecialVocabUnitFragment's back button: returns to the topic list. type is not read. */
class UnitBackListener(private val fragment: SpecialVocabUnitFragment, private val type: Int) : View.OnClickListener {
	override fun onClick(v: View?) {
		fragment.navController.popBackStack()
	}
}
