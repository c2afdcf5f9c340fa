/*
 * Sets up the home history row's list once, with a vertical LinearLayoutManager, and leaves the
 * adapter to whoever binds the row.
 */
package app.home

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.AppPreferences
import app.listener.ItemClickListener
import databinding.HistoryBinding

/** The recent history row (type 7); HomeAdapter fills its list. */
class HistoryViewHolder(ctx: Context?, val binding: HistoryBinding, val clickListener: ItemClickListener?) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * A null context makes !! throw when the holder is constructed.
     */
    val context: Context = ctx!!
    val prefs = AppPreferences(context)

    init {
        binding.rvHis.layoutManager = LinearLayoutManager(context)
    }
}
