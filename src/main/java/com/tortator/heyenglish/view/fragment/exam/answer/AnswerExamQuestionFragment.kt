/*
 * Shows the answers of a finished exam. onCreate reads the exam id and skill index from the
 * arguments, and onCreateView inflates the layout once and hands back the same root view
 * afterwards. Because the view is reused, onViewCreated does its setup only the first time: it
 * stores the nav controller, pushes the header below the status bar and posts a
 * ViewPagerSetupTask. Tapping a question opens the prepare-exam screen with answers shown for that
 * question.
 */
package com.tortator.heyenglish.view.fragment.exam.answer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.tortator.heyenglish.R
import com.tortator.heyenglish.model.exam.ObjectPracticeTopik
import com.google.android.material.appbar.AppBarLayout
import listener.QuestionClickListener
import databinding.FragmentAnswerExamQuestionBinding
import base.BaseFragment

class AnswerExamQuestionFragment : BaseFragment() {
    companion object {
        /**
         * Sent as the question id when a click reports a null id.
         */
        val DEFAULT_VALUE = 0
    }

    var indexSkill: Int = 0
    /**
     * Stays -1 only when there are no arguments; if arguments exist without "ID_EXAM", getInt
     * yields 0.
     */
    var examId: Int = -1
    var binding: FragmentAnswerExamQuestionBinding? = null
    var practiceTopik: ObjectPracticeTopik? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    private fun initData() {
        arguments?.let {
            examId = it.getInt("ID_EXAM")
            indexSkill = it.getInt("INDEX_SKILL")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is never cleared here, so later view creations reuse the first inflated
        // view.
        if (binding == null) {
            binding = FragmentAnswerExamQuestionBinding.bind(
                inflater.inflate(
                    R.layout.fragment_answer_exam_question,
                    container, false
                )
            )
        } else {
            // Reuse the existing view, detaching it from its previous parent first
            (binding!!.root.parent as? ViewGroup)?.removeView(binding!!.root)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This guard keeps the margin and the ViewPagerSetupTask from being applied twice to the
        // reused view.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true
            val navController = Navigation.findNavController(view)
            setNavController(navController)
            if (preferenceHelper.statusBarHeight > 0
                && preferenceHelper.statusBarHeight > 0) {
                (binding!!.relativeNote.layoutParams as AppBarLayout.LayoutParams).setMargins(
                    0, preferenceHelper.statusBarHeight, 0, 0
                )
            }
            // The task is posted, so it runs on the main thread only after onViewCreated returns.
            Handler(Looper.getMainLooper()).post(ViewPagerSetupTask(this, 2))
        }
    }

    val questionClickListener: QuestionClickListener = object : QuestionClickListener {
        override fun onQuestionClick(id: Int?) {
            // Navigating only while this fragment is the current destination stops a second tap
            // from calling navigate again after the first tap has already left this screen.
            if (navController.currentDestination != null && navController.currentDestination!!.id == R.id.answerExamQuestionFragment) {
                val bundle = Bundle()
                bundle.putBoolean("IS_SHOW_ANSWER", true)
                bundle.putInt("ID_EXAM_HISTORY", examId)
                // A null id is sent as 0 (DEFAULT_VALUE).
                bundle.putInt("ID_QUESTION_CLICK", id ?: DEFAULT_VALUE)
                navController.navigate(
                    R.id.action_answerExamQuestionFragment_to_prepareExamFragment,
                    bundle
                )
            }
        }
    }
}
