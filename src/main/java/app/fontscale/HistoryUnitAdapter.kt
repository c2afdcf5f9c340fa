/*
 * Builds the home screen's history list on TextRowAdapter. Every row's text is made once, when the
 * adapter is created from items, and a tap looks its entry up in items by position. Changing items
 * afterwards does not change the rows that are shown.
 */
package app.fontscale

import android.content.Context
import app.home.HistoryClickListener
import app.home.TextRowAdapter
import com.tortator.heyenglish.model.history.ObjectHistoryUnitUser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The home screen's recent history: each entry's time (seconds) as a date, then the name its
 * history record holds; a tap hands the entry to listener. nightFlag is 1 in night mode.
 */
class HistoryUnitAdapter(
    val context: Context,
    val items: ArrayList<ObjectHistoryUnitUser>,
    val listener: HistoryClickListener,
    val nightFlag: Int
) : TextRowAdapter(items.map { describe(it) }, { listener.onHistoryClick(items[it]) }) {

    companion object {
        /** The record's "name": an entry wraps the stored entry, whose history is the record. */
        fun record(item: ObjectHistoryUnitUser): Map<*, *>? = ((item.history as? ObjectHistoryUnitUser)?.history ?: item.history) as? Map<*, *>

        fun describe(item: ObjectHistoryUnitUser): CharSequence =
            SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH).format(Date(item.time * 1000)) + "  " + (record(item)?.get("name") ?: "")
    }
}
