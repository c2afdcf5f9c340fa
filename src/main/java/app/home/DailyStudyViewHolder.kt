/*
 * Fills the daily study row from AppPreferences each time update is called; the layout manager and
 * the settings click are set once, in init. update turns online seconds into whole minutes and
 * computes the share of the plan. It then rebuilds the trophy list from countTrophies.
 */
package app.home

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.AppPreferences
import app.listener.ItemClickListener
import com.tortator.heyenglish.R
import databinding.DailyStudyBinding

/**
 * The daily study row (type 4): today's planned lessons, the study time against the daily plan
 * (online_daily counts seconds, the plan minutes) and the trophies still to earn. Its settings
 * button goes to clickListener.
 */
class DailyStudyViewHolder(
    ctx: Context?,
    val binding: DailyStudyBinding,
    val clickListener: ItemClickListener?,
    val fragmentManager: FragmentManager?
) : RecyclerView.ViewHolder(binding.root) {
    val context: Context = ctx!!
    val prefs = AppPreferences(context)

    init {
        binding.recyclerTrophy.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.ivSettingDaily.setOnClickListener { clickListener?.onItemClick(it.id, null) }
    }

    fun update() {
        // Integer division drops partial minutes: 179 s counts as 2 minutes.
        val minutes = prefs.getOnlineDaily() / 60
        val plan = prefs.getDefaultPlanTime()
        // For example, 10 of 20 minutes gives 50. 30 of 20 gives 150, capped at 100. A plan of 0
        // gives 0 instead of dividing by zero.
        val percent = if (plan > 0) minOf(100, minutes * 100 / plan) else 0
        binding.txtHocPhan.text = prefs.getTodayPlan().toString()
        binding.txtTime.text = context.getString(R.string.daily_time, minutes, plan)
        binding.pbDailyStudy.progress = percent
        binding.txtProcess.text = "$percent%"
        val toEarn = countTrophies(prefs, false)
        binding.txtNumberDanhhieu.text = toEarn.toString()
        // A new adapter is made on every update, so the list always matches the count just
        // computed.
        binding.recyclerTrophy.adapter = TrophyAdapter(toEarn, false)
    }
}
