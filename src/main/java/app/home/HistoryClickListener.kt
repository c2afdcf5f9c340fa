/*
 * Passes a tapped history entry on to the row's click listener, tagged with the history list's
 * view id.
 */
package app.home

import com.tortator.heyenglish.model.history.ObjectHistoryUnitUser

/** Hands a tapped history row on to the history row's click listener, with the row's entry. */
class HistoryClickListener(private val holder: HistoryViewHolder) {
    fun onHistoryClick(item: ObjectHistoryUnitUser) {
        // When the row has no click listener, the tap is dropped.
        holder.clickListener?.onItemClick(holder.binding.rvHis.id, item)
    }
}
