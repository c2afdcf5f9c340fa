/*
 * Gson fills the nested nullable vars; a missing data, units or id stays null.
 */
package com.tortator.heyenglish.model

/** Reply of categories/category?id=: {"data":{"units":[{"id":1},…]}}, the units of one topic. */
class UnitResponse {
	var data: Data? = null

	class Data {
		var units: MutableList<Unit>? = null

		class Unit {
			var id: Int? = null
		}
	}
}
