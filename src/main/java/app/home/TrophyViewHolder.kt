/*
 * Shows the earned trophies handed in by the caller, unlike TrophyGoingViewHolder, which reads its
 * trophies from preferences. bind() writes their number and gives the horizontal list one full
 * icon per trophy.
 */
package app.home

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.AppPreferences
import app.listener.ItemClickListener
import com.tortator.heyenglish.model.user.TrophyDataJson
import databinding.TrophyBinding

/** The earned trophies row (type 3): their number and a row of their icons. */
class TrophyViewHolder(ctx: Context?, val binding: TrophyBinding, val clickListener: ItemClickListener?) :
    RecyclerView.ViewHolder(binding.root) {
    val context: Context = ctx!!
    val prefs = AppPreferences(context)

    init {
        binding.rvTrophies.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /** null or an empty list shows the empty state: 0 and no icons. */
    fun bind(trophies: List<TrophyDataJson.Data>?) {
        // Only the list's size is used, and no trophy field is read. For example, a list of four
        // shows "4" and four icons.
        val count = trophies?.size ?: 0
        binding.tvNumberTrophies.text = count.toString()
        // At zero only the list is hidden, so the number "0" stays visible.
        binding.rvTrophies.visibility = if (count == 0) View.GONE else View.VISIBLE
        binding.rvTrophies.adapter = TrophyAdapter(count, true)
    }
}
