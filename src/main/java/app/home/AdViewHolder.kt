/*
 * Holds the home ad pager row and the timer that rotates it. handler is tied to the main looper,
 * so every page change runs on the UI thread. runnable reads items to know how many ads there are,
 * so items must be set before it is started.
 */
package app.home

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.callback.AdsPositionCallback
import app.data.AppPreferences
import app.listener.ItemClickListener
import com.tortator.heyenglish.model.ads_inhouse.AdsInhouseObject
import databinding.AdBinding

/** The in-house ad pager row (type 1). HomeAdapter fills it; runnable turns to the next ad. */
class AdViewHolder(
    ctx: Context?,
    val binding: AdBinding,
    val clickListener: ItemClickListener?,
    val positionListener: AdsPositionCallback
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * A null context makes !! throw when the holder is constructed.
     */
    val context: Context = ctx!!
    val prefs = AppPreferences(context)
    var items: List<AdsInhouseObject.Top2Android>? = null
    var pagerAdapter: AdPagerAdapter? = null
    val handler = Handler(Looper.getMainLooper())

    // Shows the next ad (the last one wraps to the first) and comes back in 5 s; each bind
    // schedules it anew, so a pending run is dropped first.
    val runnable: Runnable = object : Runnable {
        override fun run() {
            handler.removeCallbacks(this)
            val count = items?.size ?: 0
            if (count > 1) {
                // With 3 ads, page 2 goes to (2 + 1) % 3 = 0. With one ad or none, the page stays
                // put and runnable is not posted again, so the rotation stops.
                binding.pager.currentItem = (binding.pager.currentItem + 1) % count
                handler.postDelayed(this, 5000)
            }
        }
    }
}
