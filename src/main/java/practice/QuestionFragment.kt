/*
 * Shows one exam question. It reads the question once from QuestionDB by its pager index and keeps
 * the parsed question in memory as the live copy of the user's choices. A choice is written into
 * that copy, the page is redrawn from it, and the indexes are reported to answerChangeListener.
 * Audio goes through the owning pager: requestAudio asks downloadListener, and the pager calls
 * onDownloaded back. Playback uses globalHelper's shared MediaPlayer, so any page may stop or
 * pause what another page started.
 */
package practice

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import base.BaseFragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tortator.heyenglish.R
import com.tortator.heyenglish.model.exam.ObjectPracticeTopik
import com.tortator.heyenglish.viewmodel.database.question.QuestionDB
import databinding.ExamQuestionBinding
import listener.AnswerChangeListener
import listener.AudioPlaybackListener
import listener.DownloadListener
import ui.theory.TabPagerAdapter
import java.io.File

/**
 * One question page of the exam pager. Its question is the JSON that PrepareExamFragment.setupPages
 * stored as "data_json_exam_<SIZE_FRAGMENT>". A tap on a choice records it through
 * answerChangeListener; in review (IS_SHOW_ANSWER) the choices show the correct and the chosen
 * answer instead. Its audio is fetched once through downloadListener and played when the page is
 * the current one. In review, PrepareExamFragment fills the explanation tabs of its bottom sheet.
 */
class QuestionFragment : BaseFragment() {
    var audioPlaybackListener: AudioPlaybackListener? = null
    var downloadListener: DownloadListener? = null
    var answerChangeListener: AnswerChangeListener? = null
    var binding: ExamQuestionBinding? = null
    /**
     * Null until loadContent runs, and stays null when the stored JSON is missing or malformed.
     */
    var messageQuestion: ObjectPracticeTopik.Question? = null
    var explainPagerAdapter: TabPagerAdapter? = null
    /** The question's number in the whole exam, from 0. */
    var positionQuestion = 0
    /** 0 until the question is read from QuestionDB, then 1. */
    var loadState = 0
    /** How many explanation texts the question has (translations, audio text, content explains). */
    var explainCount = 0
    var isExplainReady = false
    var isExplaining = false
    /**
     * SIZE_FRAGMENT is the page's pager index. It is the suffix of the QuestionDB key and the
     * position compared in onDownloaded.
     */
    private var pageIndex = 0
    private var isShowAnswer = false
    /**
     * Prefixed to the question's image and audio paths.
     */
    private var baseUrl = ""

    /** positionQuestion is read from the arguments at once: the runner labels a page before creating it. */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Without arguments it stays 0.
        positionQuestion = args?.getInt("POS_QUES") ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        pageIndex = args.getInt("SIZE_FRAGMENT")
        isShowAnswer = args.getBoolean("IS_SHOW_ANSWER")
        baseUrl = args.getString("BASE_URL") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExamQuestionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadContent(true)
        binding!!.btnAudio.setOnClickListener { requestAudio() }
        // Fetched ahead, so the audio is on the device when the page is reached.
        requestAudio()
    }

    override fun onDestroy() {
        // Releases the shared player, so destroying a page stops whatever audio is playing.
        stopAudio()
        super.onDestroy()
    }

    /** Reads the question once; with show, (re)draws it on the page. */
    fun loadContent(show: Boolean) {
        // Only the first call reads QuestionDB. Later calls reuse messageQuestion, so a choice
        // held in memory is not overwritten by the stored JSON.
        if (loadState == 0) {
            // A missing item gives null JSON, which Gson turns into a null question.
            val json = QuestionDB.getObjectItem(requireContext(), "data_json_exam_$pageIndex")?.value
            try {
                messageQuestion = Gson().fromJson(json, ObjectPracticeTopik.Question::class.java)
            } catch (ignored: JsonSyntaxException) {
            }
            val general = messageQuestion?.general
            // A translation counts when it is not null, the audio text only when it is not empty,
            // plus one for each content with an explain. Example: one translation, no audio
            // translation, audio text "abc" and two of three contents explained give 1 + 1 + 2 =
            // 4.
            explainCount = listOf(general?.gTextTranslate, general?.gTextAudioTranslate).count { it != null } +
                    (if (general?.gTextAudio.isNullOrEmpty()) 0 else 1) +
                    (messageQuestion?.content?.count { it.explain != null } ?: 0)
            // Set even when parsing failed, so a bad record is not read again.
            loadState = 1
        }
        if (show) showQuestion()
    }

    private fun showQuestion() {
        val views = binding ?: return
        val question = messageQuestion ?: return
        val general = question.general
        views.tvTitle.text = HtmlCompat.fromHtml(question.title ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
        views.tvText.text = HtmlCompat.fromHtml(general?.gText ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
        views.tvText.visibility = if (general?.gText.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!general?.gImage.isNullOrEmpty()) {
            views.ivImage.visibility = View.VISIBLE
            Glide.with(this).load(baseUrl + general!!.gImage).into(views.ivImage)
        }
        views.btnAudio.visibility = if (general?.gAudio.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Cleared first, because a choice redraws the whole page.
        views.layoutContent.removeAllViews()
        question.content?.forEachIndexed { indexContent, content ->
            if (!content.qText.isNullOrEmpty()) {
                views.layoutContent.addView(textRow(HtmlCompat.fromHtml(content.qText!!, HtmlCompat.FROM_HTML_MODE_COMPACT), Color.TRANSPARENT, R.color.colorText_Day))
            }
            content.qAnswer?.forEachIndexed { i, answer ->
                val number = i + 1
                // In review the correct answer is green and a wrong choice red; otherwise the choice is
                // marked in the primary colour.
                val color = when {
                    // Checked before the choice, so a right choice shows green rather than red.
                    isShowAnswer && number == content.qCorrect -> R.color.colorGreen_9
                    isShowAnswer && number == content.chooseAnswer -> R.color.colorRed
                    number == content.chooseAnswer -> R.color.colorPrimary
                    else -> 0
                }
                // Unmarked rows get a white background and dark text; marked rows get the colour
                // with white text. The background argument is a colour value, while the text
                // colour is a resource id.
                val row = textRow("$number. $answer", if (color == 0) ContextCompat.getColor(requireContext(), R.color.colorWhite)
                    else ContextCompat.getColor(requireContext(), color), if (color == 0) R.color.colorText_Day else R.color.colorWhite)
                // Review rows take no taps.
                if (!isShowAnswer) row.setOnClickListener { choose(indexContent, number) }
                views.layoutContent.addView(row)
            }
        }
    }

    private fun textRow(text: CharSequence, background: Int, textColor: Int): TextView {
        val row = TextView(requireContext())
        val padding = globalHelper.dpToPx(10f, requireContext()).toInt()
        row.setPadding(padding, padding, padding, padding)
        row.text = text
        row.setBackgroundColor(background)
        row.setTextColor(ContextCompat.getColor(requireContext(), textColor))
        return row
    }

    private fun choose(indexContent: Int, answer: Int) {
        // The choice goes into the in-memory question before the redraw reads it. The listener
        // gets the skill, part and question indexes from the arguments, plus the content index and
        // the 1-based answer.
        messageQuestion?.content?.get(indexContent)?.chooseAnswer = answer
        showQuestion()
        val args = requireArguments()
        answerChangeListener?.onAnswerChange(args.getInt("INDEX_SKILL"), args.getInt("INDEX_PART"), args.getInt("INDEX_QUES"), indexContent, answer)
    }

    /** Asks for the question's audio; the pager answers with onDownloaded once it is on the device. */
    fun requestAudio() {
        val audio = messageQuestion?.general?.gAudio
        // With no audio there is nothing to fetch, and nothing is requested for a detached page.
        if (audio.isNullOrEmpty() || !isAdded) return
        downloadListener?.onDownload(pageIndex, baseUrl + audio, AUDIO_DIR, positionQuestion, requireArguments().getInt("INDEX_SKILL"))
    }

    /** The audio of url is on the device (named as PrepareExamFragment saves it): it plays if this page is the current one. */
    fun onDownloaded(url: String, currentPosition: Int) {
        // A page that is not current ignores the download; it asks again when the pager settles on
        // it.
        if (pageIndex != currentPosition || !isAdded) return
        // The path is filesDir/exam_audio/<positionQuestion>_<globalHelper.fileName(url)>; the
        // question number prefix separates files with the same name from different questions.
        val file = File(File(requireContext().filesDir, AUDIO_DIR), positionQuestion.toString() + "_" + globalHelper.fileName(url))
        globalHelper.playAudio(requireContext(), file.absolutePath, null)
        audioPlaybackListener?.onPlaybackState(pageIndex)
    }

    fun stopAudio() {
        // Cleared after release so nothing later uses the released player.
        globalHelper.mediaPlayer?.release()
        globalHelper.mediaPlayer = null
    }

    fun pauseAudio() {
        // MediaPlayer.isPlaying and pause throw IllegalStateException in some states; the
        // exception is ignored and the player is left as it is.
        try {
            val player = globalHelper.mediaPlayer
            if (player != null && player.isPlaying) player.pause()
        } catch (ignored: IllegalStateException) {
        }
    }

    /** Shows or hides the bottom sheet of explanation tabs. */
    fun updateExplainState(show: Boolean) {
        binding?.bottomSheet?.root?.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        /** The folder under the app's files that holds the exam audio. */
        const val AUDIO_DIR = "exam_audio"
    }
}
