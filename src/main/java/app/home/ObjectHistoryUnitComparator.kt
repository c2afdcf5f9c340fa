/*
 * Sorts history entries by time, largest first, because b is compared to a instead of a to b.
 */
package app.home

import com.tortator.heyenglish.model.history.ObjectHistoryUnitUser

/** Orders history entries the most recent first. */
class ObjectHistoryUnitComparator : Comparator<ObjectHistoryUnitUser> {
    override fun compare(a: ObjectHistoryUnitUser, b: ObjectHistoryUnitUser): Int = b.time.compareTo(a.time)
}
