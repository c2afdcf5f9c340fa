/*
 * Binds each shortcut to a row inflated from item_shortcut, showing its icon and its title. The
 * title color is picked from the night mode preference at bind time.
 */
package app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.callback.ChoiceCallback
import app.data.AppPreferences
import com.tortator.heyenglish.R
import com.tortator.heyenglish.model.user.ShortcutObject

/** The profile row's shortcut grid: icon and title of each; a tap hands the shortcut's id to callback. */
class ShortcutAdapter(
    val items: ArrayList<ShortcutObject>,
    val callback: ChoiceCallback,
    val prefs: AppPreferences,
    val context: Context
) : RecyclerView.Adapter<ShortcutAdapter.ShortcutHolder>() {

    class ShortcutHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * With !!, a missing view fails when the holder is made rather than at bind.
         */
        val icon: ImageView = view.findViewById(R.id.iv_shortcut)!!
        val title: TextView = view.findViewById(R.id.tv_shortcut)!!
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutHolder =
        ShortcutHolder(LayoutInflater.from(context).inflate(R.layout.item_shortcut, parent, false))

    override fun onBindViewHolder(holder: ShortcutHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.icon)
        holder.title.text = item.title
        // The preference is read on every bind, so rows bound after a mode change take the new
        // color. Rows still on screen keep the old color until they are rebound.
        holder.title.setTextColor(ContextCompat.getColor(context, if (prefs.isNightMode()) R.color.colorText_Night else R.color.colorText_Day))
        // The click uses the item captured at this bind. Rebinding the holder replaces the
        // listener, so the click always matches the item shown.
        holder.itemView.setOnClickListener { callback.execute(item.id) }
    }
}
