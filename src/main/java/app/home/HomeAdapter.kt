/*
 * Displays a home screen as a vertical list of sections, where each entry in an integer list is a
 * view-type code that chooses one section. The codes 1 to 8 each inflate their own layout, and any
 * other code falls through to the account card. For each section, onCreateViewHolder finds the
 * layout's child views, wraps them in the matching binding and hands that binding to a dedicated
 * view holder. onBindViewHolder then reads stored preferences and cached JSON through the holder
 * and fills the views. Some holders keep state between binds, such as the sign-in flag, the
 * shortcut list, the pager adapter and the expanded flag, so binding the same holder again
 * refreshes it instead of rebuilding it.
 */
package app.home

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import app.callback.AdsPositionCallback
import app.callback.ChoiceCallback
import app.data.GlobalHelper
import app.fontscale.HistoryUnitAdapter
import app.listener.ItemClickListener

import com.bumptech.glide.Glide
import com.tortator.heyenglish.R
import com.tortator.heyenglish.model.ads_inhouse.AdsInhouseObject
import com.tortator.heyenglish.model.history.ObjectHistoryUnitUser
import com.tortator.heyenglish.model.unit.TipObject
import com.tortator.heyenglish.model.user.ExpObject
import com.tortator.heyenglish.model.user.ShortcutObject
import com.tortator.heyenglish.model.user.TrophyDataJson
import com.tortator.heyenglish.model.user.UserProfileJSONObject
import com.tortator.heyenglish.view.activity.MainActivity
import com.tortator.heyenglish.view.custom_view.user.AppellationDetailItemView
import com.tortator.heyenglish.view.custom_view.user.AppellationItemView
import com.tortator.heyenglish.view.custom_view.user.ProcessWeekItemView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import de.hdodenhof.circleimageview.CircleImageView

import databinding.AdBinding
import databinding.DailyStudyBinding
import databinding.HistoryBinding
import databinding.ProcessBinding
import databinding.ProfileBinding
import databinding.TheoryBinding
import databinding.TipBinding
import databinding.TrophyBinding
import databinding.TrophyGoingBinding

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The context, listener, callbacks and fragment manager are passed unchanged to the holders that
 * need them. The context may be null here, so each holder receives whatever was supplied.
 */
class HomeAdapter(
    val context: Context?,
    private val clickListener: ItemClickListener?,
    private val showWordCallBack: (id: String, audio: String) -> Unit,
    private val scrollTo: ChoiceCallback,
    private val adsPositionCallback: AdsPositionCallback,
    val fragmentManager: androidx.fragment.app.FragmentManager?,
    listId: ArrayList<Int>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds one view-type code per row, so the row count and each row's type both come from this
     * list. Duplicate codes are allowed and produce repeated sections.
     */
    private var listId: ArrayList<Int> = listId

    /**
     * Replaces the whole section list and forces a full rebind of every row, because no diff is
     * computed between the old codes and the new ones.
     */
    fun setItemTypes(listId: ArrayList<Int>) {
        this.listId = listId
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listId.size
    }

    /**
     * A position past the end returns -1, a code with no case of its own in onBindViewHolder. In
     * onCreateViewHolder that code reaches the else branch and gets the account layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < listId.size) {
            listId[position]
        } else {
            -1
        }
    }

    // Looks up a child view of an inflated item layout and fails like a generated view binding when it is absent.
    private fun <T : View> requireChildView(root: View, id: Int): T {
        // The message uses the resource entry name rather than the numeric id, so a layout that
        // lacks a required view fails with a readable name the first time that section is created.
        return ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * Each branch inflates without attaching to the parent (false), as RecyclerView requires, then
     * casts the inflated root to the exact container class its binding expects. If a layout's root
     * type changes, the cast throws a ClassCastException here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Code 1 is the promotion pager section. Its holder also receives the callback that
            // reports the pager position.
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_sale_off, parent, false)
                val pagerSaleOff = requireChildView<ViewPager>(view, R.id.pager_sale_off)
                // Binding constructors take their views by position, so the argument order must
                // match the binding class exactly. Swapping two views of the same type compiles
                // but wires the wrong view.
                val v = AdBinding(view as ConstraintLayout, pagerSaleOff)
                AdViewHolder(context, v, clickListener, adsPositionCallback)
            }
            // Code 2 is the progress section. It has a weekly row of seven day views, six rank
            // views in the compact strip and six more in the collapsible detail panel.
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_process_week, parent, false)
                val btnMoreAppellation = requireChildView<LinearLayout>(view, R.id.btn_more_appellation)
                val ivArrow = requireChildView<ImageView>(view, R.id.iv_arrow)
                val layoutLevel = requireChildView<LinearLayout>(view, R.id.layout_level)
                val layoutProcess = requireChildView<CardView>(view, R.id.layout_process)
                val pbProgress = requireChildView<ProgressBar>(view, R.id.pb_progress)
                val pbProgressDetail = requireChildView<ProgressBar>(view, R.id.pb_progress_detail)
                val tvCorrect = requireChildView<TextView>(view, R.id.tv_correct)
                val tvExpToday = requireChildView<TextView>(view, R.id.tv_exp_today)
                val tvMoreAppellation = requireChildView<TextView>(view, R.id.tv_more_appellation)
                val tvPercent = requireChildView<TextView>(view, R.id.tv_percent)
                val tvTitle = requireChildView<TextView>(view, R.id.tv_title)
                val tvToday = requireChildView<TextView>(view, R.id.tv_today)
                val viewBinhNhat = requireChildView<AppellationItemView>(view, R.id.view_binh_nhat)
                val viewCenter = requireChildView<View>(view, R.id.view_center)
                val viewDaiTa = requireChildView<AppellationItemView>(view, R.id.view_dai_ta)
                val viewDaiTuong = requireChildView<AppellationItemView>(view, R.id.view_dai_tuong)
                val viewDaiUy = requireChildView<AppellationItemView>(view, R.id.view_dai_uy)
                val viewDetailBinhNhat = requireChildView<AppellationDetailItemView>(view, R.id.view_detail_binh_nhat)
                val viewDetailDaiTa = requireChildView<AppellationDetailItemView>(view, R.id.view_detail_dai_ta)
                val viewDetailDaiTuong = requireChildView<AppellationDetailItemView>(view, R.id.view_detail_dai_tuong)
                val viewDetailDaiUy = requireChildView<AppellationDetailItemView>(view, R.id.view_detail_dai_uy)
                val viewDetailTanBinh = requireChildView<AppellationDetailItemView>(view, R.id.view_detail_tan_binh)
                val viewDetailThuongSi = requireChildView<AppellationDetailItemView>(view, R.id.view_detail_thuong_si)
                val viewFri = requireChildView<ProcessWeekItemView>(view, R.id.view_fri)
                val viewMon = requireChildView<ProcessWeekItemView>(view, R.id.view_mon)
                val viewProcessAppellationDetail = requireChildView<RelativeLayout>(view, R.id.view_process_appellation_detail)
                val viewSat = requireChildView<ProcessWeekItemView>(view, R.id.view_sat)
                val viewSun = requireChildView<ProcessWeekItemView>(view, R.id.view_sun)
                val viewTanBinh = requireChildView<AppellationItemView>(view, R.id.view_tan_binh)
                val viewThu = requireChildView<ProcessWeekItemView>(view, R.id.view_thu)
                val viewThuongSi = requireChildView<AppellationItemView>(view, R.id.view_thuong_si)
                val viewTue = requireChildView<ProcessWeekItemView>(view, R.id.view_tue)
                val viewWed = requireChildView<ProcessWeekItemView>(view, R.id.view_wed)
                // The argument order follows the binding's constructor and not the lookup order
                // above it. Several TextViews and AppellationItemViews sit next to each other
                // here, so a misplaced argument would not be caught by the type checker.
                val v = ProcessBinding(
                    view as RelativeLayout, btnMoreAppellation, ivArrow, layoutLevel, layoutProcess,
                    pbProgress, pbProgressDetail, tvCorrect, tvExpToday, tvMoreAppellation, tvPercent,
                    tvTitle, tvToday, viewBinhNhat, viewCenter, viewDaiTa, viewDaiTuong, viewDaiUy,
                    viewDetailBinhNhat, viewDetailDaiTa, viewDetailDaiTuong, viewDetailDaiUy,
                    viewDetailTanBinh, viewDetailThuongSi, viewFri, viewMon, viewProcessAppellationDetail,
                    viewSat, viewSun, viewTanBinh, viewThu, viewThuongSi, viewTue, viewWed
                )
                ProcessViewHolder(context, v)
            }
            // Code 3 is the earned-trophies section. Its holder takes the item click listener for
            // trophy taps.
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_trophies, parent, false)
                val rvTrophies = requireChildView<RecyclerView>(view, R.id.rv_trophies)
                val tvNumberTrophies = requireChildView<TextView>(view, R.id.tv_number_trophies)
                val tvTitle = requireChildView<TextView>(view, R.id.tv_title)
                val viewBottom = requireChildView<View>(view, R.id.view_bottom)
                val v = TrophyBinding(view as RelativeLayout, rvTrophies, tvNumberTrophies, tvTitle, viewBottom)
                TrophyViewHolder(context, v, clickListener)
            }
            // Code 4 is the daily study section, and its holder alone receives the fragment
            // manager.
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_layout_daily_study, parent, false)
                val card8 = requireChildView<CardView>(view, R.id.card_8)
                val cardItemProcessDailyLesson = requireChildView<CardView>(view, R.id.card_item_process_daily_lesson)
                val imaCicrleHocphan = requireChildView<ImageView>(view, R.id.ima_cicrle_hocphan)
                val imaTime = requireChildView<ImageView>(view, R.id.ima_time)
                val ivSettingDaily = requireChildView<ImageView>(view, R.id.iv_setting_daily)
                val layoutProgress = requireChildView<RelativeLayout>(view, R.id.layout_progress)
                val lineCard = requireChildView<LinearLayout>(view, R.id.line_card)
                val lineHocPhan = requireChildView<RelativeLayout>(view, R.id.line_hoc_phan)
                val lineTime = requireChildView<RelativeLayout>(view, R.id.line_time)
                val pbDailyStudy = requireChildView<ProgressBar>(view, R.id.pb_daily_study)
                val recyclerTrophy = requireChildView<RecyclerView>(view, R.id.recycler_trophy)
                val relaTrophyToAchive = requireChildView<RelativeLayout>(view, R.id.rela_trophy_to_achive)
                val relativeCard8 = requireChildView<RelativeLayout>(view, R.id.relative_card_8)
                // The root is kept in its own variable because DailyStudyBinding takes it twice,
                // once as the binding root and again in a later slot for a RelativeLayout, so both
                // refer to the same view.
                val root = view as RelativeLayout
                val relativeProcess = requireChildView<RelativeLayout>(view, R.id.relative_process)
                val tvDailyStudy = requireChildView<TextView>(view, R.id.tv_daily_study)
                val txtDanhhieuCandat = requireChildView<TextView>(view, R.id.txt_danhhieu_candat)
                val txtHocPhan = requireChildView<TextView>(view, R.id.txt_hoc_phan)
                val txtNameHocPhan = requireChildView<TextView>(view, R.id.txt_name_hoc_phan)
                val txtNumberDanhhieu = requireChildView<TextView>(view, R.id.txt_number_danhhieu)
                val txtProcess = requireChildView<TextView>(view, R.id.txt_process)
                val txtSeeMoreDailyStudy = requireChildView<TextView>(view, R.id.txt_see_more_daily_study)
                val txtTime = requireChildView<TextView>(view, R.id.txt_time)
                val view3 = requireChildView<View>(view, R.id.view3)
                val view8 = requireChildView<View>(view, R.id.view_8)
                val v = DailyStudyBinding(
                    root, card8, cardItemProcessDailyLesson, imaCicrleHocphan, imaTime, ivSettingDaily,
                    layoutProgress, lineCard, lineHocPhan, lineTime, pbDailyStudy, recyclerTrophy,
                    relaTrophyToAchive, relativeCard8, root, relativeProcess, tvDailyStudy,
                    txtDanhhieuCandat, txtHocPhan, txtNameHocPhan, txtNumberDanhhieu, txtProcess,
                    txtSeeMoreDailyStudy, txtTime, view3, view8
                )
                // All filling for this section happens in the holder's update() call during bind,
                // so this branch only builds the views.
                DailyStudyViewHolder(context, v, clickListener, fragmentManager)
            }
            // Code 5 is the section for trophies that are still in progress. Like code 4, its
            // content is produced by the holder's own update().
            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_trophies_going, parent, false)
                val rvTrophies = requireChildView<RecyclerView>(view, R.id.rv_trophies)
                val tvTrophyList = requireChildView<TextView>(view, R.id.tv_trophy_list)
                val v = TrophyGoingBinding(view as LinearLayout, rvTrophies, tvTrophyList)
                TrophyGoingViewHolder(context, v, clickListener)
            }
            6 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_theory_save, parent, false)
                val btnGrammar = requireChildView<TextView>(view, R.id.btn_grammar)
                val btnVoca = requireChildView<TextView>(view, R.id.btn_voca)
                // The CardView root is passed twice to TheoryBinding, once as the root and once
                // for a second CardView slot.
                val root = view as CardView
                val recyclerTheory = requireChildView<RecyclerView>(view, R.id.recycler_theory)
                val relativeTabLayoutVoca = requireChildView<RelativeLayout>(view, R.id.relative_tab_layout_voca)
                val tvListVocabulary = requireChildView<TextView>(view, R.id.tv_list_vocabulary)
                val tvMoreTheory = requireChildView<TextView>(view, R.id.tv_more_theory)
                val tvNotTheory = requireChildView<TextView>(view, R.id.tv_not_theory)
                val viewCenter = requireChildView<View>(view, R.id.view_center)
                val viewUnderGrammar = requireChildView<View>(view, R.id.view_under_grammar)
                val viewUnderVoca = requireChildView<View>(view, R.id.view_under_voca)
                val v = TheoryBinding(
                    root, btnGrammar, btnVoca, root, recyclerTheory, relativeTabLayoutVoca,
                    tvListVocabulary, tvMoreTheory, tvNotTheory, viewCenter, viewUnderGrammar, viewUnderVoca
                )
                // Only this holder gets showWordCallBack, which takes an id and an audio string
                // for a word.
                TheoryViewHolder(context, v, clickListener, showWordCallBack)
            }
            7 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history_user, parent, false)
                val card7 = requireChildView<CardView>(view, R.id.card_7)
                // HistoryBinding also takes the root in two positions, so that field and the
                // binding root are the same RelativeLayout.
                val root = view as RelativeLayout
                val rvHis = requireChildView<RecyclerView>(view, R.id.rv_his)
                val tvListTips = requireChildView<TextView>(view, R.id.tv_list_tips)
                val tvMore = requireChildView<TextView>(view, R.id.tv_more)
                val viewTop = requireChildView<View>(view, R.id.view_top)
                val v = HistoryBinding(root, card7, root, rvHis, tvListTips, tvMore, viewTop)
                HistoryViewHolder(context, v, clickListener)
            }
            8 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tip, parent, false)
                val card7 = requireChildView<CardView>(view, R.id.card_7)
                val recyclerTips = requireChildView<RecyclerView>(view, R.id.recycler_tips)
                // In TipBinding the root sits in the fourth position, after the RecyclerView, not
                // in the second as in HistoryBinding. The order has to follow each binding's own
                // constructor.
                val root = view as RelativeLayout
                val tvListTips = requireChildView<TextView>(view, R.id.tv_list_tips)
                val tvMoreTips = requireChildView<TextView>(view, R.id.tv_more_tips)
                val viewTop = requireChildView<View>(view, R.id.view_top)
                val v = TipBinding(root, card7, recyclerTips, root, tvListTips, tvMoreTips, viewTop)
                TipViewHolder(context, v, clickListener)
            }
            else -> {
                // The else branch serves code 0 and every code without its own case, including -1,
                // and inflates the account card with both its signed-in and signed-out layouts.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_account, parent, false)
                val btnEdit = requireChildView<ImageView>(view, R.id.btn_edit)
                val btnLogOut = requireChildView<RelativeLayout>(view, R.id.btn_log_out)
                val btnLogin = requireChildView<TextView>(view, R.id.btn_login)
                val btnRegister = requireChildView<TextView>(view, R.id.btn_register)
                val btnSyncLogin = requireChildView<ImageView>(view, R.id.btn_sync_login)
                val btnSyncNotLogin = requireChildView<ImageView>(view, R.id.btn_sync_not_login)
                val ivAppellation = requireChildView<CircleImageView>(view, R.id.iv_appellation)
                val ivAppellationNotLogin = requireChildView<ImageView>(view, R.id.iv_appellation_not_login)
                val ivAvatar = requireChildView<CircleImageView>(view, R.id.iv_avatar)
                val ivAvatarNotLogin = requireChildView<CircleImageView>(view, R.id.iv_avatar_not_login)
                val ivLogout = requireChildView<ImageView>(view, R.id.iv_logout)
                val layoutExpNotLogin = requireChildView<LinearLayout>(view, R.id.layout_exp_not_login)
                val layoutIconOption = requireChildView<LinearLayout>(view, R.id.layout_icon_option)
                val layoutUser = requireChildView<RelativeLayout>(view, R.id.layout_user)
                val linearExp = requireChildView<LinearLayout>(view, R.id.linear_exp)
                val linearLogin = requireChildView<LinearLayout>(view, R.id.linear_login)
                val relativeIvLevel = requireChildView<RelativeLayout>(view, R.id.relative_iv_level)
                val rvShortcuts = requireChildView<RecyclerView>(view, R.id.rv_shortcuts)
                val tvAppellation = requireChildView<TextView>(view, R.id.tv_appellation)
                val tvAppellationNotLogin = requireChildView<TextView>(view, R.id.tv_appellation_not_login)
                val tvExpNumber = requireChildView<TextView>(view, R.id.tv_exp_number)
                val tvExpNumberNotLogin = requireChildView<TextView>(view, R.id.tv_exp_number_not_login)
                val tvPracticeScore = requireChildView<TextView>(view, R.id.tv_practice_score)
                val tvSigninNumber = requireChildView<TextView>(view, R.id.tv_signin_number)
                val tvSigninScore = requireChildView<TextView>(view, R.id.tv_signin_score)
                val tvSpace = requireChildView<TextView>(view, R.id.tv_space)
                val tvUserName = requireChildView<TextView>(view, R.id.tv_user_name)
                val viewBottom = requireChildView<View>(view, R.id.view_bottom)
                val viewDidLogin = requireChildView<RelativeLayout>(view, R.id.view_did_login)
                val viewLineNavigate = requireChildView<View>(view, R.id.view_line_navigate)
                val viewNotLogin = requireChildView<RelativeLayout>(view, R.id.view_not_login)
                val viewTop = requireChildView<View>(view, R.id.view_top)
                val v = ProfileBinding(
                    view as CardView, btnEdit, btnLogOut, btnLogin, btnRegister, btnSyncLogin,
                    btnSyncNotLogin, ivAppellation, ivAppellationNotLogin, ivAvatar, ivAvatarNotLogin,
                    ivLogout, layoutExpNotLogin, layoutIconOption, layoutUser, linearExp, linearLogin,
                    relativeIvLevel, rvShortcuts, tvAppellation, tvAppellationNotLogin, tvExpNumber,
                    tvExpNumberNotLogin, tvPracticeScore, tvSigninNumber, tvSigninScore, tvSpace,
                    tvUserName, viewBottom, viewDidLogin, viewLineNavigate, viewNotLogin, viewTop
                )
                // The profile holder receives scrollTo so that its shortcuts can ask the host to
                // move to another section.
                ProfileViewHolder(context, v, clickListener, scrollTo)
            }
        }
    }

    /**
     * Each case casts the holder to the class that onCreateViewHolder made for the same code. The
     * two when blocks must therefore stay paired code for code, or the cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Guards against a position outside the current list, which can occur after setItemTypes
        // has shrunk it. In that case the holder is left untouched.
        if (position >= itemCount) return

        when (getItemViewType(position)) {
            0 -> {
                val viewHolder = holder as ProfileViewHolder

                // Any positive stored sign-in status counts as signed in, and zero or a negative
                // value counts as signed out.
                viewHolder.isSignedIn = viewHolder.prefs.getSignInStatus() > 0
                // The visibility swap runs only when the sign-in state differs from the last one
                // this holder showed. Rebinding in the same state skips it, while signing in or
                // out flips it on the next bind.
                if (viewHolder.lastSignedIn != viewHolder.isSignedIn) {
                    viewHolder.lastSignedIn = viewHolder.isSignedIn

                    val shownLayout: RelativeLayout
                    // The two branches choose a different avatar border colour, hide the other
                    // layout, and then reveal the chosen one in one place below.
                    if (viewHolder.isSignedIn) {
                        viewHolder.binding.ivAvatar.setBorderColor(viewHolder.context.resources.getColor(R.color.colorPrimary))
                        viewHolder.binding.layoutNotLogin.visibility = View.GONE
                        shownLayout = viewHolder.binding.layoutDidLogin
                    } else {
                        viewHolder.binding.ivAvatar.setBorderColor(viewHolder.context.resources.getColor(R.color.white))
                        viewHolder.binding.layoutDidLogin.visibility = View.GONE
                        shownLayout = viewHolder.binding.layoutNotLogin
                    }
                    shownLayout.visibility = View.VISIBLE
                }

                // Signed-in data is refreshed on every bind, not only when the state flips, so
                // changes in experience or profile show up after any rebind.
                if (viewHolder.isSignedIn) {
                    val userProfile: UserProfileJSONObject? = viewHolder.prefs.getUserProfile()
                    if (userProfile != null) {
                        userProfile.user?.let {
                            // A null or empty avatar URL skips loading, and the view then keeps
                            // the image it already shows. A non-empty URL is loaded by Glide, with
                            // the launcher icon shown until the load completes.
                            it.avatar.let { avatar ->
                                if (avatar != null && avatar.isNotEmpty()) {
                                    Glide.with(viewHolder.context).load(avatar).placeholder(R.mipmap.ic_launcher_v2).into(viewHolder.binding.ivAvatar)
                                }
                            }
                            // A missing name clears the label rather than leaving a stale name
                            // from an earlier bind.
                            viewHolder.binding.tvNameUser.text = it.name ?: ""
                        }
                    }

                    // The level index is computed once from the stored experience and reused for
                    // both the icon and the title.
                    val levelIndex = viewHolder.helper.getLevelIndex(viewHolder.prefs.getExperience())
                    val levelIconName = viewHolder.helper.getLevelIconName(levelIndex)
                    if (levelIconName.isEmpty()) {
                        viewHolder.binding.ivLevel.visibility = View.GONE
                    } else {
                        viewHolder.binding.ivLevel.visibility = View.VISIBLE
                        // The helper returns a drawable name, which is resolved at run time in the
                        // app's package. An empty name hides the icon instead of looking it up.
                        viewHolder.binding.ivLevel.setImageResource(viewHolder.binding.ivLevel.context.resources.getIdentifier(levelIconName, "drawable", viewHolder.binding.ivLevel.context.packageName))
                    }

                    val levelTitle = viewHolder.helper.getLevelTitle(viewHolder.context, levelIndex, true)
                    if (levelTitle.isEmpty()) {
                        viewHolder.binding.tvAppellation.visibility = View.GONE
                    } else {
                        viewHolder.binding.tvAppellation.visibility = View.VISIBLE
                        // The title is prefixed with a four-pointed star character (U+2726) and a
                        // space.
                        viewHolder.binding.tvAppellation.text = "\u2726 $levelTitle"
                    }

                    viewHolder.binding.tvExpNumber.text = viewHolder.prefs.getExperience().toString()

                    // The sign-in counter defaults to 1 and is taken from the part after a dash in
                    // the stored daily-login string. For "abc-5" it shows 5, for "abc-x" the parse
                    // fails and it shows 1, and "a-b-3" splits into three parts, so it stays 1.
                    var loginCount = 1
                    if (viewHolder.prefs.getLoginDaily().isNotEmpty()) {
                        val split = viewHolder.prefs.getLoginDaily().split("-").toTypedArray()
                        if (split.size == 2) {
                            loginCount = try {
                                Integer.parseInt(split[1])
                            } catch (e: NumberFormatException) {
                                1
                            }
                        }
                    }
                    viewHolder.binding.tvSigninNumber.text = loginCount.toString()

                    // The appellation badge shows only for users who are not premium.
                    viewHolder.binding.ivAppellation.visibility = if (viewHolder.prefs.isPremium()) View.GONE else View.VISIBLE
                } else {
                    // The labels are wrapped in <u> tags and run through HtmlCompat, so the
                    // localized login and register texts appear underlined.
                    val underlineLogin = "<u>${viewHolder.context.getString(R.string.login)}</u>"
                    viewHolder.binding.tvBtnLogin.text = HtmlCompat.fromHtml(underlineLogin, HtmlCompat.FROM_HTML_MODE_COMPACT)

                    val underlineRegister = "<u>${viewHolder.context.getString(R.string.register)}</u>"
                    viewHolder.binding.tvBtnRegister.text = HtmlCompat.fromHtml(underlineRegister, HtmlCompat.FROM_HTML_MODE_COMPACT)

                    viewHolder.binding.ivSyncNotLogin.visibility = View.VISIBLE
                }

                // Before the list is cleared, shortcutCount is taken from the holder's current
                // list. The notebook decision below therefore depends on the shortcuts from the
                // previous bind, and on the first bind the list is empty, so the stored count
                // stays as it was.
                if (viewHolder.shortcuts.size != 0) {
                    viewHolder.shortcutCount = viewHolder.countShortcuts()
                    viewHolder.shortcuts.clear()
                }
                // Shortcuts are added in id order from 1 to 8, each behind its own condition. For
                // example, with language "ru", a premium user and shortcutCount 0, only ids 2, 6
                // and 7 remain.
                if (viewHolder.prefs.getAppLanguage() != "ru") {
                    viewHolder.shortcuts.add(ShortcutObject(1, R.drawable.ic_process_learning, viewHolder.context.getString(R.string.process_learning)))
                }
                viewHolder.shortcuts.add(ShortcutObject(2, R.drawable.ic_achievement, viewHolder.context.getString(R.string.trophies_2)))
                // The notebook entry (id 3) is added only when the previous count is greater than
                // 1.
                if (viewHolder.shortcutCount > 1) {
                    viewHolder.shortcuts.add(ShortcutObject(3, R.drawable.ic_notebook, viewHolder.context.getString(R.string.notebook)))
                }
                if (viewHolder.prefs.getAppLanguage() != "ru") {
                    viewHolder.shortcuts.add(ShortcutObject(4, R.drawable.ic_tips, viewHolder.context.getString(R.string.tips)))
                }
                // The upgrade shortcut (id 5) is added only for users who are not premium.
                if (!viewHolder.prefs.isPremium()) {
                    viewHolder.shortcuts.add(ShortcutObject(5, R.drawable.ic_update, viewHolder.context.getString(R.string.update_2)))
                }
                viewHolder.shortcuts.add(ShortcutObject(6, R.drawable.ic_setting, viewHolder.context.getString(R.string.setting)))
                viewHolder.shortcuts.add(ShortcutObject(7, R.drawable.image_complete, viewHolder.context.getString(R.string.community)))
                // The vocabulary shortcut (id 8) is added only for the app languages "vi", "ko"
                // and "es".
                if (viewHolder.prefs.getAppLanguage() == "vi" || viewHolder.prefs.getAppLanguage() == "ko" || viewHolder.prefs.getAppLanguage() == "es") {
                    viewHolder.shortcuts.add(ShortcutObject(8, R.drawable.img_vocabulary, viewHolder.context.getString(R.string.vocabulary)))
                }

                // The shortcut adapter is built once per holder with the holder's list. Later
                // binds only notify it after the list has been cleared and refilled above.
                if (viewHolder.shortcutAdapter != null) {
                    viewHolder.shortcutAdapter!!.notifyDataSetChanged()
                } else {
                    viewHolder.shortcutAdapter = ShortcutAdapter(viewHolder.shortcuts, viewHolder.shortcutCallback, viewHolder.prefs, viewHolder.context)
                }
                // The adapter is set on the RecyclerView again on every bind, which also attaches
                // it the first time it is created.
                viewHolder.binding.rvShortcuts.setHasFixedSize(true)
                viewHolder.binding.rvShortcuts.adapter = viewHolder.shortcutAdapter
                // The divider colour follows the night-mode preference and is read again each
                // bind, so a theme switch takes effect on the next rebind.
                viewHolder.binding.viewLineNavigate.background = ContextCompat.getDrawable(viewHolder.context, if (viewHolder.prefs.isNightMode()) R.color.colorBlack_6 else R.color.colorGray_4)
            }
            1 -> {
                val viewHolder = holder as AdViewHolder

                var adsObject: AdsInhouseObject? = null
                // The cached promotion JSON is parsed only when the stored string is not empty.
                // Otherwise adsObject stays null and the items become null as well.
                if (viewHolder.prefs.getAds().isNotEmpty()) {
                    adsObject = Gson().fromJson(viewHolder.prefs.getAds(), AdsInhouseObject::class.java)
                }

                // Only the top_2_android list is used, and it is null whenever any step along the
                // chain is null.
                val items: List<AdsInhouseObject.Top2Android>? = adsObject?.ads?.top_2_android

                // The pager is hidden for premium users and whenever no item list exists. A
                // non-null but empty list still leaves the pager visible.
                viewHolder.binding.pager.visibility = if (items == null || viewHolder.prefs.isPremium()) View.GONE else View.VISIBLE

                // The items are stored on the holder as well, so the holder's runnable and
                // listeners can see the current list.
                viewHolder.items = items

                // The pager adapter is created and attached once per holder. After that, its items
                // and click listener are swapped and it is notified, so the ViewPager keeps the
                // same adapter instance.
                val pagerAdapter = viewHolder.pagerAdapter
                if (pagerAdapter == null) {
                    viewHolder.pagerAdapter = AdPagerAdapter(viewHolder.context, items, viewHolder.clickListener, viewHolder.positionListener)
                    viewHolder.binding.pager.adapter = viewHolder.pagerAdapter
                } else {
                    pagerAdapter.items = items
                    pagerAdapter.clickListener = viewHolder.clickListener
                    pagerAdapter.notifyDataSetChanged()
                }

                // Auto-advance is scheduled only when there are at least two pages, with the
                // holder's runnable posted 5000 ms later. Each bind that meets this condition
                // posts it again.
                if (items != null && items.size > 1) {
                    viewHolder.handler.postDelayed(viewHolder.runnable, 5000)
                }
            }
            2 -> {
                val viewHolder = holder as ProcessViewHolder

                var percent = 0
                // The stored correct-answer value has the form "a/b" and gives a whole-number
                // percentage. For example "7/10" gives 70 and "2/3" gives 66, because integer
                // division drops the fraction.
                if (viewHolder.prefs.getPercentCorrect().isNotEmpty()) {
                    val corrects = viewHolder.prefs.getPercentCorrect().split("/").toTypedArray()
                    val a: Int = try {
                        Integer.parseInt(corrects[0])
                    } catch (e: NumberFormatException) {
                        0
                    }

                    val b: Int = try {
                        Integer.parseInt(corrects[1])
                    } catch (e: NumberFormatException) {
                        0
                    }
                    // A denominator of zero, or one that fails to parse and so becomes 0, leaves
                    // the percentage at 0 and avoids division by zero.
                    if (b != 0) {
                        percent = a * 100 / b
                    }
                }

                viewHolder.binding.tvCorrect.text = percent.toString()

                val day: String
                if (viewHolder.prefs.getDayOfMonth().isNotEmpty()) {
                    var date: Date? = null
                    try {
                        // The stored day is read as dd/MM/yyyy with an English locale, so a
                        // different stored format makes the parse fail.
                        date = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(viewHolder.prefs.getDayOfMonth())
                    } catch (e: ParseException) {
                        // ignored
                    }
                    // A parse failure leaves the day text empty instead of falling back to the
                    // server time.
                    day = if (date == null) "" else SimpleDateFormat("dd/MM", Locale.ENGLISH).format(date)
                } else {
                    // Without a stored day, the server time is used, which is in seconds and is
                    // multiplied by 1000 to get the milliseconds that Date expects.
                    day = SimpleDateFormat("dd/MM", Locale.ENGLISH).format(Date(viewHolder.prefs.getServerTime() * 1000))
                }

                viewHolder.binding.tvToday.text = String.format(viewHolder.context.getString(R.string.today), day)

                val numberExpItem: ExpObject? = viewHolder.prefs.getProcessWeekExp()

                // The scale for the weekly bars is the largest daily experience value, but never
                // less than 50. A week of small values therefore does not fill the bars, while a
                // day above 50 becomes the 100% reference.
                var maxExp = 50
                if (numberExpItem != null) {
                    numberExpItem.exp_mon?.let {
                        if (it.toInt() > 50) maxExp = it.toInt()
                    }
                    numberExpItem.exp_tue?.let {
                        if (it.toInt() > maxExp) maxExp = it.toInt()
                    }
                    numberExpItem.exp_wed?.let {
                        if (it.toInt() > maxExp) maxExp = it.toInt()
                    }
                    numberExpItem.exp_thu?.let {
                        if (it.toInt() > maxExp) maxExp = it.toInt()
                    }
                    numberExpItem.exp_fri?.let {
                        if (it.toInt() > maxExp) maxExp = it.toInt()
                    }
                    numberExpItem.exp_sat?.let {
                        if (it.toInt() > maxExp) maxExp = it.toInt()
                    }
                    numberExpItem.exp_sun?.let {
                        if (it.toInt() > maxExp) maxExp = it.toInt()
                    }

                    // The helper turns the stored weekday into an index where 2 to 8 stand for
                    // Monday to Sunday. Any other index leaves the today label as it was and
                    // selects no day.
                    val index = viewHolder.helper.getDayIndex(viewHolder.prefs.getDayOfWeek())

                    when (index) {
                        2 -> viewHolder.binding.tvExpToday.text = (numberExpItem.exp_mon ?: 0).toString()
                        3 -> viewHolder.binding.tvExpToday.text = (numberExpItem.exp_tue ?: 0).toString()
                        4 -> viewHolder.binding.tvExpToday.text = (numberExpItem.exp_wed ?: 0).toString()
                        5 -> viewHolder.binding.tvExpToday.text = (numberExpItem.exp_thu ?: 0).toString()
                        6 -> viewHolder.binding.tvExpToday.text = (numberExpItem.exp_fri ?: 0).toString()
                        7 -> viewHolder.binding.tvExpToday.text = (numberExpItem.exp_sat ?: 0).toString()
                        8 -> viewHolder.binding.tvExpToday.text = (numberExpItem.exp_sun ?: 0).toString()
                    }

                    // Exactly one day view is marked as selected, the one that matches the index,
                    // and the others are cleared.
                    viewHolder.binding.viewMon.setSelect(index == 2)
                    viewHolder.binding.viewTue.setSelect(index == 3)
                    viewHolder.binding.viewWed.setSelect(index == 4)
                    viewHolder.binding.viewThu.setSelect(index == 5)
                    viewHolder.binding.viewFri.setSelect(index == 6)
                    viewHolder.binding.viewSat.setSelect(index == 7)
                    viewHolder.binding.viewSun.setSelect(index == 8)

                    // Each bar is scaled to maxExp. For example, with Monday 20 and Tuesday 80,
                    // maxExp is 80, so Monday shows 25 and Tuesday shows 100. If every day is 50
                    // or less, a 25 shows as 50. Days with no value count as 0.
                    viewHolder.binding.viewMon.setProgress(((numberExpItem.exp_mon?.toInt() ?: 0)) * 100 / maxExp)
                    viewHolder.binding.viewTue.setProgress(((numberExpItem.exp_tue?.toInt() ?: 0)) * 100 / maxExp)
                    viewHolder.binding.viewWed.setProgress(((numberExpItem.exp_wed?.toInt() ?: 0)) * 100 / maxExp)
                    viewHolder.binding.viewThu.setProgress(((numberExpItem.exp_thu?.toInt() ?: 0)) * 100 / maxExp)
                    viewHolder.binding.viewFri.setProgress(((numberExpItem.exp_fri?.toInt() ?: 0)) * 100 / maxExp)
                    viewHolder.binding.viewSat.setProgress(((numberExpItem.exp_sat?.toInt() ?: 0)) * 100 / maxExp)
                    viewHolder.binding.viewSun.setProgress(((numberExpItem.exp_sun?.toInt() ?: 0)) * 100 / maxExp)
                } else {
                    // Without stored weekly data, today's value shows 0 and every bar is emptied
                    // below, so an earlier bind leaves no bars behind.
                    viewHolder.binding.tvExpToday.text = "0"

                    // Calendar.getInstance uses the device's default time zone, so the server time
                    // is turned into a weekday in local time.
                    val date = Date(viewHolder.prefs.getServerTime() * 1000)
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Monday to
                    // Saturday use the same numbers as the helper's index, but Sunday is 1 here.
                    val index = calendar[Calendar.DAY_OF_WEEK]

                    viewHolder.binding.viewMon.setSelect(index == 2)
                    viewHolder.binding.viewTue.setSelect(index == 3)
                    viewHolder.binding.viewWed.setSelect(index == 4)
                    viewHolder.binding.viewThu.setSelect(index == 5)
                    viewHolder.binding.viewFri.setSelect(index == 6)
                    viewHolder.binding.viewSat.setSelect(index == 7)
                    // Sunday is matched against 1 in this branch, while the branch above uses 8
                    // from the helper's index.
                    viewHolder.binding.viewSun.setSelect(index == 1)

                    viewHolder.binding.viewMon.setProgress(0)
                    viewHolder.binding.viewTue.setProgress(0)
                    viewHolder.binding.viewWed.setProgress(0)
                    viewHolder.binding.viewThu.setProgress(0)
                    viewHolder.binding.viewFri.setProgress(0)
                    viewHolder.binding.viewSat.setProgress(0)
                    viewHolder.binding.viewSun.setProgress(0)
                }

                val exp = viewHolder.prefs.getExperience()
                // The level index is compared against 100 to 105 below, one value for each of the
                // six ranks, so exactly one rank is marked current when the helper returns a value
                // in that range.
                val index = viewHolder.helper.getLevelIndex(exp)

                // 100,  500,  1000, 2000,  5000, 10000
                viewHolder.binding.viewTanBinh.setCurrent(index == 100)
                viewHolder.binding.viewBinhNhat.setCurrent(index == 101)
                viewHolder.binding.viewThuongSi.setCurrent(index == 102)
                viewHolder.binding.viewDaiUy.setCurrent(index == 103)
                viewHolder.binding.viewDaiTa.setCurrent(index == 104)
                viewHolder.binding.viewDaiTuong.setCurrent(index == 105)

                // A rank counts as passed when experience reaches its fixed threshold: 100, 500,
                // 1000, 2000, 5000 or 10000. For example, 1500 passes the first three ranks.
                viewHolder.binding.viewTanBinh.setPass(exp >= 100)
                viewHolder.binding.viewBinhNhat.setPass(exp >= 500)
                viewHolder.binding.viewThuongSi.setPass(exp >= 1000)
                viewHolder.binding.viewDaiUy.setPass(exp >= 2000)
                viewHolder.binding.viewDaiTa.setPass(exp >= 5000)
                viewHolder.binding.viewDaiTuong.setPass(exp >= 10000)

                // The detail bar and the compact bar ask the helper for progress with different
                // second arguments, 5 and 6.
                viewHolder.binding.pbProgressDetail.progress = viewHolder.helper.getProgress(exp, 5)

                // The detail panel repeats the same current and passed rules as the compact strip,
                // so the two stay consistent.
                viewHolder.binding.viewDetailTanBinh.setCurrent(index == 100)
                viewHolder.binding.viewDetailBinhNhat.setCurrent(index == 101)
                viewHolder.binding.viewDetailThuongSi.setCurrent(index == 102)
                viewHolder.binding.viewDetailDaiUy.setCurrent(index == 103)
                viewHolder.binding.viewDetailDaiTa.setCurrent(index == 104)
                viewHolder.binding.viewDetailDaiTuong.setCurrent(index == 105)

                viewHolder.binding.viewDetailTanBinh.setPass(exp >= 100)
                viewHolder.binding.viewDetailBinhNhat.setPass(exp >= 500)
                viewHolder.binding.viewDetailThuongSi.setPass(exp >= 1000)
                viewHolder.binding.viewDetailDaiUy.setPass(exp >= 2000)
                viewHolder.binding.viewDetailDaiTa.setPass(exp >= 5000)
                viewHolder.binding.viewDetailDaiTuong.setPass(exp >= 10000)

                // The compact bar shows 100 minus the helper's value, which is the reverse of the
                // value it returns.
                viewHolder.binding.pbProgress.progress = 100 - viewHolder.helper.getProgress(exp, 6)

                // The arrow points up when the panel is expanded and down when it is collapsed,
                // using the flag stored on the holder.
                viewHolder.binding.ivArrow.setImageResource(if (viewHolder.expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
                val layoutParams = viewHolder.binding.viewProcessAppellationDetail.layoutParams as RelativeLayout.LayoutParams
                // Expanded means seven rows of 52 dp, converted to pixels and then multiplied, so
                // a density of 2 gives 104 × 7 = 728 px. Collapsed is 1 px rather than 0.
                layoutParams.height = if (viewHolder.expanded) viewHolder.helper.dpToPx(52f, viewHolder.context).toInt() * 7 else 1
                // Changing the layout params alone does not resize the panel, so a new layout pass
                // is requested for the height to take effect.
                viewHolder.binding.viewProcessAppellationDetail.requestLayout()
            }
            3 -> {
                val viewHolder = holder as TrophyViewHolder

                // The trophy list is filled only when the stored achievement value is not null.
                // Otherwise the holder is bound with null.
                if (viewHolder.prefs.getAchievement() != null) {
                    val filterAchievement = ArrayList<TrophyDataJson.Data>()
                    var trophyDataJSONObject: TrophyDataJson? = null
                    try {
                        // Malformed trophy JSON is caught and treated like missing data, which
                        // leads to bind(null) below.
                        trophyDataJSONObject = Gson().fromJson(viewHolder.prefs.getTrophyData(), object : TypeToken<TrophyDataJson?>() {}.type)
                    } catch (e: JsonSyntaxException) {
                        // ignored
                    }
                    if (trophyDataJSONObject != null) {
                        trophyDataJSONObject.data?.let {
                            for (i in it) {
                                // Only entries whose isActive is exactly true are kept. False or
                                // null entries are left out, and their order is kept.
                                if (i.isActive == true) {
                                    filterAchievement.add(i)
                                }
                            }
                        }

                        // When the active count is exactly 10, 20 or 50, a milestone achievement
                        // (31, 32 or 33) is recorded. If the context is a MainActivity, it is also
                        // asked to show it. This check runs on every bind, so the same count
                        // triggers it again each time.
                        when (filterAchievement.size) {
                            10 -> {
                                viewHolder.prefs.addNewAchievement(31)
                                val activity = viewHolder.context as? MainActivity
                                activity?.showNewAchievement()
                            }
                            20 -> {
                                viewHolder.prefs.addNewAchievement(32)
                                val activity = viewHolder.context as? MainActivity
                                activity?.showNewAchievement()
                            }
                            50 -> {
                                viewHolder.prefs.addNewAchievement(33)
                                val activity = viewHolder.context as? MainActivity
                                activity?.showNewAchievement()
                            }
                        }

                        // The filtered list may be empty, which is not null, so the holder tells
                        // "no active trophies" apart from "no data".
                        viewHolder.bind(filterAchievement)
                    } else {
                        viewHolder.bind(null)
                    }
                } else {
                    viewHolder.bind(null)
                }
            }
            4 -> {
                (holder as DailyStudyViewHolder).update()
            }
            5 -> {
                (holder as TrophyGoingViewHolder).update()
            }
            6 -> {
                (holder as TheoryViewHolder).bind(true, true)
            }
            7 -> {
                val viewHolder = holder as HistoryViewHolder

                // Signed-in users are looked up by their user id turned into a string, and
                // everyone else by the device id.
                val deviceId = if (viewHolder.prefs.getSignInStatus() > 0) "${viewHolder.prefs.getUserId()}" else viewHolder.prefs.getDeviceId()

                // The context must be an Activity here, because the cast throws otherwise.
                val data = GlobalHelper().getHistory(viewHolder.context as Activity, deviceId)

                val list = ArrayList<ObjectHistoryUnitUser>()
                // The list is sorted only when there is more than one entry, and the order comes
                // from ObjectHistoryUnitComparator.
                if (data.size > 1) {
                    data.sortWith(ObjectHistoryUnitComparator())
                }

                // At most two entries are shown, taken in sorted order and skipping any with a
                // time of zero or less. For example, times 0, 5, 3, 9 after sorting give the
                // entries with 5 and 3.
                for (v in data) {
                    if (list.size >= 2) break
                    if (v.time > 0) {
                        list.add(ObjectHistoryUnitUser(v.time, v))
                    }
                }

                // With nothing to show, the history list is hidden, and a new adapter is not
                // created.
                if (list.isNotEmpty()) {
                    viewHolder.binding.recyclerHis.visibility = View.VISIBLE

                    // A new adapter is built on every bind. The last argument passes 1 in night
                    // mode and 0 otherwise.
                    val historyUnitAdapter = HistoryUnitAdapter(
                        viewHolder.context,
                        list,
                        HistoryClickListener(viewHolder),
                        if (viewHolder.prefs.isNightMode()) 1 else 0
                    )
                    viewHolder.binding.rvHis.adapter = historyUnitAdapter
                } else {
                    viewHolder.binding.recyclerHis.visibility = View.GONE
                }
            }
            8 -> {
                val viewHolder = holder as TipViewHolder

                var tipObject: TipObject? = null
                try {
                    // A JSON syntax error leaves tipObject null, so the holder's tip fields become
                    // null as well.
                    tipObject = Gson().fromJson(viewHolder.prefs.getTipData(), object : TypeToken<TipObject?>() {}.type)
                } catch (e: JsonSyntaxException) {
                    // ignored
                }

                viewHolder.tipObject = tipObject
                viewHolder.tipData = tipObject?.data

                // The filtered list is replaced on every bind, so tips from an earlier bind do not
                // build up.
                viewHolder.filtered = ArrayList()

                viewHolder.tipData?.forEach {
                    // The first two tips that are not favourites are kept, in data order.
                    // Favourites and any later tips are skipped.
                    if (viewHolder.filtered!!.size < 2 && !it.isFavorite) {
                        viewHolder.filtered!!.add(it)
                    }
                }

                // The tip adapter is rebuilt only when tip data exists. With no data, the
                // RecyclerView keeps whatever adapter it had before.
                if (viewHolder.tipData != null) {
                    viewHolder.adapter = TipItemAdapter(viewHolder.filtered!!, viewHolder.clickCallback, viewHolder.prefs.getAppLanguage())
                    viewHolder.binding.rvTip.adapter = viewHolder.adapter
                }
            }
        }
    }

}
