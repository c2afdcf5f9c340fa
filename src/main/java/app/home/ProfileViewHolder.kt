/*
 * Sets up the profile row's four-column shortcut grid. It routes all the account buttons through
 * one listener that reports the tapped view's id. The sign-in fields, the shortcut list and its
 * adapter are left for the binding code to fill.
 */
package app.home

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ChoiceCallback
import app.data.AppPreferences
import app.data.GlobalHelper
import app.listener.ItemClickListener
import com.tortator.heyenglish.model.user.ShortcutObject
import databinding.ProfileBinding

/**
 * The profile row (type 0): the account (HomeAdapter binds it) and the shortcut grid. Its buttons
 * (edit, log out, log in, register, sync) go to clickListener; a shortcut's id goes to
 * shortcutCallback, the home screen's scrollTo callback.
 */
class ProfileViewHolder(
    ctx: Context?,
    val binding: ProfileBinding,
    val clickListener: ItemClickListener?,
    val shortcutCallback: ChoiceCallback
) : RecyclerView.ViewHolder(binding.root) {
    val context: Context = ctx!!
    val prefs = AppPreferences(context)
    val helper = GlobalHelper()
    var isSignedIn = false
    // null until the first bind, so that it lays out either state.
    var lastSignedIn: Boolean? = null
    val shortcuts = ArrayList<ShortcutObject>()
    /**
     * shortcutCount is stored apart from the list; countShortcuts reads the list, not this field.
     */
    var shortcutCount = 0
    var shortcutAdapter: ShortcutAdapter? = null

    init {
        binding.rvShortcuts.layoutManager = GridLayoutManager(context, 4)
        // One listener serves every button, so the receiver tells them apart by view id; no item
        // is attached.
        val click = View.OnClickListener { clickListener?.onItemClick(it.id, null) }
        for (button in listOf(binding.btnEdit, binding.btnLogOut, binding.btnLogin, binding.btnRegister, binding.btnSyncLogin, binding.btnSyncNotLogin)) {
            button.setOnClickListener(click)
        }
    }

    /** The number of shortcuts the grid showed at its last bind. */
    fun countShortcuts(): Int = shortcuts.size
}
