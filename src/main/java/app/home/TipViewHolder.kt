/*
 * Holds the tips row's views and the state it is filled with. The list gets a vertical
 * LinearLayoutManager when the holder is built; tipObject, tipData, filtered and adapter stay null
 * until they are set from outside.
 */
package app.home

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.AppPreferences
import app.listener.ItemClickListener
import com.tortator.heyenglish.model.unit.TipObject
import databinding.TipBinding

/** The tips row (type 8); HomeAdapter fills its list, and a tapped tip goes to clickListener. */
class TipViewHolder(ctx: Context?, val binding: TipBinding, val clickListener: ItemClickListener?) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * ctx!! throws at construction when no context is passed, and prefs and the layout manager
     * both need it.
     */
    val context: Context = ctx!!
    val prefs = AppPreferences(context)
    var tipObject: TipObject? = null
    var tipData: List<TipObject.Data>? = null
    var filtered: ArrayList<TipObject.Data>? = null
    var adapter: TipItemAdapter? = null
    /**
     * The tap is reported with rvTip's id as the view id, so the listener can tell it came from
     * the tips row. With no clickListener, the tap is dropped.
     */
    val clickCallback: (TipObject.Data) -> Unit = { clickListener?.onItemClick(binding.rvTip.id, it) }

    init {
        binding.rvTip.layoutManager = LinearLayoutManager(context)
    }
}
