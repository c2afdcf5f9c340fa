package app.home

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.data.AppPreferences
import app.data.GlobalHelper
import h3.ProcessBinding

/** The week progress and rank row (type 2); its "ranks" button opens and closes the rank detail. */
class ProcessViewHolder(ctx: Context?, val binding: ProcessBinding) : RecyclerView.ViewHolder(binding.root) {
    val context: Context = ctx!!
    val prefs = AppPreferences(context)
    val helper = GlobalHelper()
    var expanded = false

    init {
        binding.btnMoreAppellation.setOnClickListener {
            expanded = !expanded
            (itemView.parent as? RecyclerView)?.adapter?.notifyItemChanged(adapterPosition)
        }
    }
}
