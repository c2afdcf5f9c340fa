/*
 * Runs a practice exam screen: setupViews fills in the title, the duration and pass mark for the
 * stored level, and the start or result buttons, or in review mode reloads a saved practice from
 * QuestionDB. setupPages flattens the skill, part and question tree into ViewPager pages. Each
 * skill gets one SkillFragment, a part gets an IntroFragment when its intro kind changes, and each
 * question gets a QuestionFragment. It stores each question's JSON under its page index, then
 * starts the timer once the start panel has slid away. Page changes run through updatePage, which
 * swaps the active page, refreshes the header and buttons, and in review mode schedules
 * showExplanations. Answers flow back through answerChangeListener into practiceTopik. Nearly
 * every method dereferences binding with !!, so they must run between onCreateView and view
 * teardown.
 */
package com.tortator.heyenglish.view.fragment.exam

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.viewpager.widget.ViewPager
import com.tortator.heyenglish.R
import com.tortator.heyenglish.model.exam.ObjectDesPartExam
import com.tortator.heyenglish.model.exam.ObjectPracticeTopik
import com.tortator.heyenglish.model.exam.ObjectTopikExam
import com.tortator.heyenglish.viewmodel.database.question.QuestionDB
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.ArrayList
import java.util.Locale
import adapter.ExamPagerAdapter
import ui.theory.TabPagerAdapter
import base.BaseFragment
import base.NextPageRunnable
import button.BackClickListener
import button.SeeResultClickListener
import button.StartClickListener
import control.BackImageClickListener
import control.PauseClickListener
import control.TryAgainClickListener
import databinding.PrepareExamBinding
import app.download.DownloadRequest
import app.download.DownloadTask
import entity.ObjectItem
import event.LessonEvent
import explain.ExplainFragment
import listener.ActionCallback
import listener.AnswerChangeListener
import listener.AudioPlaybackListener
import listener.DownloadListener
import option.ExplainClickListener
import practice.DownloadCallback
import practice.ExamTimer
import practice.IntroFragment
import practice.PageUpdateRunnable
import practice.QuestionFragment
import practice.ShowExplainRunnable
import practice.SkillFragment
import practice.UpdatePageRunnable
import report.ReportClickListener
import scroll.ScrollRunnable
import submit.SubmitClickListener

class PrepareExamFragment : BaseFragment(), ViewPager.OnPageChangeListener {
    var maxFragments = 10
    /**
     * Read from the POS_CLICK argument and shown one-based in the title, so 0 appears as "… 1".
     */
    var testIndex = 0
    /**
     * Parsed from the JSON_EXAM argument in onCreate; it stays null when the argument is missing
     * or malformed, and setupViews then shows the empty state and a toast.
     */
    var currentQuestion: ObjectTopikExam.Question? = null
    /**
     * Whole exam tree; in review mode setupViews fills it from QuestionDB, and
     * answerChangeListener writes each chosen answer into its content items.
     */
    var practiceTopik: ObjectPracticeTopik? = null
    var isQuitting = false // Cờ trạng thái đang xử lý dialog
    /**
     * setupViews overwrites this by level (1 → 100, 2 → 180, 3 → 70); any other level keeps the
     * current value. Here it only feeds the displayed duration.
     */
    var timeMinutes = 100 // Thời gian thi mặc định (phút)
    /**
     * Review mode, set from IS_SHOW_ANSWER. It skips the timer and pause button, enables
     * explanations, and makes showQuitDialog pop straight back.
     */
    var isShowAnswer = false
    /**
     * Only read in review mode, where it forms part of the QuestionDB key of the saved practice.
     */
    var examHistoryId = -1
    /**
     * Id of the question that review should open on; -1 means none, so no page is singled out.
     */
    var clickedQuestionId = -1
    /**
     * Created in startTimer; the quit path cancels it and the save path calls onFinish on it, and
     * both are skipped while it is null.
     */
    var timer: CountDownTimer? = null
    /**
     * Handed unchanged to ExamTimer when the timer starts.
     */
    var timeLimit: Long = 0
    var elapsedSeconds = 0
    /**
     * Language code taken from a string resource; showExplanations compares it with "vi", "es",
     * "fr", "zh-CN", "zh-TW", "id", "ja", "de" and "ru", and updatePage passes it to
     * hasExplanation.
     */
    var languageApp = ""
    var pagerAdapter: ExamPagerAdapter? = null
    /**
     * Whether the current review page has explanations, as last computed by updatePage;
     * showExplanations does nothing while it is false.
     */
    var showExplain = false
    /**
     * Index of the selected page. updatePage writes it last, so the earlier steps can still
     * deactivate the previous page. The adapter callbacks compare against it to avoid stepping
     * past the last page.
     */
    var currentPosition = DEFAULT_POS
    /**
     * -1 means no earlier result and shows only the start card. 0 and 1 show both cards; 1 also
     * reaches each question as IS_CONTINUE_EXAM and is set by the save choice in the quit dialog.
     */
    var statusResult = -1
    /**
     * Bumped once for every skill, intro and question page just before that page is added.
     * Starting at -1, it always equals the index of the page being added: skill page 0, intro 1,
     * first question 2.
     */
    var questionCounter = -1
    /**
     * Zero-based count of question pages only; it becomes POS_QUES and, plus one, the total in the
     * header.
     */
    var questionIndex = -1
    /**
     * Running sum of content items of the questions already added. Each question receives it as
     * SIZE_CONTENT_CURRENT before its own items are added, so questions with 3 and 2 items get
     * offsets 0 and 3.
     */
    var totalContentCount = 0
    /**
     * Page index of clickedQuestionId's question, set when that question is reached in setupPages.
     * Questions added before it still receive 0 as POS_FRAGMENT_START.
     */
    var startFragmentPosition = 0
    var pendingCount = 0
    @JvmField
    var isLoading = false
    /**
     * Kept across onCreateView calls so the same view tree is reused; onCreateView detaches it
     * from its old parent before returning it again.
     */
    var binding: PrepareExamBinding? = null

    /**
     * Prepares the start screen: padding, texts, duration and pass mark. In review mode it parses
     * the saved practice and builds the pages at once. Otherwise it lays out the start and
     * see-result cards from the question's earlier result. It returns early when the fragment is
     * not attached, because getString and requireContext would fail.
     */
    fun setupViews() {
        if (!isAdded) return
        // Pushes both the start panel and the app bar below the status bar, but only once a
        // positive height has been stored.
        if (preferenceHelper.statusBarHeight > 0) {
            binding!!.relativeStart.setPadding(0, preferenceHelper.statusBarHeight, 0, 0)
            binding!!.appBar.setPadding(0, preferenceHelper.statusBarHeight, 0, 0)
        }
        languageApp = getString(R.string.language_app)
        // The string is wrapped in <u> tags so HtmlCompat renders the button labels underlined.
        binding!!.btnSubmit.text =
            HtmlCompat.fromHtml("<u>" + getString(R.string.submit_2) + "</u>", HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding!!.btnExplain.text =
            HtmlCompat.fromHtml("<u>" + getString(R.string.explain_2) + "</u>", HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Shows the start panel and hides the test area until setupPages finishes.
        setLoading(true)
        // The level defaults to 1 when none was saved, which gives 100 minutes and a pass mark of
        // 80.
        val levelTopik = preferenceHelper.prefs.getInt("levelTopikCurrent", 1)
        when (levelTopik) {
            1 -> timeMinutes = 100
            2 -> timeMinutes = 180
            3 -> timeMinutes = 70
        }
        // Level 2 needs 120 points and every other level needs 80.
        val passPoint = if (levelTopik == 2) 120 else 80

        if (binding != null) {
            binding!!.txtTitleExam.text = getString(R.string.test_subject) + " " + (testIndex + 1)
            binding!!.txtTime.text =
                getString(R.string.time_practice) + ": " + timeMinutes + " " + getString(R.string.mins).lowercase(
                    Locale.getDefault()
                )
            binding!!.txtScorePass.text = getString(R.string.pass_point_2) + ": " + passPoint
        }
        if (isShowAnswer) {
            val userId = preferenceHelper.userId
            // The key joins the history id and the user id, so history 12 for user 5 reads
            // "data_json_object_practice_12_5".
            val objectItem = QuestionDB.getObjectItem(
                requireContext(), "data_json_object_practice_" +
                        examHistoryId + "_" + userId
            )
            // A missing item becomes an empty string, which skips parsing and leads to the error
            // state below.
            val json = objectItem?.value ?: ""

            if (json.isNotEmpty()) {
                // Malformed JSON is swallowed and leaves practiceTopik unchanged, so the skills
                // check below decides between pages and the error view.
                try {
                    practiceTopik = Gson().fromJson(json, ObjectPracticeTopik::class.java)
                } catch (ignored: JsonSyntaxException) {
                }
            }

            // Kiểm tra practiceTopik và các trường lồng nhau
            if (practiceTopik?.questions != null
                && practiceTopik?.questions?.skills?.isNotEmpty() == true
            ) {
                // Review skips the start button: the cards are made visible, and setupPages builds
                // the pages with the saved base URL for audio.
                setViewState(true, false, false)
                // Thiết lập pages để hiển thị câu hỏi
                val skills: List<ObjectPracticeTopik.Skill>? = practiceTopik?.questions?.skills
                val urlAudio = practiceTopik?.url
                setupPages(skills!!, urlAudio)
            } else {
                // No usable skills shows the error panel, whose text depends on whether a network
                // connection exists.
                setViewState(false, false, true)
            }
        } else {
            // Outside review, a question with an id is required before any start option is
            // offered.
            if (currentQuestion?.id != null) {
                if (isAdded) {
                    // The result status comes from the question and falls back to -1 (never taken)
                    // when absent.
                    statusResult = currentQuestion?.statusObjectResult ?: -1
                    val radius8dp = globalHelper.dpToPx(8f, requireContext()).toInt()
                    val radius4dp = globalHelper.dpToPx(4f, requireContext()).toInt()
                    if (binding != null) {
                        val context = requireContext()
                        // A white rounded rectangle with 20 dp corners; the same drawable instance
                        // backs both cards in the two-button case.
                        val drawable = GradientDrawable()
                        drawable.shape = GradientDrawable.RECTANGLE
                        drawable.setColor(ContextCompat.getColor(context, R.color.colorWhite))
                        drawable.cornerRadius = globalHelper.dpToPx(20f, context).toFloat()
                        // Both cards share one LayoutParams with weight 1 in a horizontal row, so
                        // each takes half the width.
                        if (statusResult == 0 || statusResult == 1) {
                            // Hiển thị cả hai nút (Xem kết quả / Luyện tập lại)
                            val params = LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1f
                            )
                            binding!!.lineCardStart.orientation = LinearLayout.HORIZONTAL
                            params.setMargins(radius8dp, radius4dp, radius8dp, radius4dp)
                            binding!!.cardStart.layoutParams = params
                            binding!!.cardSeeResult.layoutParams = params
                            binding!!.cardStart.background = drawable
                            binding!!.cardSeeResult.background = drawable
                            binding!!.cardStart.visibility = View.VISIBLE
                            binding!!.cardSeeResult.visibility = View.VISIBLE
                            // Cập nhật text cho nút Xem kết quả
                            binding!!.tvSeeResult.text =
                                getString(if (statusResult == 0) R.string.see_result_exam else R.string.continues)
                            // Cập nhật text cho nút Luyện tập lại
                            binding!!.txtCardStart.text = getString(R.string.re_practice)
                        } else if (statusResult == -1) {
                            // Hiển thị nút Start chiếm toàn bộ chiều rộng
                            val params = LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 2f
                            )
                            params.setMargins(radius8dp, radius4dp, radius8dp, radius4dp)
                            binding!!.cardStart.layoutParams = params
                            binding!!.cardStart.background = drawable
                            binding!!.cardStart.visibility = View.VISIBLE
                            binding!!.cardSeeResult.visibility = View.GONE
                            binding!!.txtCardStart.text = getString(R.string.start_exam)
                        }
                    }
                }

                // Hides the spinner and error panel and shows the row of start cards.
                setViewState(isSuccess = true, isStart = false, isErrorNetWork = false)
            } else {
                // All flags false hides the spinner, the error panel and the start cards, leaving
                // only the toast below.
                setViewState(isSuccess = false, isStart = false, isErrorNetWork = false)
                // Toast hiển thị khi không có dữ liệu câu hỏi
                if (isAdded) {
                    val toast = Toast.makeText(
                        requireContext(),
                        getString(R.string.something_wrong),
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
            }
        }
    }

    /**
     * Finds or fetches one audio file. The file sits at filesDir/pathAudio/<index>_<name from
     * url>. A non-empty cached file is reported to the adapter at once; otherwise a DownloadTask
     * fetches it, and DownloadCallback carries the same arguments back to this fragment.
     */
    private fun downloadAudio(
        position: Int,
        url: String,
        pathAudio: String,
        index: Int,
        indexSkill: Int
    ) {
        if (isAdded) {
            val directory = requireActivity().filesDir
            val rootDir = File(directory, pathAudio)
            if (!rootDir.exists()) {
                // The folder may not exist on first use; mkdirs also creates any missing parent
                // folders.
                rootDir.mkdirs() // Tạo thư mục nếu chưa tồn tại
            }
            // For index 4 and a url whose name globalHelper.fileName gives as "track.mp3", the
            // file is "4_track.mp3". The same name is rebuilt for the download request below.
            val fileName = index.toString() + "_" + globalHelper.fileName(url)
            val outputFile = File("$directory/$pathAudio/$fileName")
            var fileSizeInKB = 0
            try {
                // length() is 0 for a missing file, and integer division by 1024 turns any file
                // under 1024 bytes into 0 KB, so such files are downloaded again.
                val fileSizeInBytes = outputFile.length()
                fileSizeInKB = (fileSizeInBytes / 1024).toInt()
            } catch (ignored: NumberFormatException) {
            }
            if (outputFile.exists() && fileSizeInKB != 0) {
                // The cached file is reported along with the current page, so the adapter can
                // relate it to the visible page.
                if (pagerAdapter != null) pagerAdapter!!.onDownloaded(
                    position,
                    url,
                    currentPosition
                )
            } else {
                // The folder and file name here match the cached path checked above, so the next
                // call for the same url and index finds the file.
                val request = DownloadRequest(
                    url,
                    "$directory/$pathAudio",
                    index.toString() + "_" + globalHelper.fileName(url)
                )
                val downloader = DownloadTask(request)
                downloader.start(DownloadCallback(this, position, url, pathAudio, index, indexSkill))
            }
        }
    }

    /**
     * Builds every page in order: per skill one SkillFragment, then per part an optional
     * IntroFragment followed by one QuestionFragment per question. It then installs the adapter,
     * shows the pager, and slides the start panel away before starting the timer. The counters it
     * advances are fields and are not reset here.
     */
    fun setupPages(list: List<ObjectPracticeTopik.Skill>, urlAudio: String?) {
        if (!isAdded) return
        val fragments: MutableList<Fragment> = ArrayList()
        var indexSkill = 0
        var previous = ""
        for (skill in list) {
            var totalQuestion: Int
            val listTotalQuestion: MutableList<Int?> = ArrayList()
            val listTotalPoint: MutableList<Float> = ArrayList()
            // Type matching ignores case: "read" → 1, "write" → 2, and "listen", null or anything
            // else → 0.
            val skillType = when ((skill.type ?: "").lowercase(Locale.ROOT)) {
                "read" -> 1
                "listen" -> 0
                "write" -> 2
                else -> 0
            }
            val timeSkill = skill.time ?: 0
            val skillParts = skill.parts
            if (skillParts != null) {
                // First pass over the parts, only for the skill summary: each part contributes its
                // number of content items and the sum of their points.
                for (part in skillParts) {
                    totalQuestion = 0
                    var totalPoint = 0f
                    val partQuestions = part.question
                    if (partQuestions != null) {
                        for (ques in partQuestions) {
                            val contents = ques.content
                            if (contents != null) {
                                for (content in contents) {
                                    val qPoint = content.qPoint
                                    // Content items without qPoint add nothing to the points but
                                    // still count in totalQuestion.
                                    if (qPoint != null) totalPoint += qPoint.toFloat()
                                }
                                // totalQuestion counts content items, not questions: a part with
                                // questions of 3 and 2 items records 5.
                                totalQuestion += contents.size
                            }
                        }
                    }
                    listTotalQuestion.add(totalQuestion)
                    listTotalPoint.add(totalPoint)
                }
            }
            // The summary is serialized to JSON and passed to SkillFragment as JSON_INFO.
            val objectPartExam =
                ObjectDesPartExam(timeSkill, skillType, listTotalQuestion, listTotalPoint)
            // Reserves this skill page's index, keeping questionCounter equal to the page index.
            questionCounter++
            val jsonDataSkill = Gson().toJson(objectPartExam)
            // When the skill page reports it is done, the pager moves on after 200 ms, unless it
            // is already on the last page.
            val onSkillFinished: ActionCallback = object : ActionCallback {
                override fun onAction() {
                    if (pagerAdapter != null && currentPosition < pagerAdapter!!.count - 1) {
                        Handler(Looper.getMainLooper()).postDelayed(
                            NextPageRunnable(this@PrepareExamFragment, 1), 200
                        )
                    }
                }
            }
            val skillFragment = SkillFragment()
            val bundle = Bundle()
            bundle.putString("JSON_INFO", jsonDataSkill)
            skillFragment.arguments = bundle
            skillFragment.callback = onSkillFinished // Gán callback
            fragments.add(skillFragment)
            val parts = skill.parts
            if (parts != null && parts.isNotEmpty()) {
                var indexPart = 0
                for (part in parts) {
                    val intro = part.intro
                    val kind = intro?.kind
                    // An intro page is added only when its kind differs from the last intro added.
                    // previous survives across parts and skills, so kinds A, A, B yield intros
                    // only for the first and third parts.
                    if (intro != null && kind != null && kind != previous) {
                        var pathAudioIntro = ""
                        val image = part.intro?.image
                        if (!image.isNullOrEmpty()) {
                            // The intro's image path is appended to the base audio url; with no
                            // image, the intro receives an empty URL.
                            pathAudioIntro = urlAudio + part.intro?.image
                        }
                        questionCounter++

                        // Tạo Callback xử lý hành động chuyển trang cho IntroFragment
                        val onActionNextIntro: ActionCallback = object : ActionCallback {
                            override fun onAction() {
                                if (pagerAdapter != null && currentPosition < pagerAdapter!!.count - 1) {
                                    // Same auto-advance as the skill page, with code 3 passed to
                                    // NextPageRunnable.
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        NextPageRunnable(this@PrepareExamFragment, 3),
                                        200
                                    )
                                }
                            }
                        }

                        // Tạo và gán Fragment với callback
                        val introFragment = IntroFragment()
                        val args = Bundle()
                        args.putString("KIND", kind)
                        args.putString("DES", part.intro?.title ?: "")
                        args.putString("URL", pathAudioIntro)
                        introFragment.arguments = args
                        introFragment.callback = onActionNextIntro

                        fragments.add(introFragment)
                        // Remembered so the next part with the same intro kind gets no intro page.
                        previous = kind
                    }
                    val questions = part.question
                    if (questions != null && questions.isNotEmpty()) {
                        var indexQuestion = 0
                        for (ques in questions) {
                            questionCounter++
                            questionIndex++
                            if (clickedQuestionId != -1 && clickedQuestionId == (ques.id ?: -1)) {
                                startFragmentPosition = questionCounter
                            }
                            // Each question's JSON is stored under its page index, e.g.
                            // "data_json_exam_2" for the first question after one skill page and
                            // one intro.
                            QuestionDB.insertItem(
                                requireContext(),
                                ObjectItem("data_json_exam_" + questionCounter, Gson().toJson(ques))
                            )
                            // Tạo Fragment câu hỏi
                            val fragment = QuestionFragment()
                            // Every question page shares the fragment's three listeners, so
                            // answers, audio state and download requests all come back here.
                            fragment.audioPlaybackListener = audioPlaybackListener
                            fragment.downloadListener = downloadListener
                            fragment.answerChangeListener = answerChangeListener
                            val args = Bundle()
                            args.putInt("INDEX_SKILL", indexSkill)
                            args.putInt("INDEX_PART", indexPart)
                            args.putInt("INDEX_QUES", indexQuestion)
                            args.putInt("POS_QUES", questionIndex)
                            // SIZE_FRAGMENT receives this page's own index, not the final page
                            // count.
                            args.putInt("SIZE_FRAGMENT", questionCounter)
                            // Passed before this question's items are added, so it is the offset
                            // of its first content item.
                            args.putInt("SIZE_CONTENT_CURRENT", totalContentCount)
                            args.putInt("POS_FRAGMENT_START", startFragmentPosition)
                            args.putBoolean("IS_SHOW_ANSWER", isShowAnswer)
                            args.putBoolean("IS_CONTINUE_EXAM", statusResult == 1)
                            args.putString("BASE_URL", urlAudio ?: "")
                            fragment.arguments = args

                            // Thêm vào danh sách
                            fragments.add(fragment)

                            // Updated after the arguments are set, so the next question sees this
                            // one's items included.
                            totalContentCount =
                                totalContentCount + (ques.content?.size ?: 0)
                            indexQuestion++
                        }
                    }
                    indexPart++
                }
            }
            indexSkill++
        }
        // childFragmentManager ties the pages to this fragment's lifecycle.
        pagerAdapter = ExamPagerAdapter(childFragmentManager, fragments)
        binding!!.viewPager.adapter = pagerAdapter
        // Keeps one page on each side of the current page built.
        binding!!.viewPager.offscreenPageLimit = 1 // Giới hạn fragment nạp trước
        // runOnUiThread runs the update right away on the main thread, or queues it from any other
        // thread.
        requireActivity().runOnUiThread(
            PageUpdateRunnable(
                this@PrepareExamFragment,
                1
            )
        )
        // Display the ViewPager
        setViewState(true, false, false)
        // Once the slide-out animation ends, the start panel is hidden and only then does the
        // timer start.
        val animation: Animation = AnimationUtils.loadAnimation(
            requireContext(), R.anim.slide_out_left_300
        )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                binding!!.relativeStart.visibility = View.GONE
                startTimer()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationStart(animation: Animation) {

            }
        })
        binding!!.relativeStart.startAnimation(animation)
        // Clears isLoading, so from here showQuitDialog asks before leaving.
        setLoading(false)
    }

    /**
     * Records an answer into practiceTopik after bounds-checking every index against the exam
     * tree. Any null or out-of-range index leaves the tree unchanged and blocks auto-advance. A
     * question counts as complete only when every content item has a non-null, non-zero answer, so
     * 0 means unanswered. A completed question moves the pager on after 200 ms with code 2, unless
     * it is already on the last page.
     */
    val answerChangeListener: AnswerChangeListener = object : AnswerChangeListener {
        override fun onAnswerChange(
            indexSkill: Int?, indexPart: Int?, indexQuestion: Int?,
            indexContent: Int?, answer: Int?
        ) {
            if (indexSkill != null && indexPart != null && indexQuestion != null) {
                var isCompleted = false
                if (practiceTopik != null && practiceTopik?.questions != null) {
                    val skills = practiceTopik?.questions?.skills
                    if (skills != null && indexSkill >= 0 && indexSkill < skills.size) {
                        val parts = skills[indexSkill].parts
                        if (parts != null && indexPart >= 0 && indexPart < parts.size) {
                            val questions = parts[indexPart].question
                            if (questions != null && indexQuestion >= 0 && indexQuestion < questions.size) {
                                // Cập nhật câu trả lời cho nội dung
                                val contentList = questions[indexQuestion].content
                                if (contentList != null && indexContent != null && indexContent >= 0 && indexContent < contentList.size) {
                                    // Written before the completeness check, so the new answer
                                    // counts toward it.
                                    contentList[indexContent].chooseAnswer = answer

                                    // Câu hỏi hoàn thành khi mọi nội dung đều đã được chọn đáp án
                                    isCompleted = true
                                    for (content in contentList) {
                                        if (content.chooseAnswer == null || content.chooseAnswer == 0) {
                                            isCompleted = false
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (pagerAdapter != null && isCompleted && currentPosition < pagerAdapter!!.count - 1) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        NextPageRunnable(this@PrepareExamFragment, 2), 200
                    )
                }
            }
        }
    }

    /**
     * Runs at the end of the slide animation. Review mode gets no timer, submit button or time
     * label. Otherwise an ExamTimer is started with timeLimit and kept so the quit dialog can
     * cancel or finish it.
     */
    private fun startTimer() {
        if (!isShowAnswer) {
            binding!!.btnSubmit.visibility = View.VISIBLE
            binding!!.tvTime.visibility = View.VISIBLE
            timer = ExamTimer(this, timeLimit).start()
        }
    }

    /**
     * The reported state is treated as a page index: any page other than the current one is
     * deactivated, while a current position of -1 or a null state is ignored.
     */
    val audioPlaybackListener: AudioPlaybackListener = object : AudioPlaybackListener {
        override fun onPlaybackState(state: Int?) {
            if (currentPosition != -1 && state != null && currentPosition != state) {
                if (pagerAdapter != null) pagerAdapter!!.deactivatePage(state)
            }
        }
    }

    /**
     * Forwards to downloadAudio with the listener's indexPattern as downloadAudio's position and
     * the listener's position as its file-name index.
     */
    val downloadListener: DownloadListener = object : DownloadListener {
        override fun onDownload(
            indexPattern: Int, urlAudio: String, pathAudio: String,
            position: Int, indexSkill: Int
        ) {
            downloadAudio(indexPattern, urlAudio, pathAudio, position, indexSkill)
        }
    }

    /**
     * Asks how to leave the exam. While loading or in review it pops straight back. isQuitting
     * blocks a second dialog until the first is dismissed. The current page is activated first. A
     * local listener then maps the dialog's choices: 1 cancels the timer, posts LessonEvent(19)
     * and pops back; 2 sets statusResult to 1 and calls the timer's onFinish. Both choices are
     * skipped at the timer step while no timer exists.
     */
    fun showQuitDialog() {
        if (isLoading || isShowAnswer) {
            navController.popBackStack()
            return
        }
        if (isQuitting || !isAdded) {
            return
        } // Kiểm tra tránh mở nhiều dialog cùng lúc
        if (pagerAdapter != null) {
            pagerAdapter!!.activatePage(currentPosition)
        }
        isQuitting = true
        val activity = requireActivity()
        // Callback khi dialog bị đóng
        val onDialogDismissed: ActionCallback = object : ActionCallback {
            override fun onAction() {
                isQuitting = false
            }
        }
        // This local listener shadows the field of the same name and only handles the dialog
        // choices.
        val audioPlaybackListener: AudioPlaybackListener = object : AudioPlaybackListener {
            override fun onPlaybackState(state: Int?) {
                if (state == null) return
                when (state) {
                    1 -> {
                        timer?.cancel()
                        EventBus.getDefault().post(LessonEvent(19))
                        navController.popBackStack()
                    }
                    2 -> {
                        statusResult = 1
                        // onFinish is called directly rather than cancel, so saving runs whatever
                        // the timer does on expiry.
                        timer?.onFinish()
                    }
                }
            }
        }
        val themeResId = R.style.bottom_top_dialog
        val dialogBuilder = AlertDialog.Builder(activity, themeResId)
        @SuppressLint("InflateParams")
        val dialogView = activity.layoutInflater.inflate(R.layout.dialog_quit_exam, null)
        val btnSave = dialogView.findViewById<TextView>(R.id.btn_save)!!
        val btnQuit = dialogView.findViewById<TextView>(R.id.btn_quit)!!
        val btnCancel = dialogView.findViewById<TextView>(R.id.btn_cancel)!!
        dialogBuilder.setView(dialogView)
        val dialog = dialogBuilder.create()
        val window = dialog.window
        if (window != null) {
            // A transparent window background lets the dialog layout draw its own shape.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Xử lý sự kiện cho các nút
        btnSave.setOnClickListener(SaveClickListener(audioPlaybackListener, dialog))
        btnQuit.setOnClickListener(QuitClickListener(audioPlaybackListener, dialog))
        btnCancel.setOnClickListener(CancelClickListener(dialog))
        // Thiết lập callback khi dialog đóng
        dialog.setOnDismissListener {
            onDialogDismissed.onAction()
        }
        // Hiển thị dialog
        dialog.show()
    }

    /**
     * Reads the launch arguments before any view exists; the history and clicked-question ids are
     * read only in review mode, otherwise they stay -1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            testIndex = args.getInt("POS_CLICK", 0)
            val json = args.getString("JSON_EXAM")
            if (!json.isNullOrEmpty()) {
                try {
                    currentQuestion = Gson().fromJson(json, ObjectTopikExam.Question::class.java)
                } catch (ignored: JsonSyntaxException) {
                }
            }
            isShowAnswer = args.getBoolean("IS_SHOW_ANSWER", false)
            if (isShowAnswer) {
                examHistoryId = args.getInt("ID_EXAM_HISTORY", -1)
                clickedQuestionId = args.getInt("ID_QUESTION_CLICK", -1)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Creates the binding once. Later calls reuse it, so state such as built pages survives
        // when the view is recreated.
        if (binding == null) {
            binding = PrepareExamBinding.inflate(inflater, container, false)
        } else {
            // Gỡ view cũ khỏi parent trước khi dùng lại
            val parent = binding!!.root.parent as? ViewGroup
            // A view that still has a parent cannot be added to a new container, so the root is
            // detached first.
            parent?.removeView(binding!!.root)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // hasInitializedRootView stops a reused view from being set up and wired twice.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true
            setNavController(Navigation.findNavController(view))
            setupViews()
            val viewBinding = binding
            if (viewBinding != null) {
                // Each shared listener class gets this fragment and a numeric code.
                viewBinding.btnTryAgain.setOnClickListener(TryAgainClickListener(this, 9))
                viewBinding.imgBack.setOnClickListener(BackImageClickListener(this, 8))
                viewBinding.btnBack.setOnClickListener(BackClickListener(this, 11))
                viewBinding.cardStart.setOnClickListener(StartClickListener(this, 14))
                viewBinding.cardSeeResult.setOnClickListener(SeeResultClickListener(this, 12))
                viewBinding.btnSubmit.setOnClickListener(SubmitClickListener(this, 6))
                viewBinding.btnPause.setOnClickListener(PauseClickListener(this, 11))
                viewBinding.btnReport.setOnClickListener(ReportClickListener(this, 11))
                viewBinding.btnExplain.setOnClickListener(ExplainClickListener(this, 11))
            }
        }
    }

    override fun onLessonEvent(event: LessonEvent?) {
        super.onLessonEvent(event)
        // Event type 7 opens the same quit dialog as the on-screen back action.
        if (event != null && event.type == 7) {
            showQuitDialog()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Không cần xử lý
    }

    override fun onPageSelected(position: Int) {
        // Manual swipes take the non-start path of updatePage.
        updatePage(position, false)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Không cần xử lý
    }

    /**
     * Switches the active page, schedules a scroll after 300 ms, and refreshes the header and
     * buttons. In review mode it schedules explanation handling. The old page is deactivated
     * before the new one is activated. This is skipped only while currentPosition is -1.
     * currentPosition is updated last.
     */
    fun updatePage(position: Int, onStart: Boolean) {
        // Kiểm tra fragment có tồn tại và đang được gắn vào activity
        if (!isAdded) return
        if (currentPosition != -1) {
            if (pagerAdapter != null) pagerAdapter!!.deactivatePage(currentPosition)
            if (pagerAdapter != null) pagerAdapter!!.activatePage(position)
        }
        Handler(Looper.getMainLooper()).postDelayed(
            ScrollRunnable(
                this@PrepareExamFragment,
                position, 1
            ), 300
        )
        // Số thứ tự câu hỏi nếu trang hiện tại là QuestionFragment
        val examAdapter = pagerAdapter
        var tvQuestion = ""
        // Only QuestionFragment pages get a number; skill and intro pages leave it empty, which
        // hides the counter, report and pause buttons.
        if (examAdapter != null && position >= 0 && position < examAdapter.fragments.size) {
            val fragment = examAdapter.fragments[position]
            if (fragment is QuestionFragment) {
                tvQuestion = (fragment.positionQuestion + 1).toString()
            }
        }
        // Update question text and visibility
        if (tvQuestion.isNotEmpty()) {
            binding?.tvQuestion?.visibility = View.VISIBLE
            // With positionQuestion 2 and questionIndex 19 the header reads the sentence label,
            // then "3/20".
            binding?.tvQuestion?.text =
                getString(R.string.sentence) + "\n" + tvQuestion + "/" + (questionIndex + 1)
        } else {
            binding?.tvQuestion?.visibility = View.GONE
            binding?.tvQuestion?.text = ""
        }
        binding!!.btnReport.visibility =
            if (tvQuestion.isEmpty()) View.GONE else View.VISIBLE

        val shouldShowPause = tvQuestion.isNotEmpty() && !isShowAnswer
        binding!!.btnPause.visibility = if (shouldShowPause) View.VISIBLE else View.GONE
        // Handle explanation button visibility
        if (isShowAnswer) {
            // A missing adapter counts as no explanations.
            showExplain = pagerAdapter?.hasExplanation(position, languageApp) ?: false
            if (showExplain) {
                binding!!.btnExplain.visibility = View.VISIBLE
                // On the first page shown, PageUpdateRunnable runs after 1 s; on later selections,
                // ShowExplainRunnable runs after 400 ms.
                if (onStart) Handler(Looper.getMainLooper()).postDelayed(
                    PageUpdateRunnable(
                        this,
                        0
                    ), 1000
                )
                else Handler(Looper.getMainLooper()).postDelayed(
                    ShowExplainRunnable(
                        this,
                        0
                    ), 400
                )
            } else {
                binding!!.btnExplain.visibility = View.GONE
                // Without explanations, UpdatePageRunnable is posted with the same position and
                // onStart after 1.5 s.
                Handler(Looper.getMainLooper()).postDelayed(
                    UpdatePageRunnable(
                        this,
                        position, onStart
                    ), 1500
                )
            }
        } else binding!!.btnExplain.visibility = View.GONE
        // Update currentPosition
        currentPosition = position
    }

    /**
     * Builds the explanation tabs for the current question page in review mode, at most once per
     * QuestionFragment. isExplainReady is set before the work and isExplaining guards the tab
     * build. The tabs, in order, are: translated text, audio subtitle, translated audio, then one
     * tab per content item, each added only when non-empty.
     */
    fun showExplanations() {
        if (!isShowAnswer || !showExplain) return
        val examAdapter = pagerAdapter ?: return
        // The current position is checked against the page count before indexing the fragment
        // list.
        if (currentPosition < 0 || currentPosition >= examAdapter.count)
            return
        val fragment = examAdapter.fragments[currentPosition]
        if (fragment is QuestionFragment) {
            val questionFragment = fragment
            // Đảm bảo nội dung được tải
            if (questionFragment.loadState == 0) {
                questionFragment.loadContent(true)
            }
            // Chỉ tạo các tab giải thích một lần cho mỗi câu hỏi
            if (!questionFragment.isExplainReady) {
                questionFragment.isExplainReady = true
                // Questions reporting no explanations are still marked ready and get
                // updateExplainState, but no tabs.
                if (questionFragment.explainCount > 0) {
                    if (!questionFragment.isExplaining && questionFragment.isAdded) {
                        questionFragment.isExplaining = true
                        // Tạo danh sách fragment và tiêu đề
                        val fragments: MutableList<Fragment> = ArrayList()
                        val titles: MutableList<String> = ArrayList()
                        val question = questionFragment.messageQuestion
                        // Chọn bản dịch theo ngôn ngữ ứng dụng, nếu trống thì dùng tiếng Anh
                        val translateText = question?.general?.gTextTranslate
                        if (translateText != null) {
                            // Picks the text matching languageApp when non-empty, else English,
                            // else an empty string, which adds no tab. Here the Chinese fields are
                            // cn and tw; the two blocks below use zhCN and zhTW.
                            val textExplain: String = if (languageApp == "vi" && !translateText.vi.isNullOrEmpty()) {
                                translateText.vi!!
                            } else if (languageApp == "es" && !translateText.es.isNullOrEmpty()) {
                                translateText.es!!
                            } else if (languageApp == "fr" && !translateText.fr.isNullOrEmpty()) {
                                translateText.fr!!
                            } else if (languageApp == "zh-CN" && !translateText.cn.isNullOrEmpty()) {
                                translateText.cn!!
                            } else if (languageApp == "zh-TW" && !translateText.tw.isNullOrEmpty()) {
                                translateText.tw!!
                            } else if (languageApp == "id" && !translateText.id.isNullOrEmpty()) {
                                translateText.id!!
                            } else if (languageApp == "ja" && !translateText.ja.isNullOrEmpty()) {
                                translateText.ja!!
                            } else if (languageApp == "de" && !translateText.de.isNullOrEmpty()) {
                                translateText.de!!
                            } else if (languageApp == "ru" && !translateText.ru.isNullOrEmpty()) {
                                translateText.ru!!
                            } else {
                                translateText.en ?: ""
                            }

                            // Only non-empty text gets a tab, so tab count and titles stay
                            // aligned.
                            if (textExplain.isNotEmpty()) {
                                val explainFragment = ExplainFragment()
                                explainFragment.arguments = bundleOf("EXPLAIN_CONTENT" to textExplain)
                                fragments.add(explainFragment)
                                titles.add(questionFragment.getString(R.string.trans_text))
                            }
                        }

                        val textAudio = question?.general?.gTextAudio
                        if (!textAudio.isNullOrEmpty()) {
                            val explainFragment = ExplainFragment()
                            explainFragment.arguments = bundleOf("EXPLAIN_CONTENT" to textAudio)
                            fragments.add(explainFragment)
                            titles.add(questionFragment.getString(R.string.sub_title))
                        }
                        // Thêm Text_audio_translate
                        val textAudioTranslate = question?.general?.gTextAudioTranslate
                        if (textAudioTranslate != null) {
                            val textExplain: String = if (languageApp == "vi" && !textAudioTranslate.vi.isNullOrEmpty()) {
                                textAudioTranslate.vi!!
                            } else if (languageApp == "es" && !textAudioTranslate.es.isNullOrEmpty()) {
                                textAudioTranslate.es!!
                            } else if (languageApp == "fr" && !textAudioTranslate.fr.isNullOrEmpty()) {
                                textAudioTranslate.fr!!
                            } else if (languageApp == "zh-CN" && !textAudioTranslate.zhCN.isNullOrEmpty()) {
                                textAudioTranslate.zhCN!!
                            } else if (languageApp == "zh-TW" && !textAudioTranslate.zhTW.isNullOrEmpty()) {
                                textAudioTranslate.zhTW!!
                            } else if (languageApp == "id" && !textAudioTranslate.id.isNullOrEmpty()) {
                                textAudioTranslate.id!!
                            } else if (languageApp == "ja" && !textAudioTranslate.ja.isNullOrEmpty()) {
                                textAudioTranslate.ja!!
                            } else if (languageApp == "de" && !textAudioTranslate.de.isNullOrEmpty()) {
                                textAudioTranslate.de!!
                            } else if (languageApp == "ru" && !textAudioTranslate.ru.isNullOrEmpty()) {
                                textAudioTranslate.ru!!
                            } else {
                                textAudioTranslate.en ?: ""
                            }

                            if (textExplain.isNotEmpty()) {
                                val explainFragment = ExplainFragment()
                                explainFragment.arguments = bundleOf("EXPLAIN_CONTENT" to textExplain)
                                fragments.add(explainFragment)
                                titles.add(questionFragment.getString(R.string.translate))
                            }
                        }
                        // Thêm danh sách giải thích cho từng nội dung
                        val contents = question?.content
                        if (contents != null) {
                            val contentSize = contents.size
                            var indexContent = 0
                            for (content in contents) {
                                // The counter is 1-based: a single item is titled with the explain
                                // label, and items of a multi-item question read as the sentence
                                // label plus 1, 2, 3.
                                indexContent++
                                var title: String = if (contentSize == 1) {
                                    questionFragment.getString(R.string.explain_2)
                                } else {
                                    questionFragment.getString(R.string.sentence) + " " + indexContent
                                }
                                val explain = content.explain
                                if (explain != null) {
                                    val textExplain: String = if (languageApp == "vi" && !explain.vi.isNullOrEmpty()) {
                                        explain.vi!!
                                    } else if (languageApp == "es" && !explain.es.isNullOrEmpty()) {
                                        explain.es!!
                                    } else if (languageApp == "fr" && !explain.fr.isNullOrEmpty()) {
                                        explain.fr!!
                                    } else if (languageApp == "zh-CN" && !explain.zhCN.isNullOrEmpty()) {
                                        explain.zhCN!!
                                    } else if (languageApp == "zh-TW" && !explain.zhTW.isNullOrEmpty()) {
                                        explain.zhTW!!
                                    } else if (languageApp == "id" && !explain.id.isNullOrEmpty()) {
                                        explain.id!!
                                    } else if (languageApp == "ja" && !explain.ja.isNullOrEmpty()) {
                                        explain.ja!!
                                    } else if (languageApp == "de" && !explain.de.isNullOrEmpty()) {
                                        explain.de!!
                                    } else if (languageApp == "ru" && !explain.ru.isNullOrEmpty()) {
                                        explain.ru!!
                                    } else {
                                        explain.en ?: ""
                                    }
                                    // For Spanish with a Spanish explanation present, the title
                                    // becomes the explain label even when there are several items.
                                    if (languageApp == "es" && !explain.es.isNullOrEmpty()) {
                                        title = questionFragment.getString(R.string.explain_2)
                                    }
                                    if (textExplain.isNotEmpty()) {
                                        val explainFragment = ExplainFragment()
                                        explainFragment.arguments = bundleOf("EXPLAIN_CONTENT" to textExplain)
                                        fragments.add(explainFragment)
                                        titles.add(title)
                                    }
                                }
                            }
                        }

                        // Khởi tạo lại adapter
                        questionFragment.explainPagerAdapter = TabPagerAdapter(
                            questionFragment.childFragmentManager,
                            fragments, titles
                        )
                        questionFragment.binding!!.bottomSheet.viewPager
                            .adapter = questionFragment.explainPagerAdapter
                        // Keeps every tab's page alive, since the limit equals the number of tabs.
                        questionFragment.binding!!.bottomSheet.viewPager
                            .offscreenPageLimit = fragments.size
                        val explainViewPager: ViewPager =
                            questionFragment.binding!!.bottomSheet.viewPager
                        val tabLayout = questionFragment.binding!!.bottomSheet.tabLayout
                        explainViewPager.addOnPageChangeListener(
                            TabLayout.TabLayoutOnPageChangeListener(tabLayout)
                        )
                        questionFragment.binding!!.bottomSheet.tabLayout
                            .setupWithViewPager(questionFragment.binding!!.bottomSheet.viewPager)
                        // Exactly three tabs fit fixed; any other count scrolls.
                        questionFragment.binding!!.bottomSheet.tabLayout.tabMode =
                            if (fragments.size == 3) TabLayout.MODE_FIXED
                            else
                                TabLayout.MODE_SCROLLABLE
                    }
                    // Always receives true here, because the flag was set at the start of this
                    // block.
                    questionFragment.updateExplainState(questionFragment.isExplainReady)
                }
            }
        }
    }

    // =========================================================================================
    //                                       HAM TIEN ICH (UTILITIES)
    // =========================================================================================

    fun setViewState(isSuccess: Boolean, isStart: Boolean, isErrorNetWork: Boolean) {
        // isSuccess wins over the other flags and shows the start cards. isStart shows only the
        // spinner. isErrorNetWork shows the error panel. All flags false hides everything. Every
        // non-success path also hides the start cards, and each path returns early without a
        // binding.
        if (isSuccess) {
            if (binding == null) return
            binding!!.pbLoading.visibility = View.GONE
            binding!!.linearError.visibility = View.GONE
            binding!!.lineCardStart.visibility = View.VISIBLE
        } else {
            if (isStart) {
                if (binding == null) return
                binding!!.pbLoading.visibility = View.VISIBLE
                binding!!.linearError.visibility = View.GONE
            } else if (isErrorNetWork) {
                if (binding == null) return
                if (isAdded) {
                    val connectivityManager =
                        requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    binding!!.tvError.text =
                        if (networkInfo != null && networkInfo.isConnectedOrConnecting) requireContext().getString(R.string.something_wrong) else requireContext().getString(
                            R.string.no_internet
                        )
                }
                binding!!.pbLoading.visibility = View.GONE
                binding!!.linearError.visibility = View.VISIBLE
            } else {
                if (binding == null) return
                binding!!.pbLoading.visibility = View.GONE
                binding!!.linearError.visibility = View.GONE
            }
            binding!!.lineCardStart.visibility = View.GONE
        }
    }

    /**
     * The start panel and the test area are shown exclusively; the flag also decides whether
     * showQuitDialog asks first.
     */
    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        binding!!.relativeStart.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding!!.relativeTest.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * Dismisses first, which resets isQuitting, then sends choice 1 (quit) to the dialog's
     * listener.
     */
    private class QuitClickListener(
        private val audioPlaybackListener: AudioPlaybackListener,
        private val dialog: AlertDialog
    ) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
            audioPlaybackListener.onPlaybackState(1)
        }
    }

    /**
     * Dismisses first, then sends choice 2 (save), which marks the result as continuable and
     * finishes the timer.
     */
    private class SaveClickListener(
        private val audioPlaybackListener: AudioPlaybackListener,
        private val dialog: AlertDialog
    ) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
            audioPlaybackListener.onPlaybackState(2)
        }
    }

    /**
     * Only dismisses; the exam and timer continue untouched.
     */
    private class CancelClickListener(private val dialog: AlertDialog) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    companion object {
        /**
         * Initial page index for currentPosition.
         */
        const val DEFAULT_POS = 0
    }
}
