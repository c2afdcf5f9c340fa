/*
 * Fills the row of trophies still to earn. update() counts them from the stored list and gives the
 * horizontal list a new adapter of faded icons, one per trophy.
 */
package app.home

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.AppPreferences
import app.listener.ItemClickListener
import databinding.TrophyGoingBinding

/** The trophies in progress row (type 5): the stored trophies not earned yet; hidden when there are none. */
class TrophyGoingViewHolder(ctx: Context?, val binding: TrophyGoingBinding, val clickListener: ItemClickListener?) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * ctx!! throws when no context is given, before prefs or the layout manager are set up.
     */
    val context: Context = ctx!!
    val prefs = AppPreferences(context)

    init {
        binding.rvTrophies.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Reads preferences afresh on each call and replaces the adapter, so a changed count shows as
     * soon as update() runs again.
     */
    fun update() {
        val count = countTrophies(prefs, false)
        binding.root.visibility = if (count == 0) View.GONE else View.VISIBLE
        binding.rvTrophies.adapter = TrophyAdapter(count, false)
    }
}
