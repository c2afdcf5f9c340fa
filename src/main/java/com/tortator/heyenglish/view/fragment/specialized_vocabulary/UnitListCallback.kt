/*
 * Decodes each reply with Gson through data and then units; a decode error, a null reply and an
 * empty list all take the error branch. A good list refills units and unitIds in the same order,
 * then notifies unitAdapter once before switching to the loading state.
 */
package com.tortator.heyenglish.view.fragment.specialized_vocabulary

import app.callback.TextCallback

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.tortator.heyenglish.R

import com.tortator.heyenglish.model.UnitResponse

/**
 * Takes the reply of categories/category (null when the request failed): its units replace
 * SpecialVocabUnitFragment's units and listed ids (a null id is listed as 0), which show after the
 * loading state; an unreadable or empty reply shows the error state.
 */
class UnitListCallback(private val fragment: SpecialVocabUnitFragment) : TextCallback {
	override fun execute(value: String?) {
		val list = try {
			Gson().fromJson(value, UnitResponse::class.java)?.data?.units
		} catch (e: JsonParseException) {
			null
		}
		if (list.isNullOrEmpty()) {
			fragment.binding?.ivError?.setImageResource(R.drawable.no_connection)
			fragment.binding?.tvErrorContent?.setText(R.string.loadingError)
			fragment.setViewState(isLoading = false, isError = true, isContent = false)
			return
		}
		fragment.units?.apply { clear(); addAll(list) }
		// Positions match units: units with ids 4, null and 7 become 4, 0 and 7.
		fragment.unitIds?.apply { clear(); list.forEach { add(it.id ?: 0) } }
		fragment.unitAdapter?.notifyDataSetChanged()
		fragment.setViewState(isLoading = true, isError = false, isContent = false)
	}
}
