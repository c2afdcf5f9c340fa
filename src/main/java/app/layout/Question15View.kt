/*
 * Runs a handwriting question in which the learner draws each character of the question sentence
 * in turn. Setting questionObject plays the audio, shows the sentence with an optional red grammar
 * highlight, and builds one AnswerItemView per character through setupAnswer, which starts at
 * index 0. checkAnswer marks the current character right or wrong and moves on through setNext.
 * Once the last character is passed, setNext reports the whole result to questionListener. The
 * speaker icon animates while audio plays, and the drawing area is made square after its first
 * layout.
 */
package app.layout

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.binding.ViewQuestion15Binding
import callbacks.Action
import app.callback.ChoiceCallback
import app.callback.ScrollCallback
import app.data.AppPreferences
import app.data.GlobalHelper
import app.listener.QuestionListener
import app.practice.answers.TextSizeUtil
import answers.AnswerItemView
import com.tortator.heyenglish.R
import com.tortator.heyenglish.model.practice.HangeulChooseObject
import com.tortator.heyenglish.model.unit.LessonJSONObject

/**
 * One question at a time: setId and urlDomain set the lookup keys, setting questionObject starts
 * the question, and the continue and skip buttons advance it character by character.
 */
class Question15View(context: Context) : ConstraintLayout(context) {
    /**
     * True only when the sentence has a highlighted part and grammar entries exist; a tap on the
     * sentence opens the grammar dialog only then.
     */
    private var hasGrammar: Boolean = false
    /**
     * The number of characters judged right so far; setupAnswer resets it to 0 for each new
     * question.
     */
    private var correctCount: Int = 0
    /**
     * The result for the character just checked, 1 for right and 2 for wrong, which is passed to
     * that choice's setState.
     */
    private var resultState: Int = 0
    /**
     * The recognised texts compared with the current character; null until the first check creates
     * an empty list.
     */
    private var answers: MutableList<String>? = null
    private var isFinished: Boolean = false
    /**
     * Records whether setContentVisible last hid the results.
     */
    private var isContentHidden: Boolean = false
    var questionListener: QuestionListener? = null
    /**
     * The index of the character being drawn. It is null until setupAnswer calls setNext(0), and
     * equals choiceViews.size once every character has been checked.
     */
    private var currentIndex: Int? = null

    /**
     * urlDomain and setId() must be set before this property, because the URL prefix and
     * questionId are read here to build and look up the audio path.
     */
    var questionObject: LessonJSONObject.Content? = null
        set(value) {
            // The field is stored before the null check, so setting null clears the question but
            // leaves the texts and choices already shown.
            field = value
            if (value == null) {
                return
            }
            val audioQuestion = value.audioQuestion
            // audioUrl is empty when the question has no audio, which turns off every replay path
            // in this class.
            audioUrl = if (audioQuestion.isNullOrEmpty()) "" else urlDomain + audioQuestion
            if (audioUrl.isNotEmpty() && context != null) {
                // An empty resolved path means nothing plays and the speaker stays still.
                val audioPath = globalHelper.resolvePath(context, questionId, audioUrl)
                if (audioPath.isNotEmpty()) {
                    // Start the speaker animation only when it is idle (-1), so replaying during
                    // playback does not start a second frame loop.
                    if (speakerIndex == -1) {
                        setSpeakerAnimate(0)
                    }
                    // The stored speed is reduced to 0..2: 0 plays at 0.75x, 1 at 1.0x, 2 at 1.2x.
                    val speed = preferenceHelper.getAudioChange() % 3
                    globalHelper.playAudio(context, audioPath, if (speed != 2) speed * 0.25f + 0.75f else 1.2f, onCompleted)
                }
            }

            // Reset first, so a question without grammar does not keep the previous question's
            // dialog.
            hasGrammar = false
            val textQuestion = value.textQuestion ?: ""
            val romajaQuestion = value.romajaQuestion
            // displayText starts as the romaja with tags removed, and it is what the chosen text
            // view finally shows.
            var displayText: CharSequence = Regex("<.*?>").replace(romajaQuestion ?: "", "")
            val showHangeul = preferenceHelper.isShowHangeul()
            val showRomaja = preferenceHelper.isShowRomaja()
            var grammarValue: String? = null
            val textView: TextView
            // With both shown, tvHangeul gets the sentence and tvRomaja gets the romaja.
            if (showHangeul && showRomaja) {
                binding.tvRomaja.visibility = View.VISIBLE
                val start = textQuestion.indexOf("<p>")
                // end is searched from start, so a "</p>" before the first "<p>" is ignored. With
                // no "<p>", start is -1 and the search begins at the start of the text.
                val end = textQuestion.indexOf("</p>", start)
                var highlight = ""
                // The highlight is the text between the first "<p>" and the following "</p>", with
                // square brackets removed; it stays empty if either tag is missing.
                if (start >= 0 && start < end) {
                    // For example, "x<p>[go]</p>" gives start 1 and end 8, so the substring
                    // "<p>[go]" becomes the highlight "go".
                    highlight = textQuestion.substring(start, end)
                        .replace("[", "")
                        .replace("]", "")
                        .replace("<p>", "")
                        .replace("</p>", "")
                }
                if (highlight != "") {
                    // The grammar dialog becomes available only when the sentence has a
                    // highlighted part and grammar entries exist.
                    if (!questionObject?.grammar.isNullOrEmpty()) {
                        hasGrammar = true
                    }
                }
                val hangeulText: CharSequence
                // Grammar is checked again regardless of the highlight, because grammarValue
                // decides whether the red span is applied.
                if (!questionObject?.grammar.isNullOrEmpty()) {
                    // A grammar value of "[go]" becomes "go", which equals the highlight in the
                    // example above, so the sentence gets the span.
                    grammarValue = questionObject?.grammar?.get(0)?.value?.replace("[", "")?.replace("]", "")
                    // Only the first grammar entry is compared, after removing its brackets the
                    // same way as the highlight.
                    if (highlight == grammarValue) {
                        // Highlight the grammar part of the sentence in red
                        val spannable = SpannableString(Regex("<.*?>").replace(textQuestion, ""))
                        // The offsets come from the tagged text and are applied to the stripped
                        // text, which assumes no tag comes before "<p>". For example,
                        // "ab<p>cd</p>" gives start 2 and end 7; the stripped text is "abcd" and
                        // the span [2, 5) covers "cd".
                        spannable.setSpan(ForegroundColorSpan(Color.RED), start, end - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        hangeulText = spannable
                    } else {
                        // With no match the sentence is shown plain, yet hasGrammar may still be
                        // true and the dialog still opens.
                        hangeulText = Regex("<.*?>").replace(textQuestion, "")
                    }
                } else {
                    hangeulText = Regex("<.*?>").replace(textQuestion, "")
                }
                binding.tvHangeul.text = hangeulText
                // In this branch the romaja goes to tvRomaja, while tvHangeul has already been set
                // above.
                textView = binding.tvRomaja
            } else {
                // With romaja hidden, tvHangeul shows the hangeul text when that is enabled, and
                // the romaja text otherwise.
                binding.tvRomaja.visibility = View.GONE
                // The highlight, hasGrammar and span are worked out as in the branch above, even
                // though tvHangeul may end up showing romaja.
                val start = textQuestion.indexOf("<p>")
                val end = textQuestion.indexOf("</p>", start)
                var highlight = ""
                if (start >= 0 && start < end) {
                    highlight = textQuestion.substring(start, end)
                        .replace("[", "")
                        .replace("]", "")
                        .replace("<p>", "")
                        .replace("</p>", "")
                }
                if (highlight != "") {
                    if (!questionObject?.grammar.isNullOrEmpty()) {
                        hasGrammar = true
                    }
                }
                val hangeulText: CharSequence
                if (!questionObject?.grammar.isNullOrEmpty()) {
                    grammarValue = questionObject?.grammar?.get(0)?.value?.replace("[", "")?.replace("]", "")
                    if (highlight == grammarValue) {
                        // Highlight the grammar part of the sentence in red
                        val spannable = SpannableString(Regex("<.*?>").replace(textQuestion, ""))
                        spannable.setSpan(ForegroundColorSpan(Color.RED), start, end - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        hangeulText = spannable
                    } else {
                        hangeulText = Regex("<.*?>").replace(textQuestion, "")
                    }
                } else {
                    hangeulText = Regex("<.*?>").replace(textQuestion, "")
                }
                textView = binding.tvHangeul
                // With hangeul on and romaja off, tvHangeul shows the sentence, possibly
                // highlighted. With both off it shows the romaja, and the highlight is discarded.
                if (showHangeul) {
                    displayText = hangeulText
                }
            }
            // Only one view is written here; in the first branch tvHangeul was already set above.
            textView.text = displayText
            // The choices are rebuilt for every new question, after the texts are shown.
            setupAnswer(value)
            // From here on, the draw view can switch the scroll view's scrolling on and off
            // through scrollCallback.
            binding.drawView.setEnableScrollViewCallBack(scrollCallback)
        }

    /**
     * Inflated with attach set to true, so the binding's root becomes a child of this layout.
     */
    private val binding: ViewQuestion15Binding = ViewQuestion15Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Lazy, so AppPreferences is built on first use. The night-mode check in init creates its own
     * instance instead.
     */
    private val preferenceHelper: AppPreferences by lazy { AppPreferences(context) }

    private val globalHelper: GlobalHelper by lazy { GlobalHelper() }

    /**
     * Properties declared below this block are initialised after it runs, so this block only
     * captures them in listeners that run later.
     */
    init {
        // Opens the dialog for the first grammar entry only, and each of its three texts falls
        // back to an empty string.
        binding.tvHangeul.setOnClickListener {
            if (hasGrammar) {
                // This cast throws unless the view was created with an Activity context.
                globalHelper.openGrammarDialog(
                    context as Activity,
                    questionObject?.grammar?.get(0)?.value ?: "",
                    questionObject?.grammar?.get(0)?.grammar ?: "",
                    questionObject?.grammar?.get(0)?.explainGrammar ?: "",
                    preferenceHelper
                )
            }
        }
        // The skip label is the string resource wrapped in <u>, so it shows underlined.
        binding.btnIgnore.text = HtmlCompat.fromHtml(
            "<u>" + context.getString(R.string.skip) + "</u>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // A tap on the question area replays the audio in the same way as the speaker button and
        // the questionObject setter.
        binding.viewQuestion.setOnClickListener {
            if (audioUrl.isNotEmpty()) {
                val audioPath = globalHelper.resolvePath(context, questionId, audioUrl)
                if (audioPath.isNotEmpty()) {
                    if (speakerIndex == -1) {
                        setSpeakerAnimate(0)
                    }
                    val speed = preferenceHelper.getAudioChange() % 3
                    globalHelper.playAudio(context, audioPath, if (speed != 2) speed * 0.25f + 0.75f else 1.2f, onCompleted)
                }
            }
        }
        // Skip runs the same check and advance as the continue button, so it does not skip the
        // judging.
        binding.btnIgnore.setOnClickListener { checkAnswer() }
        // The check button checks the current character ("continue"), the last one included ("check").
        binding.tvContinue.setOnClickListener { checkAnswer() }
        binding.btnSpeaker.setOnClickListener {
            if (audioUrl.isNotEmpty()) {
                val audioPath = globalHelper.resolvePath(context, questionId, audioUrl)
                if (audioPath.isNotEmpty()) {
                    if (speakerIndex == -1) {
                        setSpeakerAnimate(0)
                    }
                    val speed = preferenceHelper.getAudioChange() % 3
                    globalHelper.playAudio(context, audioPath, if (speed != 2) speed * 0.25f + 0.75f else 1.2f, onCompleted)
                }
            }
        }
        binding.drawView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Remove the listener first, because setting new layout params below triggers
                // another layout pass that would otherwise run this again.
                binding.drawView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Make the drawing area square, below the results container
                val measuredWidth = binding.drawView.measuredWidth
                val margin = globalHelper.dpToPx(32.0f, context).toInt()
                // The drawing area is a square whose side is the measured width, with 32dp
                // horizontal margins.
                val params = RelativeLayout.LayoutParams(measuredWidth, measuredWidth)
                params.setMargins(margin, 0, margin, 0)
                params.addRule(RelativeLayout.BELOW, R.id.container_results)
                binding.drawView.layoutParams = params
                val drawView = binding.drawView
                preferenceHelper.isNightMode()
                drawView.setCanvasSize(measuredWidth, measuredWidth)
            }
        })
        // Night mode is read once, when the view is built, so a later switch does not change the
        // drawing background.
        val background = if (AppPreferences(context).isNightMode()) {
            R.drawable.bg_button_white_2_night
        } else {
            R.drawable.bg_button_white_2_light
        }
        binding.drawView.background = ContextCompat.getDrawable(context, background)
        // Erase clears only the drawing; the current character and the count are unchanged.
        binding.btnEarse.setOnClickListener { binding.drawView.clear() }
        // Starts with the results shown and the progress bar hidden.
        setContentVisible(true)
        // This button runs resetAnswers: every choice is cleared and the current one highlighted
        // again.
        binding.btnShowResult.setOnClickListener { resetAnswers() }
    }

    /**
     * Set through setId; used to look up audio and passed to each choice view.
     */
    private var questionId: String = ""
    private var audioUrl: String = ""
    /**
     * The prefix for the question's audio. Setting it after questionObject does not change the
     * audioUrl already built.
     */
    var urlDomain: String = ""
    /**
     * One view per character, in sentence order, so its indices match currentIndex.
     */
    private val choiceViews: ArrayList<AnswerItemView> = ArrayList()

    /**
     * Passed to playAudio as the finish action and also run once the last character is passed; it
     * sets the speaker back to idle.
     */
    private val onCompleted: Action = object : Action {
        override fun execute() {
            setSpeakerAnimate(-1)
        }
    }

    /**
     * -1 means idle; otherwise it is the current frame number, which keeps growing while the
     * animation runs.
     */
    private var speakerIndex: Int = -1

    /**
     * Handed to the draw view by the questionObject setter.
     */
    private val scrollCallback: ScrollCallback = object : ScrollCallback {
        override fun enableScrolling(enable: Boolean?) {
            // A null argument throws here.
            binding.scrollView.setEnableScrolling(enable!!)
        }
    }

    /**
     * Run by the continue and skip buttons. It judges the current character, marks its choice,
     * advances, and clears the drawing while characters remain.
     */
    fun checkAnswer() {
        if (isFinished) {
            return
        }
        // Shows the results again before judging, in case setContentVisible(false) hid them.
        setContentVisible(true)
        // The result defaults to 2 (wrong) and becomes 1 only if a recognised answer contains the
        // current character.
        resultState = 2
        // answers is created empty on first use, so the size check below never sees null.
        if (answers == null) {
            answers = ArrayList()
        }
        val index = currentIndex
        if (index != null) {
            // Once past the last character (index equal to size), nothing is judged; with 3
            // choices, only indices 0 to 2 are checked.
            if (index <= choiceViews.size - 1) {
                if (!answers.isNullOrEmpty()) {
                    Log.d("check_size_result_write", "size 15 = " + answers!!.size)
                    // At most 101 answers are checked, and checking stops at the first match.
                    for (i in 0 until 101) {
                        if (i >= answers!!.size) {
                            break
                        }
                        val answer: CharSequence = answers!![i]
                        // Matches by containment, so a recognised "ab" counts for the character
                        // "b".
                        if (answer.contains(choiceViews[currentIndex!!].hangeul.hangeul.toString())) {
                            correctCount++
                            resultState = 1
                            break
                        }
                    }
                }
            }
        }
        // With no answers at all, a connected device leaves the result wrong; only an offline
        // device counts it as correct. The skip button reaches this path too.
        if (answers!!.size == 0) {
            // Without a network connection the answer is counted as correct
            var isConnected = false
            val context = context
            if (context != null) {
                // A network that is still connecting counts as connected, so in that case the
                // answer stays wrong.
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                    isConnected = true
                }
            }
            // For example, offline with no answers every check counts as right, so all characters
            // pass and the question reports correct.
            if (!isConnected) {
                correctCount++
                resultState = 1
            }
        }
        // This throws if currentIndex is null, so call it only after questionObject has been set,
        // which starts the index at 0.
        if (currentIndex!! <= choiceViews.size - 1) {
            // The character's choice shows its result, then the next character becomes current;
            // moving to index == size triggers the final report.
            choiceViews[currentIndex!!].setState(resultState)
            setNext(currentIndex!! + 1)
        }
        // The drawing is cleared only while characters remain, so the last drawing stays on screen
        // after the final check.
        if (currentIndex!! <= choiceViews.size - 1) {
            binding.drawView.clear()
        }
    }

    /**
     * Reports only on the step that moves past the end, because checkAnswer does not advance any
     * further after that.
     */
    private fun setNext(index: Int?) {
        currentIndex = index
        if (index != null && index <= choiceViews.size - 1) {
            // State 0 marks this character as the one to draw now.
            choiceViews[index].setState(0)
            // The last character's button reads "check"; the earlier ones read "continue".
            if (index < choiceViews.size - 1) {
                binding.tvContinue.text = context.getString(R.string.continues)
            } else {
                binding.tvContinue.text = context.getString(R.string.check)
            }
        }

        // Once the index passes the last character, the speaker animation stops and the listener,
        // if set, gets the result once. The result is correct only when every character was
        // counted correct.
        if (index != null && index >= choiceViews.size) {
            onCompleted.execute()
            val listener = questionListener
            if (listener != null) {
                val isCorrect = correctCount == choiceViews.size
                // For example, 4 characters with 3 right report false, and all 4 right report
                // true. The raw audioUrl is reported, not the resolved path.
                listener.onQuestionAnswered(
                    isCorrect,
                    Regex("<.*?>").replace(questionObject?.textQuestion ?: "", ""),
                    Regex("<.*?>").replace(questionObject?.romajaQuestion ?: "", ""),
                    Regex("<.*?>").replace(questionObject?.meanQuestion ?: "", ""),
                    audioUrl,
                    false,
                    ""
                )
            }
        }
    }

    /**
     * Runs from the show-result button and leaves correctCount and currentIndex unchanged.
     */
    fun resetAnswers() {
        // Clear the state of every choice, then mark only the current one again.
        if (choiceViews.isNotEmpty()) {
            for (choiceView in choiceViews) {
                choiceView.reset()
            }
        }
        val index = currentIndex
        if (index != null) {
            if (index <= choiceViews.size - 1) {
                choiceViews[index].setHighlighted(true)
            }
        }
    }

    /**
     * One choice is made per character after removing bracketed parts, tags and spaces. For
     * example, "a<p>b</p> [x] c" gives "abc", so three choices.
     */
    private fun setupAnswer(content: LessonJSONObject.Content) {
        // The choices and the count of a previous question go first.
        choiceViews.clear()
        // The list and the layout are cleared together, so choice indices stay aligned with the
        // views.
        binding.flChoose.removeAllViews()
        correctCount = 0
        val characters: MutableList<String> = ArrayList()
        val textQuestion = content.textQuestion
        if (textQuestion != null) {
            val withoutBrackets = Regex("\\[.*?\\]").replace(textQuestion, "")
            val withoutTags = Regex("<.*?>").replace(withoutBrackets, "")
            // Only plain spaces are removed. Other whitespace inside the text, such as tabs or
            // line breaks, would each become a choice; trim drops it only at the ends.
            val text = Regex(" ").replace(withoutTags, "").trim()
            for (character in text.toList()) {
                characters.add(character.toString())
            }
        }
        // With empty text no choices are added, and setNext(0) reports completion at once as
        // correct (0 == 0).
        val size = characters.size
        val chooseList = ArrayList<HangeulChooseObject>()
        for (i in 0 until size) {
            // Each choice's id is its index and its text is the character, with no romaja or
            // audio.
            chooseList.add(HangeulChooseObject(i, characters[i], "", "", false))
            choiceViews.add(
                AnswerItemView(
                    context,
                    chooseList[i],
                    questionId,
                    false,
                    object : ChoiceCallback {
                        override fun execute(index: Int?) {
                            // Choices are not selectable in this question type
                        }
                    }
                )
            )
            choiceViews[i].setClickEnable(true)
            binding.flChoose.addView(choiceViews[i])
        }
        // Start at the first character; this is what makes currentIndex non-null for
        // checkAnswer().
        setNext(0)
    }

    /**
     * Shows one speaker frame and schedules the next one 200 ms later, as long as the animation
     * has not been set back to idle.
     */
    private fun setSpeakerAnimate(index: Int) {
        speakerIndex = index
        var icon = R.drawable.ic_speaker
        if (index == -1) {
            // -1 sets the plain icon and schedules nothing, which ends the loop.
            binding.btnSpeaker.setImageResource(R.drawable.ic_speaker)
            return
        }
        // Frames cycle every 200 ms through speaker_3, speaker_2 and the plain icon (index % 3 ==
        // 2).
        when (index % 3) {
            0 -> icon = R.drawable.ic_speaker_3
            1 -> icon = R.drawable.ic_speaker_2
        }
        binding.btnSpeaker.setImageResource(icon)
        // Step to the next speaker frame until the audio has finished
        Handler(Looper.getMainLooper()).postDelayed({
            // The loop stops once onCompleted resets speakerIndex to -1.
            val current = speakerIndex
            // Reads the field, not the index argument, so a reset to -1 during the 200 ms wait
            // ends the loop.
            if (current != -1) {
                setSpeakerAnimate(current + 1)
            }
        }, 200L)
    }

    /**
     * Switches between showing the results container and showing the progress bar.
     */
    fun setContentVisible(visible: Boolean) {
        if (visible) {
            binding.containerResults.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        } else {
            // INVISIBLE keeps the results container's space, so the layout does not shift while
            // the progress bar shows.
            binding.containerResults.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE
        }
        // Kept as the opposite of visible, so it is true while the results are hidden.
        isContentHidden = !visible
    }

    /**
     * Reads the title preference on each call.
     */
    fun updateHintVisibility() {
        binding.tvTitle.visibility = if (preferenceHelper.isTitleQuestion()) View.VISIBLE else View.GONE
    }

    /**
     * Re-reads the text sizes of both sentence lines from preferences, and each choice refreshes
     * its own.
     */
    fun updateFontSize() {
        binding.tvHangeul.textSize = TextSizeUtil.getTextSize(preferenceHelper, 2, 17)
        binding.tvRomaja.textSize = TextSizeUtil.getTextSize(preferenceHelper, 2, 13)
        choiceViews.forEach { it.refreshTextSize() }
    }

    fun getQuestionId(): String {
        return questionId
    }

    /**
     * Must be called before questionObject is set, because the setter and setupAnswer read
     * questionId.
     */
    fun setId(id: String) {
        questionId = id
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
