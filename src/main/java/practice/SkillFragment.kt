/*
 * Builds a skill intro from one JSON argument, reusing the intro page's exam_intro layout, and
 * passes the Next tap to the owner's ActionCallback.
 */
package practice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.tortator.heyenglish.R
import com.tortator.heyenglish.model.exam.ObjectDesPartExam
import listener.ActionCallback

/**
 * The page that opens a skill of the exam: the skill, its time and, per part, its questions and
 * points (JSON_INFO, an ObjectDesPartExam). Next calls callback.
 */
class SkillFragment : Fragment() {
    var callback: ActionCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.exam_intro, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val info = Gson().fromJson(requireArguments().getString("JSON_INFO"), ObjectDesPartExam::class.java)
        // typePractice 1 is reading, 2 is writing, and any other value is listening.
        val skill = getString(when (info.typePractice) {
            1 -> R.string.skill_read_exam
            2 -> R.string.skill_write_exam
            else -> R.string.skill_listen_exam
        })
        // Example: a listening skill with timePart 40 reads "<listening> - 40 <mins>".
        view.findViewById<TextView>(R.id.tv_title)!!.text = skill + " - " + info.timePart + " " + getString(R.string.mins)
        // One line per entry of listNumber. listScore is read at the same index, so it needs at
        // least as many entries. A null question count shows 0.
        view.findViewById<TextView>(R.id.tv_des)!!.text = info.listNumber.indices.joinToString("\n") {
            getString(R.string.part_info_exam, it + 1, info.listNumber[it] ?: 0, info.listScore[it].toString())
        }
        view.findViewById<View>(R.id.btn_next)!!.setOnClickListener { callback?.onAction() }
    }
}
