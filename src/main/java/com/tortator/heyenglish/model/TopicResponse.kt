/*
 * Gson sets these nullable vars, and any key missing from the reply leaves its field null.
 */
package com.tortator.heyenglish.model

/** Reply of categories/listCategory: {"data":[{"id":"…","name":"…"},…]}, the vocabulary topics. */
class TopicResponse {
	var data: MutableList<Topic>? = null

	class Topic {
		var id: String? = null
		var name: String? = null
	}
}
