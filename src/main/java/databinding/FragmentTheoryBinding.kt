package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

/**
 * The views of fragment_theory, which TheoryFragment looks up itself. The root RelativeLayout
 * fills both root and placeTalTab.
 */
class FragmentTheoryBinding(
        val root: RelativeLayout,
        val appBar: AppBarLayout,
        val btnAgain: CardView,
        val btnBack: ImageView,
        val cardLoading: CardView,
        val cardTabLayout: CardView,
        val coordinator: CoordinatorLayout,
        val imgBack: ImageView,
        val ivPlaceHolder: ImageView,
        val layoutTips: LinearLayout,
        val pbLoading: ProgressBar,
        val placeHolder: RelativeLayout,
        val placeTalTab: RelativeLayout,
        val tabLayoutVocaGra: TabLayout,
        val toolbar: Toolbar,
        val tvLoading: TextView,
        val tvLoadingPercent: TextView,
        val tvPlaceHolder: TextView,
        val tvPlaceHolderTitle: TextView,
        val txtTips: TextView,
        val txtTitle: TextView,
        val viewPagerVocaGra: ViewPager,
)
