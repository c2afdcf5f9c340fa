/*
 * Turns the stored trophy list into rows of icons. countTrophies parses the saved JSON and counts
 * the trophies in one state, and TrophyAdapter shows that many identical icons, full or faded.
 * Every icon is fully set up in onCreateViewHolder, so binding has nothing to change.
 */
package app.home

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.data.AppPreferences
import app.data.GlobalHelper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tortator.heyenglish.model.user.TrophyDataJson
import com.tortator.heyenglish.R

/** A row of count trophy icons: full for earned trophies, faded for those still to earn. */
class TrophyAdapter(private val count: Int, private val earned: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = count

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val icon = ImageView(parent.context)
        // Each icon is 32dp square, with a quarter of that side (8dp) as a right margin, so icons
        // in a horizontal row stay apart.
        val size = GlobalHelper.instance.dpToPx(32f, parent.context).toInt()
        icon.layoutParams = RecyclerView.LayoutParams(size, size).apply { rightMargin = size / 4 }
        icon.setImageResource(R.drawable.ic_achievement)
        icon.alpha = if (earned) 1f else 0.35f
        return object : RecyclerView.ViewHolder(icon) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}

/** How many trophies of the stored list ("dataTrophy") are earned (isActive) or, with earned false, still to earn. */
fun countTrophies(prefs: AppPreferences, earned: Boolean): Int {
    val trophies = try {
        Gson().fromJson(prefs.getTrophyData(), TrophyDataJson::class.java)
    } catch (e: JsonSyntaxException) {
        null
    }
    // A null isActive counts as not earned. Malformed JSON, a null parse result and a null data
    // list all give 0. For example, three trophies with one active give 1 for earned and 2
    // otherwise.
    return trophies?.data?.count { (it.isActive == true) == earned } ?: 0
}
