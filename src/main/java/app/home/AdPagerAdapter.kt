/*
 * Supplies a ViewPager with pages from a list of in-house ads. Each page is inflated from
 * item_ad_page, filled and added to the container, and that view itself is the key the pager keeps
 * for the page. destroyItem removes the same view. getItemPosition makes every page rebuild on a
 * data change. The page click goes to positionListener; clickListener is only stored.
 */
package app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.callback.AdsPositionCallback
import app.listener.ItemClickListener
import com.tortator.heyenglish.R
import com.tortator.heyenglish.model.ads_inhouse.AdsInhouseObject

/**
 * The pages of the home screen's in-house ads: each shows the ad's image (a drawable named by the
 * ad), title and description; a tap reports the page's position to positionListener.
 */
class AdPagerAdapter(
    val context: Context,
    var items: List<AdsInhouseObject.Top2Android>?,
    var clickListener: ItemClickListener?,
    val positionListener: AdsPositionCallback
) : PagerAdapter() {

    /**
     * A null list counts as no pages, so the pager asks instantiateItem for nothing.
     */
    override fun getCount(): Int = items?.size ?: 0

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Positions come from below getCount, which is 0 when items is null, so items is non-null
        // whenever this runs.
        val ad = items!![position]
        val view = LayoutInflater.from(context).inflate(R.layout.item_ad_page, container, false)
        // The ad's image field is a drawable name resolved at run time; getIdentifier returns 0
        // when no drawable has that name.
        view.findViewById<ImageView>(R.id.iv_ad)!!.setImageResource(context.resources.getIdentifier(ad.image, "drawable", context.packageName))
        view.findViewById<TextView>(R.id.tv_ad_title)!!.text = ad.title
        view.findViewById<TextView>(R.id.tv_ad_description)!!.text = ad.description
        // The position is captured when the page is built. Since every page is rebuilt after a
        // data change, it stays in step with items.
        view.setOnClickListener { positionListener.onAdsPosition(position) }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    // New items replace every page on notifyDataSetChanged.
    override fun getItemPosition(item: Any): Int = POSITION_NONE
}
