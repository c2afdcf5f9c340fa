/*
 * Runs a shuffled quiz inside one layout. Setting an id loads the stored lesson JSON with Gson,
 * keeps the contents that have a nonzero question type, and shows them one at a time in the
 * question container, with a progress bar and three heart icons. Every question view is built with
 * the same TestOutQuestionListener, which holds this view and moves the quiz through the companion
 * functions: nextQuestionOf steps forward, and loseLifeOf takes a heart. Passing the last question
 * reports to resultListener. The settings sheet saves preferences through updateSettings and
 * pushes each change into the question view shown at the time.
 */
package app.testout

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import android.widget.RadioButton
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import app.util.AnimationSetHelper
import androidx.appcompat.widget.SwitchCompat
import app.callback.ChoiceCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.TestOutBinding
import app.data.AppPreferences
import app.data.GlobalHelper
import app.helper.SimpleAnimationListener
import app.layout.QuestionView
import app.layout.Question15View
import app.layout.Question18View
import app.layout.Question1View
import app.layout.Question2View
import app.layout.Question3View
import app.layout.Question4View
import app.layout.Question5View
import app.layout.Question6View
import app.layout.Question7View
import app.layout.Question8View
import app.layout.Question9View
import app.layout.Question11View
import app.layout.Question12View
import app.layout.Question13View
import app.layout.Question14View
import app.layout.Question17View
import app.layout.Question21View
import app.layout.Question22View
import app.layout.Question23View
import app.layout.Question25LayoutListener
import app.layout.Question25View
import app.layout.Question26View
import app.layout.Question27View
import app.layout.DefaultQuestionView
import app.lesson.TestOutResultListener
import app.question.QuestionCheckView
import callbacks.Action
import com.tortator.heyenglish.R
import com.tortator.heyenglish.model.test_out.TestOutJSONObject.TestsObject
import com.tortator.heyenglish.model.unit.LessonJSONObject.Content
import com.tortator.heyenglish.view.custom_view.flow_layout.FlowLayout
import com.tortator.heyenglish.viewmodel.database.LessonDB
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class TestOutContentView(
    context: Context,
    private val activity: Activity, var resultListener: TestOutResultListener?
) : ConstraintLayout(context) {
    /**
     * Read only when the quiz finishes, where it is passed unchanged to onTestFinished. Nothing in
     * this class writes it.
     */
    var totalLives: Int = 0
    var unusedCount: Int = 0
    var maxLives: Int = 0
    var passScore: Int = 0
    var failScore: Int = 0

    /**
     * Handed to question types 17, 18 and 26 when their views are built. A later change does not
     * reach a view that is already on screen, so set it before the id.
     */
    var recordWithDialogCallback: Action? = null

    var ids: List<String>? = null
    /**
     * Passed to onTestFinished as the key list. When it is null, an empty list is sent instead.
     */
    var keyIds: List<String>? = null

    /**
     * Set from outside through setPass and reported as-is in onTestFinished. A reload does not
     * reset it.
     */
    private var pass: Boolean = false

    /**
     * Every assignment, including one with the same id, runs this loader. A non-null id reads the
     * lesson stored under "HeyE_" plus the id, parses it as TestsObject, then rebuilds, reshuffles
     * and restarts the quiz at index 0. A missing lesson, empty JSON, a JsonSyntaxException or
     * empty contents returns early. In those cases the id stays stored, but the question list,
     * urlDomain and the shown view keep their old values. Example: id "42" reads lesson "HeyE_42".
     */
    private var questionId: String? = null
        set(value) {
            field = value
            if (value == null) {
                return
            }

            val item = LessonDB.getLesson(context, "HeyE_$value")

            if (item == null || item.dataJson.isNullOrEmpty()) {
                return
            }

            var jsonObject: TestsObject? = null

            try {
                jsonObject = Gson().fromJson(item.dataJson, TestsObject::class.java)
            } catch (ex: JsonSyntaxException) {
                // Invalid data leaves the current question list untouched
            }

            // Gson can also return null, for example for empty input, so this null check is needed
            // as well as the catch.
            if (jsonObject == null)
                return

            val contents = jsonObject.contents
            if (contents.isNullOrEmpty())
                return

            // Every question view built afterwards gets this value. When the JSON has no _url_
            // field, the views get an empty string.
            urlDomain = jsonObject._url_ ?: ""

            // The list is cleared before it is refilled, so a reload replaces the previous quiz
            // instead of adding to it.
            questionList.clear()
            for (content in contents) {
                val questionType = globalHelper.getQuestionType(content.kindDesc)
                // Only type 0 is dropped here. Codes 28 to 31 stay in the list and are passed over
                // one by one later, in setupQuestion.
                if (questionType != 0) {
                    questionList.add(content)
                }
            }

            // The count is taken after filtering. Example: 10 contents with 2 of type 0 give
            // questionCount 8. This count drives both the progress bar and the finish check.
            questionCount = questionList.size

            // Shuffle questionList
            questionList.shuffle()

            // Only the index is reset here. lives and pass keep whatever values they had before
            // the reload.
            setCurrentQuestion(0)
        }

    private var urlDomain: String = ""

    /**
     * Holds the shuffled order, so currentIndex refers to a shuffled position, not to the order in
     * the JSON.
     */
    private val questionList = ArrayList<Content>()

    private var questionCount: Int = 0
    private var currentQuestionView: View? = null

    /**
     * Ranges from 0 to questionCount. It equals questionCount once the quiz has finished, which is
     * why several methods check it against the list size.
     */
    private var currentIndex = 0
    /**
     * Starts at 3 to match the three heart icons. setLives treats -1 as the signal that the player
     * is out of lives.
     */
    private var lives = 3
    /**
     * Reset to false on every question change. This class never reads it.
     */
    private var finished: Boolean = false

    private val preferenceHelper by lazy {
        AppPreferences(context)
    }

    private val globalHelper by lazy {
        GlobalHelper()
    }

    /**
     * Declared before the init block, so the layout is already inflated and attached when init
     * sets margins and listeners. It is inflated with attachToRoot false and then added by hand,
     * which lets bind receive the inflated root.
     */
    private val binding: TestOutBinding =
        TestOutBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_test_out_content, this, false)
                .also {
                    addView(it)
                })

    init {
        // Pushes the quit button below the status bar. The cast assumes the button sits inside a
        // RelativeLayout.
        if (preferenceHelper.statusBarHeight > 0) {
            (binding.btnQuit.layoutParams as RelativeLayout.LayoutParams).setMargins(
                0, preferenceHelper.statusBarHeight, 0, 0
            )
        }

        binding.btnQuit.setOnClickListener { onQuitClick() }
        binding.btnMore.setOnClickListener { onMoreClick() }

        // Pb Question
        val dotColor: Int? = ContextCompat.getColor(
            context, if (preferenceHelper.isNightMode) R.color.colorGray_2 else R.color.colorGray
        )

        val pbBackgroundCornerRadius: Float? = 0f

        // With dotShape set to "OVAL", the condition evaluates to false and the drawable becomes
        // GradientDrawable.OVAL.
        val dotShape = "OVAL"
        val dotDrawable = GradientDrawable()
        dotDrawable.shape =
            if (dotShape == "RECTANGLE" || dotShape != "OVAL") GradientDrawable.RECTANGLE
            else GradientDrawable.OVAL
        if (dotColor != null) {
            dotDrawable.setColor(dotColor)
        }
        if (pbBackgroundCornerRadius != null) {
            dotDrawable.cornerRadius = pbBackgroundCornerRadius
        }

        // Both dots share one drawable
        binding.viewDotLeft.background = dotDrawable
        // Both dots use the same GradientDrawable instance, so any later change to its color or
        // shape shows on both.
        binding.viewDotRight.background = dotDrawable

        // Night mode picks the accent progress drawable; day mode picks the primary one.
        binding.pbQuestion.progressDrawable = ContextCompat.getDrawable(
            context, if (preferenceHelper.isNightMode) R.drawable.curved_progress_bar_accent
            else R.drawable.curved_progress_bar_primary
        )
    }

    /**
     * One instance, holding this view, is given to every question view that setupQuestion builds.
     */
    private val questionListener = TestOutQuestionListener(this)

    /**
     * The check panel is created on first use, the first call to checkViewOf, and the same
     * instance is reused after that.
     */
    private val viewQuestionCheck by lazy {
        QuestionCheckView(context, this)
    }

    /**
     * A choice of 0 finishes the activity. Any other value leaves the quiz running.
     */
    private fun onQuitClick() {
        // Leaving asks first, since the quiz keeps no progress.
        globalHelper.showOptionDialog(
            activity, context.getString(R.string.quit_test), context.getString(R.string.quit),
            context.getString(R.string.keep_going), ChoiceCallback { if (it == 0) activity.finish() }
        )
    }

    private fun onMoreClick() {
        // The reading settings sheet, applied through updateSettings when it closes.
        val sheet = LayoutInflater.from(activity).inflate(R.layout.dialog_test_out_settings, null)
        // Each control starts from its stored preference. The !! calls throw if the sheet layout
        // lacks any of these ids.
        val phonetic = sheet.findViewById<SwitchCompat>(R.id.sc_phonetic)!!.apply { isChecked = preferenceHelper.isShowPhonetic }
        val highlight = sheet.findViewById<SwitchCompat>(R.id.sc_highlight)!!.apply { isChecked = preferenceHelper.isShowHighlight }
        val translation = sheet.findViewById<SwitchCompat>(R.id.sc_translation)!!.apply { isChecked = preferenceHelper.isShowTranslation }
        val autoPlay = sheet.findViewById<SwitchCompat>(R.id.sc_auto_play)!!.apply { isChecked = preferenceHelper.isAutoPlay }
        // The bar holds the raw stored level, and the dismiss handler adds 2 to it. updateSettings
        // compares stored level + 2 with the value it gets, so an untouched bar changes nothing.
        // Example: stored 3, bar 3, passed 5, and 3 + 2 equals 5.
        val fontSize = sheet.findViewById<SeekBar>(R.id.sb_font_size)!!.apply { progress = preferenceHelper.fontSizeChange }
        // Only this button is read back: checked means voice 1, anything else means voice 0.
        val voice2 = sheet.findViewById<RadioButton>(R.id.rd_voice_2)!!
        // A stored voiceIndex of 1 checks the second voice button. Any other value checks the
        // first.
        sheet.findViewById<RadioButton>(if (preferenceHelper.voiceIndex == 1) R.id.rd_voice_2 else R.id.rd_voice_1)!!.isChecked = true
        val dialog = AlertDialog.Builder(activity).setView(sheet).create()
        sheet.findViewById<View>(R.id.btn_close)!!.setOnClickListener { dialog.dismiss() }
        // The dialog fires this on every dismissal, whether from the close button, back or a tap
        // outside, so the settings are always sent back to updateSettings.
        dialog.setOnDismissListener {
            updateSettings(phonetic.isChecked, highlight.isChecked, translation.isChecked, autoPlay.isChecked,
                fontSize.progress + 2, if (voice2.isChecked) 1 else 0)
        }
        dialog.show()
    }

    /**
     * Replaces the shown question with a new view for the content's type. Each view gets the id,
     * urlDomain, content and the shared listener. Types 8 and 13 also receive the activity, and
     * types 17, 18 and 26 also receive recordWithDialogCallback. After building the view, it is
     * placed below the hearts and slides in from the right.
     */
    private fun setupQuestion(content: Content) {
        val currentView = currentQuestionView
        if (currentView != null) {
            // The old view is removed first, so the container holds at most the one view added at
            // the end of this method.
            binding.questionContainer.removeView(currentView)
            currentQuestionView = null
        }

        when (globalHelper.getQuestionType(content.kindDesc)) {
            1 -> {
                currentQuestionView = Question1View(context).apply {
                    setId(questionId!!)
                    setUrlDomain(urlDomain)
                    setQuestionObject(content)
                    setQuestionListener(questionListener)
                }
            }

            2 -> {
                currentQuestionView = Question2View(context).apply {
                    setId(questionId!!)
                    setUrlDomain(urlDomain)
                    setQuestionObject(content)
                    setQuestionListener(questionListener)
                }
            }

            3 -> {
                currentQuestionView = Question3View(context).apply {
                    setId(questionId!!)
                    setUrlDomain(urlDomain)
                    setQuestionObject(content)
                    setQuestionListener(questionListener)
                }
            }

            4 -> {
                currentQuestionView = Question4View(context).apply {
                    setId(questionId!!)
                    setUrlDomain(urlDomain)
                    setQuestionObject(content)
                    setQuestionListener(questionListener)
                }
            }

            5 -> {
                currentQuestionView = Question5View(context).apply {
                    setId(questionId!!)
                    setUrlDomain(urlDomain)
                    setQuestionObject(content)
                    setQuestionListener(questionListener)
                }
            }

            6 -> {
                currentQuestionView = Question6View(context).apply {
                    setId(questionId!!)
                    setUrlDomain(urlDomain)
                    setQuestionObject(content)
                    setQuestionListener(questionListener)
                }
            }

            7 -> {
                currentQuestionView = Question7View(context).apply {
                    setId(questionId!!)
                    setUrlDomain(urlDomain)
                    setQuestionObject(content)
                    setQuestionListener(questionListener)
                }
            }

            8 -> {
                currentQuestionView = Question8View(context, activity).apply {
                    setId(questionId!!)
                    setUrlDomain(urlDomain)
                    setQuestionObject(content)
                    setQuestionListener(questionListener)
                }
            }

            9 -> {
                currentQuestionView = Question9View(context).apply {
                    setId(questionId!!)
                    setUrlDomain(urlDomain)
                    setQuestionObject(content)
                    setQuestionListener(questionListener)
                }
            }

            10 -> {
                currentQuestionView = QuestionView(context).apply {
                    // Inside apply, the question view is the innermost receiver. Qualifying with
                    // this@TestOutContentView makes these names read this view's own fields.
                    setId(this@TestOutContentView.questionId!!)
                    setUrlDomain(this@TestOutContentView.urlDomain)
                    setQuestionObject(content)
                    setQuestionListener(this@TestOutContentView.questionListener)
                }
            }

            11 -> {
                currentQuestionView = Question11View(context).apply {
                    setId(questionId!!)
                    setUrlDomain(urlDomain)
                    setQuestionObject(content)
                    setQuestionListener(questionListener)
                }
            }

            12 -> {
                currentQuestionView = Question12View(context).apply {
                    setId(questionId!!)
                    setUrlDomain(urlDomain)
                    setQuestionObject(content)
                    setQuestionListener(questionListener)
                }
            }

            13 -> {
                currentQuestionView = Question13View(context, activity).apply {
                    setId(questionId!!)
                    setUrlDomain(urlDomain)
                    setQuestionObject(content)
                    setQuestionListener(questionListener)
                }
            }

            14 -> {
                currentQuestionView = Question14View(context).apply {
                    setId(questionId!!)
                    setUrlDomain(urlDomain)
                    setQuestionObject(content)
                    setQuestionListener(questionListener)
                }
            }

            15 -> {
                currentQuestionView = Question15View(context).apply {
                    setId(questionId!!)
                    // The left-hand names resolve to Question15View's properties, while the
                    // qualified right-hand sides read this view's values.
                    urlDomain = this@TestOutContentView.urlDomain
                    questionObject = content
                    questionListener = this@TestOutContentView.questionListener
                }
            }

            17 -> {
                currentQuestionView = Question17View(context).apply {
                    setId(questionId!!)
                    setUrlDomain(urlDomain)
                    setQuestionObject(content)
                    setQuestionListener(questionListener)
                    // Only types 17, 18 and 26 receive the record callback, and only at creation.
                    setRecordWithDialogCallback(recordWithDialogCallback)
                }
            }

            18 -> {
                currentQuestionView = Question18View(context).apply {
                    setId(this@TestOutContentView.questionId!!)
                    urlDomain = this@TestOutContentView.urlDomain
                    questionObject = content
                    questionListener = this@TestOutContentView.questionListener
                    recordWithDialogCallback = this@TestOutContentView.recordWithDialogCallback
                }
            }

            21 -> {
                currentQuestionView = Question21View(context).apply {
                    setId(questionId!!)
                    setUrlDomain(urlDomain)
                    setQuestionObject(content)
                    setQuestionListener(questionListener)
                }
            }

            22 -> {
                currentQuestionView = Question22View(context).apply {
                    setId(questionId!!)
                    setUrlDomain(urlDomain)
                    setQuestionObject(content)
                    setQuestionListener(questionListener)
                }
            }

            23 -> {
                currentQuestionView = Question23View(context).apply {
                    setId(questionId!!)
                    setUrlDomain(urlDomain)
                    setQuestionObject(content)
                    setQuestionListener(questionListener)
                }
            }

            25 -> {
                currentQuestionView = Question25View(context).apply {
                    setId(questionId!!)
                    setUrlDomain(urlDomain)
                    setQuestionObject(content)
                    setQuestionListener(questionListener)
                }
            }

            26 -> {
                currentQuestionView = Question26View(context).apply {
                    setId(questionId!!)
                    setUrlDomain(urlDomain)
                    setQuestionObject(content)
                    setQuestionListener(questionListener)
                    setRecordWithDialogCallback(recordWithDialogCallback)
                }
            }

            27 -> {
                currentQuestionView = Question27View(context).apply {
                    setId(questionId!!)
                    setUrlDomain(urlDomain)
                    setQuestionObject(content)
                    setQuestionListener(questionListener)
                }
            }

            // Unsupported question types are skipped
            0, 28, 29, 30, 31 -> {
                // Moves straight to the next index. The progress bar was already set for the
                // skipped question, and if the skipped question was last, setCurrentQuestion
                // reports the finish. Several skipped questions in a row recurse once each.
                setCurrentQuestion(currentIndex + 1)
                return
            }

            else -> currentQuestionView = DefaultQuestionView(context)
        }

        // The rule places the question under heart2. The container must be a RelativeLayout for
        // these params, which matches the type containerOf returns.
        binding.questionContainer.addView(currentQuestionView!!, RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        ).also { it.addRule(RelativeLayout.BELOW, binding.heart2.id) })

        currentQuestionView?.let {
            // The X offset runs from one full parent width down to 0 while Y stays at 0, so the
            // view slides in from the right edge.
            val translate = TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,
                1f,
                Animation.RELATIVE_TO_PARENT,
                0f,
                Animation.RELATIVE_TO_PARENT,
                0f,
                Animation.RELATIVE_TO_PARENT,
                0f
            )
            it.startAnimation(
                AnimationSetHelper.create(translate, 300L, false).also { anim ->
                    anim.setAnimationListener(SimpleAnimationListener(null))
                    anim.addAnimation(translate)
                })
        }
    }

    /**
     * This String overload is separate from View.setId(Int). Assigning here runs the questionId
     * setter, which loads and restarts the quiz.
     */
    fun setId(value: String?) {
        questionId = value
    }

    /**
     * Saves each changed setting and refreshes the current question view through the call that
     * matches its type. The as? casts turn any view/type mismatch into a no-op. A type without a
     * branch in a group still has its preference written, but gets no refresh.
     */
    fun updateSettings(
        showPhonetic: Boolean,
        showHighlight: Boolean,
        showTranslation: Boolean,
        autoPlay: Boolean,
        fontSize: Int,
        voiceIndex: Int
    ) {
        // Once the quiz is finished, or when the list is empty (size - 1 is -1, so index 0 passes
        // the test), this returns before any preference is saved.
        if (currentIndex > questionList.size - 1) {
            return
        }

        // Phonetic and highlight share a flag, so one display refresh covers a change to either or
        // both.
        var displayChanged = false
        if (preferenceHelper.isShowPhonetic != showPhonetic) {
            preferenceHelper.isShowPhonetic = showPhonetic
            displayChanged = true
        }
        if (preferenceHelper.isShowHighlight != showHighlight) {
            preferenceHelper.isShowHighlight = showHighlight
            displayChanged = true
        }

        if (displayChanged) {
            val kindDesc = questionList[currentIndex].kindDesc
            if (kindDesc != null) {
                when (globalHelper.getQuestionType(kindDesc)) {
                    1 -> {
                        (currentQuestionView as? Question1View)?.let {
                            // Type 1 has no single refresh call, so each of its four options is
                            // refreshed separately.
                            val questionBinding = it.binding
                            questionBinding.option1.updateDisplayMode()
                            questionBinding.option2.updateDisplayMode()
                            questionBinding.option3.updateDisplayMode()
                            questionBinding.option4.updateDisplayMode()
                        }
                    }

                    2 -> {
                        (currentQuestionView as? Question2View)?.adapter?.notifyDataSetChanged()
                    }

                    3 -> {
                        (currentQuestionView as? Question3View)?.adapter?.notifyDataSetChanged()
                    }

                    4 -> {
                        (currentQuestionView as? Question4View)?.adapter?.notifyDataSetChanged()
                    }

                    5 -> {
                        (currentQuestionView as? Question5View)?.updateDisplayMode()
                    }

                    6 -> {
                        (currentQuestionView as? Question6View)?.updateDisplayMode()
                    }

                    8 -> {
                        (currentQuestionView as? Question8View)?.updateDisplayMode()
                    }

                    9 -> {
                        (currentQuestionView as? Question9View)?.updateDisplayMode()
                    }

                    10 -> {
                        (currentQuestionView as? QuestionView)?.refreshChosenItems()
                    }

                    11 -> {
                        (currentQuestionView as? Question11View)?.updateDisplayMode()
                    }

                    12 -> {
                        (currentQuestionView as? Question12View)?.updateDisplayMode()
                    }

                    13 -> {
                        (currentQuestionView as? Question13View)?.updateDisplayMode()
                    }

                    17 -> {
                        (currentQuestionView as? Question17View)?.updateDisplayMode()
                    }

                    18 -> {
                        (currentQuestionView as? Question18View)?.let {
                            // Re-renders the view's own current texts, so the new phonetic and
                            // highlight preferences take effect.
                            it.showQuestionTexts(it.targetText, it.romanization, it.translation)
                        }
                    }

                    21 -> {
                        (currentQuestionView as? Question21View)?.updateDisplayMode()
                    }

                    22 -> {
                        (currentQuestionView as? Question22View)?.updateDisplayMode()
                    }

                    // The refresh work runs on the flow layout's next global layout pass, through
                    // Question25LayoutListener, rather than immediately.
                    25 -> {
                        (currentQuestionView as? Question25View)?.let {
                            (it.binding.flowLayout as FlowLayout).viewTreeObserver
                                .addOnGlobalLayoutListener(Question25LayoutListener(it))
                        }
                    }

                    26 -> {
                        (currentQuestionView as? Question26View)?.updateDisplayMode()
                    }

                    27 -> {
                        (currentQuestionView as? Question27View)?.updateDisplayMode()
                    }
                }
            }
        }

        // Depending on the type, a translation change calls updateTranslation, grammar visibility
        // (type 10) or hint visibility (types 15 and 18).
        if (preferenceHelper.isShowTranslation != showTranslation) {
            preferenceHelper.isShowTranslation = showTranslation
            val kindDesc = questionList[currentIndex].kindDesc
            if (kindDesc != null) {
                when (globalHelper.getQuestionType(kindDesc)) {
                    5 -> {
                        (currentQuestionView as? Question5View)?.updateTranslation()
                    }

                    6 -> {
                        (currentQuestionView as? Question6View)?.updateTranslation()
                    }

                    9 -> {
                        (currentQuestionView as? Question9View)?.updateTranslation()
                    }

                    10 -> {
                        (currentQuestionView as? QuestionView)?.updateGrammarVisibility()
                    }

                    11 -> {
                        (currentQuestionView as? Question11View)?.updateTranslation()
                    }

                    12 -> {
                        (currentQuestionView as? Question12View)?.updateTranslation()
                    }

                    13 -> {
                        (currentQuestionView as? Question13View)?.updateTranslation()
                    }

                    14 -> {
                        (currentQuestionView as? Question14View)?.updateTranslation()
                    }

                    15 -> {
                        (currentQuestionView as? Question15View)?.updateHintVisibility()
                    }

                    18 -> {
                        (currentQuestionView as? Question18View)?.updateHintVisibility()
                    }

                    21 -> {
                        (currentQuestionView as? Question21View)?.updateTranslation()
                    }

                    22 -> {
                        (currentQuestionView as? Question22View)?.updateTranslation()
                    }

                    23 -> {
                        (currentQuestionView as? Question23View)?.updateTranslation()
                    }

                    25 -> {
                        (currentQuestionView as? Question25View)?.updateTranslation()
                    }

                    26 -> {
                        (currentQuestionView as? Question26View)?.updateTranslation()
                    }

                    27 -> {
                        (currentQuestionView as? Question27View)?.updateTranslation()
                    }
                }
            }
        }

        // Auto-play is only stored. No view is refreshed here, so only later reads of the
        // preference see the change.
        if (preferenceHelper.isAutoPlay != autoPlay) {
            preferenceHelper.isAutoPlay = autoPlay
        }

        // The stored level is offset by 2 from the given font size
        if (preferenceHelper.fontSizeChange + 2 != fontSize) {
            // Example: a fontSize of 5 stores 3, the same value the seek bar shows the next time
            // the sheet opens.
            preferenceHelper.fontSizeChange = fontSize - 2
            val kindDesc = questionList[currentIndex].kindDesc
            if (kindDesc != null) {
                when (globalHelper.getQuestionType(kindDesc)) {
                    1 -> {
                        (currentQuestionView as? Question1View)?.updateFontSize()
                    }

                    2 -> {
                        (currentQuestionView as? Question2View)?.adapter?.notifyDataSetChanged()
                    }

                    3 -> {
                        (currentQuestionView as? Question3View)?.updateFontSize()
                    }

                    4 -> {
                        (currentQuestionView as? Question4View)?.updateFontSize()
                    }

                    5 -> {
                        (currentQuestionView as? Question5View)?.updateFontSize()
                    }

                    6 -> {
                        (currentQuestionView as? Question6View)?.updateFontSize()
                    }

                    7 -> {
                        (currentQuestionView as? Question7View)?.adapter?.notifyDataSetChanged()
                    }

                    8 -> {
                        (currentQuestionView as? Question8View)?.updateFontSize()
                    }

                    9 -> {
                        (currentQuestionView as? Question9View)?.updateFontSize()
                    }

                    10 -> {
                        (currentQuestionView as? QuestionView)?.refreshTextSize()
                    }

                    11 -> {
                        (currentQuestionView as? Question11View)?.updateFontSize()
                    }

                    12 -> {
                        (currentQuestionView as? Question12View)?.updateFontSize()
                    }

                    13 -> {
                        (currentQuestionView as? Question13View)?.updateFontSize()
                    }

                    14 -> {
                        (currentQuestionView as? Question14View)?.updateFontSize()
                    }

                    15 -> {
                        (currentQuestionView as? Question15View)?.updateFontSize()
                    }

                    17 -> {
                        (currentQuestionView as? Question17View)?.updateFontSize()
                    }

                    18 -> {
                        (currentQuestionView as? Question18View)?.applyTextSizes()
                    }

                    21 -> {
                        (currentQuestionView as? Question21View)?.updateFontSize()
                    }

                    22 -> {
                        (currentQuestionView as? Question22View)?.updateFontSize()
                    }

                    25 -> {
                        (currentQuestionView as? Question25View)?.updateFontSize()
                    }

                    26 -> {
                        (currentQuestionView as? Question26View)?.updateFontSize()
                    }

                    27 -> {
                        (currentQuestionView as? Question27View)?.updateFontSize()
                    }
                }
            }
        }

        // Types 2, 7, 9, 17 and 23 reload their voice. Type 18 re-applies its speed from the
        // preferences.
        if (preferenceHelper.voiceIndex != voiceIndex) {
            preferenceHelper.voiceIndex = voiceIndex
            val kindDesc = questionList[currentIndex].kindDesc
            if (kindDesc != null) {
                when (globalHelper.getQuestionType(kindDesc)) {
                    2 -> {
                        (currentQuestionView as? Question2View)?.updateVoice()
                    }

                    7 -> {
                        (currentQuestionView as? Question7View)?.updateVoice()
                    }

                    9 -> {
                        (currentQuestionView as? Question9View)?.updateVoice()
                    }

                    23 -> {
                        (currentQuestionView as? Question23View)?.updateVoice()
                    }

                    17 -> {
                        (currentQuestionView as? Question17View)?.updateVoice()
                    }

                    18 -> {
                        (currentQuestionView as? Question18View)?.applySpeedFromPreference()
                    }
                }
            }
        }
    }

    /**
     * The index is stored before any checks, so even with no questions currentIndex holds the
     * requested value.
     */
    private fun setCurrentQuestion(index: Int) {
        currentIndex = index
        if (questionCount == 0) {
            return
        }

        finished = false
        // Passing the last question reports the finish with the counts, lives, pass flag and key
        // ids. It leaves the last question view in place and does not reset any state.
        if (currentIndex >= questionCount) {
            resultListener?.onTestFinished(
                questionCount,
                totalLives,
                pass,
                keyIds ?: ArrayList(),
                maxLives,
                failScore
            )
            return
        }

        // Progress animates on API 24 and later, and jumps directly before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Integer percent of questions reached, counting the current one. Example: index 2 of
            // 8 gives 3 * 100 / 8 = 37.
            binding.pbQuestion.setProgress((currentIndex + 1) * 100 / questionCount, true)
        } else {
            binding.pbQuestion.progress = (currentIndex + 1) * 100 / questionCount
        }

        val question = questionList[currentIndex]
        setupQuestion(question)
    }

    /**
     * At -1, the out-of-lives callback fires and the hearts keep their previous drawing. Otherwise
     * heart k is drawn filled and red when lives is at least k, and empty and gray (the night-mode
     * gray in night mode) when it is not. Example: 2 lives give two red hearts and one empty one.
     */
    private fun setLives(lives: Int) {
        this@TestOutContentView.lives = lives
        if (lives == -1) {
            resultListener?.onOutOfLives()
            return
        }

        binding.heart1.setImageResource(
            if (this@TestOutContentView.lives > 0) R.drawable.ic_heart else R.drawable.ic_heart_none
        )
        binding.heart1.setColorFilter(
            ContextCompat.getColor(
                context, if (this@TestOutContentView.lives > 0) R.color.colorRed
                else (if (preferenceHelper.isNightMode) R.color.colorGray_2 else R.color.colorGray)
            )
        )
        binding.heart2.setImageResource(
            if (this@TestOutContentView.lives > 1) R.drawable.ic_heart else R.drawable.ic_heart_none
        )
        binding.heart2.setColorFilter(
            ContextCompat.getColor(
                context, if (this@TestOutContentView.lives > 1) R.color.colorRed
                else (if (preferenceHelper.isNightMode) R.color.colorGray_2 else R.color.colorGray)
            )
        )
        binding.heart3.setImageResource(
            if (this@TestOutContentView.lives > 2) R.drawable.ic_heart else R.drawable.ic_heart_none
        )
        binding.heart3.setColorFilter(
            ContextCompat.getColor(
                context, if (this@TestOutContentView.lives > 2) R.color.colorRed
                else (if (preferenceHelper.isNightMode) R.color.colorGray_2 else R.color.colorGray)
            )
        )
    }

    /**
     * Returns the last id assigned, even if loading that id failed.
     */
    fun getQuestionIdValue(): String? {
        return questionId
    }

    fun setPass(status: Boolean) {
        pass = status
    }

    /**
     * Sends a recording result to the current view when its type is 17, 18 or 26. Views of other
     * types ignore it.
     */
    fun setResultRecord(result: String) {
        val kindDesc = questionList[currentIndex].kindDesc
        if (kindDesc != null) {
            when (globalHelper.getQuestionType(kindDesc)) {
                17 -> {
                    (currentQuestionView as? Question17View)?.setResultOnRecord(result)
                }

                18 -> {
                    (currentQuestionView as? Question18View)?.setResultOnRecord(result)
                }

                26 -> {
                    (currentQuestionView as? Question26View)?.setResultOnRecord(result)
                }
            }
        }
    }

    fun pauseRecording() {
        // This check keeps the lookup from reading past the list once the quiz has finished. Type
        // 17 pauses recording, and type 18 pauses recognition.
        if (currentIndex < questionList.size) {
            val kindDesc = questionList[currentIndex].kindDesc
            if (kindDesc != null) {
                when (globalHelper.getQuestionType(kindDesc)) {
                    17 -> {
                        (currentQuestionView as? Question17View)?.pauseRecording()
                    }

                    18 -> {
                        (currentQuestionView as? Question18View)?.pauseRecognition()
                    }
                }
            }
        }
    }

    fun resumeRecording() {
        // Mirrors pauseRecording, resuming type 17 recording or type 18 recognition.
        if (currentIndex < questionList.size) {
            val kindDesc = questionList[currentIndex].kindDesc
            if (kindDesc != null) {
                when (globalHelper.getQuestionType(kindDesc)) {
                    17 -> {
                        (currentQuestionView as? Question17View)?.resumeRecording()
                    }

                    18 -> {
                        (currentQuestionView as? Question18View)?.resumeRecognition()
                    }
                }
            }
        }
    }

    companion object {
        // Give TestOutQuestionListener and the check panel access to the quiz state they drive.
        @JvmStatic
        fun nextQuestionOf(view: TestOutContentView) = view.setCurrentQuestion(view.currentIndex + 1)

        /** Takes a life; false when that was the last one (onOutOfLives has been told). */
        @JvmStatic
        fun loseLifeOf(view: TestOutContentView): Boolean {
            // Example: 3 lives become 2 and the call returns true. 0 lives become -1, onOutOfLives
            // fires and the call returns false.
            view.setLives(view.lives - 1)
            return view.lives >= 0
        }

        @JvmStatic
        fun checkViewOf(view: TestOutContentView): QuestionCheckView = view.viewQuestionCheck

        /**
         * Returns the RelativeLayout that setupQuestion clears of its previous question view and
         * fills with the next one.
         */
        @JvmStatic
        fun containerOf(view: TestOutContentView): RelativeLayout = view.binding.questionContainer
    }
}
