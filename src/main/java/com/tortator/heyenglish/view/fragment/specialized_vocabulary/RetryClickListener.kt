/*
 * A click simply calls fragment.initUI again; the clicked view is ignored, and nothing else is
 * reset first.
 */
package com.tortator.heyenglish.view.fragment.specialized_vocabulary

import android.view.View

/** SpecialVocabFragment's try-again button: requests the topics again. type is not read. */
class RetryClickListener(private val fragment: SpecialVocabFragment, private val type: Int) : View.OnClickListener {
	override fun onClick(v: View?) {
		fragment.initUI()
	}
}
