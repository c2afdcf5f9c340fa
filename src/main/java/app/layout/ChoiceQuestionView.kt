/*
 * Drives a generic choice question. setQuestionObject turns the answers into HangeulChooseObjects,
 * builds one AnswerItemView tile per answer in the flow layout, and plays the question when
 * auto-play is on. Taps on tiles and heard voice results both go through report, which the
 * answered flag lets fire only once. setId and setUrlDomain must be called before
 * setQuestionObject, because the tiles and audio paths are built from them at that point.
 */
package app.layout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.callback.ChoiceCallback
import answers.AnswerItemView
import app.data.AppPreferences
import app.data.GlobalHelper
import app.listener.QuestionListener
import app.practice.answers.ChooseAdapter
import app.practice.answers.TextSizeUtil
import callbacks.Action
import com.tortator.heyenglish.model.practice.HangeulChooseObject
import com.tortator.heyenglish.model.unit.LessonJSONObject

/**
 * A test-out question of a type that has no view of its own (Question1View..Question27View): its
 * text, meaning and one tile per answer. A tap on a tile marks it right or wrong and reports the
 * answer once to the listener, as Question15View does. The right answer is corectAnswer[0], either
 * its 1-based position (as in Question30View) or its text.
 */
open class ChoiceQuestionView(context: Context) : LinearLayout(context) {
    /**
     * Inflating with this view as the parent adds the layout as this view's child.
     */
    val binding: ChoiceQuestionBinding = ChoiceQuestionBinding.inflate(LayoutInflater.from(context), this)

    /** The answers; notifying it shows their tiles again under the current settings. */
    val adapter = ChooseAdapter(context, ArrayList(), ChooseAdapter.ChooseAdapterListener { id, _ -> choose(id) })

    private val prefs by lazy { AppPreferences(context) }
    private val helper by lazy { GlobalHelper() }
    /**
     * A tile's index in this list equals its answer's position and its id, which choose() relies
     * on to find the tile back from an id.
     */
    private val tiles = ArrayList<AnswerItemView>()
    private var content: LessonJSONObject.Content? = null
    private var qid = ""
    private var domain = ""
    private var listener: QuestionListener? = null
    private var recordCallback: Action? = null
    /**
     * Set by the first report, after which later taps and voice results are ignored.
     */
    private var answered = false

    init {
        orientation = VERTICAL
        // Only a full onChanged reruns the display; notifications for single items or ranges do
        // not.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = updateDisplayMode()
        })
        // The question plays its audio; a question answered by voice records through the host's dialog.
        binding.tvQuestion.setOnClickListener { recordCallback?.execute() ?: playAudio() }
        // The title and meaning visibility are set from preferences once, at creation.
        updateTranslation()
    }

    fun setId(id: String) {
        qid = id
    }

    fun setUrlDomain(url: String) {
        domain = url
    }

    fun setQuestionListener(questionListener: QuestionListener?) {
        listener = questionListener
    }

    fun setRecordWithDialogCallback(callback: Action?) {
        recordCallback = callback
    }

    fun setQuestionObject(value: LessonJSONObject.Content) {
        content = value
        // Each answer takes its romaja and audio from the parallel lists at the same index, and a
        // missing entry gives an empty string. Audio gets the domain prefix only when present:
        // answers [a, b] with audioAnswer [x] give domain+x for a and "" for b.
        adapter.items = value.answer.orEmpty().mapIndexed { i, text ->
            val audio = value.audioAnswer?.getOrNull(i)
            HangeulChooseObject(i, text, value.romajaAnswer?.getOrNull(i) ?: "", if (audio.isNullOrEmpty()) "" else domain + audio, false)
        }
        // Tiles are appended to any already present; nothing here removes earlier ones.
        for (item in adapter.items) {
            tiles.add(AnswerItemView(context, item, qid, false, ChoiceCallback { choose(it) }))
            binding.flowLayout.addView(tiles.last())
        }
        // Only the first four tiles are exposed through the binding; any further tiles still show
        // and can be tapped.
        binding.option1 = tiles.getOrNull(0)
        binding.option2 = tiles.getOrNull(1)
        binding.option3 = tiles.getOrNull(2)
        binding.option4 = tiles.getOrNull(3)
        binding.tvMean.text = plain(value.meanQuestion)
        updateDisplayMode()
        updateFontSize()
        // Auto-play runs only here, after the texts and sizes are set.
        if (prefs.isAutoPlay) playAudio()
    }

    /** A heard answer (types answered by voice) is right when its letters match the question's. */
    fun setResultOnRecord(result: String) {
        // Strips tags, lowercases, then keeps only letters and digits, so "Hello, World!" and
        // "helloworld" match.
        val letters = { text: String? -> plain(text).lowercase().filter { it.isLetterOrDigit() } }
        // An empty heard result is always wrong, even when the question has no letters.
        report(letters(result).isNotEmpty() && letters(result) == letters(content?.textQuestion))
    }

    fun updateDisplayMode() {
        val value = content ?: return
        // -1 is an id no tile has, because tile ids run from 0 upward.
        binding.tvQuestion.text = AnswerItemView.label(HangeulChooseObject(-1, plain(value.textQuestion), plain(value.romajaQuestion), "", false), prefs)
        tiles.forEach { it.update() }
    }

    fun updateTranslation() {
        binding.tvTitle.visibility = if (prefs.isTitleQuestion()) View.VISIBLE else View.GONE
        binding.tvMean.visibility = if (prefs.isShowTranslation) View.VISIBLE else View.GONE
    }

    fun updateFontSize() {
        binding.tvQuestion.textSize = TextSizeUtil.getTextSize(prefs, 2, 17)
        binding.tvMean.textSize = TextSizeUtil.getTextSize(prefs, 2, 16)
        tiles.forEach { it.refreshTextSize() }
    }

    /** Plays the question again, as set up now. */
    fun updateVoice() = playAudio()

    private fun playAudio() {
        val audio = content?.audioQuestion
        // resolvePath gets the question id and the full URL; an empty result means nothing plays.
        val path = if (audio.isNullOrEmpty()) "" else helper.resolvePath(context, qid, domain + audio)
        if (path.isNotEmpty()) {
            // The stored value is reduced modulo 3, so a stored 4 gives 1 and plays at 1.0x, and a
            // stored 2 plays at 1.2x.
            val speed = prefs.getAudioChange() % 3
            helper.playAudio(context, path, if (speed != 2) speed * 0.25f + 0.75f else 1.2f, null)
        }
    }

    private fun choose(id: Int?) {
        // A null id or an id with no tile is ignored, before the answered flag is even checked.
        val tile = tiles.getOrNull(id ?: -1) ?: return
        if (answered) return
        val right = content?.corectAnswer?.firstOrNull()
        // The right answer may be a 1-based position or the answer's text. With corectAnswer
        // ["2"], the tile with id 1 is right; with ["b"], the tile showing b is right. id is
        // non-null here, because a null id returned above.
        val correct = right == (id!! + 1).toString() || right == tile.hangeul.hangeul
        // 1 marks the tile right and 2 marks it wrong, the same states Question15View passes to
        // its choices.
        tile.setState(if (correct) 1 else 2)
        report(correct)
    }

    private fun report(correct: Boolean) {
        // The guard is repeated here because the voice path reaches report without going through
        // choose().
        if (answered) return
        answered = true
        val value = content
        val audio = value?.audioQuestion
        // The reported audio is the domain plus the file name, not the resolved local path.
        listener?.onQuestionAnswered(correct, plain(value?.textQuestion), plain(value?.romajaQuestion), plain(value?.meanQuestion),
            if (audio.isNullOrEmpty()) "" else domain + audio, false, "")
    }

    /**
     * Non-greedy, so "<b>a</b>b" gives "ab".
     */
    private fun plain(text: String?) = (text ?: "").replace(Regex("<.*?>"), "")
}
