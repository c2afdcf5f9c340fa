/*
 * Decodes each reply with Gson; a decode error, a null reply and an empty list all take the error
 * branch, which sets the image and text before switching state. A good list refills topics and
 * then notifies vocabAdapter.
 */
package com.tortator.heyenglish.view.fragment.specialized_vocabulary

import app.callback.TextCallback

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.tortator.heyenglish.R

import com.tortator.heyenglish.model.TopicResponse

/**
 * Takes the reply of categories/listCategory (null when the request failed): its topics fill
 * SpecialVocabFragment's list, which shows after the loading state; an unreadable or empty reply
 * shows the error state.
 */
class TopicListCallback(private val fragment: SpecialVocabFragment) : TextCallback {
	override fun execute(value: String?) {
		val list = try {
			Gson().fromJson(value, TopicResponse::class.java)?.data
		} catch (e: JsonParseException) {
			null
		}
		if (list.isNullOrEmpty()) {
			fragment.binding?.ivError?.setImageResource(R.drawable.no_connection)
			fragment.binding?.tvErrorContent?.setText(R.string.loadingError)
			fragment.setViewState(isLoading = false, isError = true, isContent = false)
			return
		}
		// If the fragment's topics is null the decoded list is dropped, yet the loading state
		// still follows.
		fragment.topics?.apply { clear(); addAll(list) }
		fragment.vocabAdapter?.notifyDataSetChanged()
		fragment.setViewState(isLoading = true, isError = false, isContent = false)
	}
}
