/*
 * Keeps whether the week progress row's rank detail is open, and asks the adapter to rebind this
 * row each time the button flips it.
 */
package app.home

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.data.AppPreferences
import app.data.GlobalHelper
import databinding.ProcessBinding

/** The week progress and rank row (type 2); its "ranks" button opens and closes the rank detail. */
class ProcessViewHolder(ctx: Context?, val binding: ProcessBinding) : RecyclerView.ViewHolder(binding.root) {
    val context: Context = ctx!!
    val prefs = AppPreferences(context)
    val helper = GlobalHelper()
    var expanded = false

    init {
        binding.btnMoreAppellation.setOnClickListener {
            expanded = !expanded
            // With a payload the change rebinds this holder, which holds the state, not a new one.
            (itemView.parent as? RecyclerView)?.adapter?.notifyItemChanged(adapterPosition, expanded)
        }
    }
}
