/*
 * Shows one speaking question: a target sentence with optional romanization and translation, its
 * audio at one of three speeds with an animated speaker, and a record button that scores what the
 * learner says. Assigning questionObject parses the explain text into targetText, romanization and
 * translation, shows them and plays the audio. Tapping the question card runs startRecording,
 * which listens through the platform recognizer or the offline Vosk helper; every path ends in
 * showResult, either directly or through setResultOnRecord. showResult compares recognizedText
 * with targetText character by character, colors the sentence, sets isCorrect and a percentage,
 * and turns the check button into a next-question button. The flags isRecording, isPaused and
 * isChecked are shared by all these paths, and the host calls pauseRecognition and
 * resumeRecognition around its own pauses.
 */
package app.layout

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBindings

import app.binding.ViewQuestion18Binding
import callbacks.Action
import app.data.AppPreferences
import app.data.GlobalHelper
import app.data.VoskSpeechRecognizer
import app.listener.QuestionListener
import app.practice.answers.TextSizeUtil

import com.tortator.heyenglish.R
import com.tortator.heyenglish.model.unit.LessonJSONObject
import com.tortator.heyenglish.view.activity.MainActivity
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import io.github.muddz.styleabletoast.StyleableToast

import java.util.Locale

/**
 * The inflated layout becomes the only child of this ConstraintLayout, and every widget is reached
 * through binding rather than by id lookups at use time.
 */
class Question18View(context: Context) : ConstraintLayout(context) {

    /**
     * This receives nextQuestion from the skip button and from the check button once a result has
     * been shown; if it is null, both taps do nothing.
     */
    var questionListener: QuestionListener? = null
    /**
     * This stays false until the first playback finishes, and while it is false the skip and speed
     * controls stay hidden.
     */
    private var playedAudioFirst = false
    /**
     * This is true from applyRecording(true) to applyRecording(false). While it is true, playback,
     * speed changes and a second startRecording are refused, and a tap on viewRecording is the
     * only way to stop from this view.
     */
    private var isRecording = false
    /**
     * This counts every recording start that passes the permission check, including those handed
     * to the dialog callback; showResult reads it to decide when to show the question's own text.
     */
    var attemptCount = 0
    private var isShowingHint = false
    /**
     * This is set by pauseRecognition and cleared by resumeRecognition. While it is true,
     * recognizer errors are dropped, results are not shown, and stopping a recording plays no
     * sound.
     */
    private var isPaused = false
    /**
     * When this is non-null, startRecording runs it and returns, so this view neither changes its
     * layout nor starts a recognizer for that attempt.
     */
    var recordWithDialogCallback: Action? = null
    /**
     * This is created only when the Korean recognizer preference is on and the platform reports
     * recognition as available; otherwise it stays null and every call on it is skipped.
     */
    private var speechRecognizer: SpeechRecognizer? = null
    private val binding: ViewQuestion18Binding

    private val preferenceHelper: AppPreferences by lazy {
        AppPreferences(context)
    }

    private val globalHelper: GlobalHelper by lazy {
        GlobalHelper()
    }

    /**
     * The helper is built on first access, which happens in the offline branch of startRecording,
     * in onRecordViewClick or in onDetachedFromWindow.
     */
    private val voskSpeechHelper: VoskSpeechRecognizer by lazy {
        val helper = VoskSpeechRecognizer.getInstance(context)
        // The offline model is loaded once; until it is, the recognizer hears no words.
        helper.initModel({}, { Log.d("check_error_record", "vosk model: " + it.message) })
        // The third callback passes its text to setResultOnRecord, and the fifth reports an empty
        // result. Both stop the helper so that only one result is delivered.
        helper.setCallbacks(
            {},
            {},
            { hypothesis ->
                setResultOnRecord(voskText(hypothesis))
                helper.stop()
            },
            {},
            {
                setResultOnRecord("")
                helper.stop()
            }
        )
        helper
    }

    /**
     * This is built only when the Korean recognizer preference is on, and the same intent is
     * reused when onResults restarts listening.
     */
    private var recognizerIntent: Intent? = null
    /**
     * This is the sentence that showResult scores against; it is filled from the "{{...}}" marker
     * of the explain text.
     */
    var targetText = ""
    var romanization = ""
    var translation = ""
    /**
     * This is changed from outside only through setId, and resolvePath uses it together with
     * audioPath to locate the audio file.
     */
    var questionId = ""
        private set
    /**
     * An empty value turns off both onPlayClick and the playback inside applySpeed.
     */
    private var audioPath = ""
    var urlDomain: String = ""
    /**
     * This resets the wave animation and, on the first playback, unlocks the skip and speed
     * controls.
     */
    private val playbackCallback = object : Action {
        override fun execute() {
            applySpeakerAnimate(-1)
            if (!this@Question18View.playedAudioFirst) {
                applyPlayedAudioFirst(true)
            }
        }
    }
    /**
     * A value of -1 means no animation is running; any other value is the running frame counter,
     * which only grows until playback ends.
     */
    private var speakerAnimateIndex = -1
    /**
     * This grows by one on each speed tap without wrapping, and only speedLevel % 3 is ever used;
     * for example 7 behaves like 1.
     */
    private var speedLevel = 1
    /**
     * This holds what was heard for the current attempt; showResult scores it and shows it in
     * tvResult.
     */
    private var recognizedText = ""
    /**
     * It becomes true at the end of showResult, and no method in this class sets it back to false.
     */
    private var isChecked: Boolean = false
    /**
     * This records the result of the last scoring pass in showResult and chooses the green or red
     * tint.
     */
    private var isCorrect: Boolean = false

    companion object {
        /**
         * This one value serves both as the first index of a result or explain list and as the
         * first frame of the speaker animation.
         */
        const val INITIAL_INDEX = 0
    }

    init {
        // With attachToRoot false, the inflated root is returned unattached and then added by hand
        // on the next line.
        val view = LayoutInflater.from(context).inflate(R.layout.view_question_18, this, false)
        addView(view)
        // A missing id fails at once, and the message names the resource instead of leaving a null
        // to fail later.
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnCheck: CardView = findRequiredView(R.id.btn_check)
        val btnFast: TextView = findRequiredView(R.id.btn_fast)
        val btnNormal: TextView = findRequiredView(R.id.btn_normal)
        val btnSkip: TextView = findRequiredView(R.id.btn_skip)
        val btnSlow: TextView = findRequiredView(R.id.btn_slow)
        val btnSpeaker: ImageView = findRequiredView(R.id.btn_speaker)
        val btnSpeed: RelativeLayout = findRequiredView(R.id.btn_speed)
        val itemQuestion: LinearLayout = findRequiredView(R.id.item_question)
        val ivCharacter: ImageView = findRequiredView(R.id.iv_character)
        val ivFastHide: TextView = findRequiredView(R.id.iv_fast_hide)
        val ivNormalHide: TextView = findRequiredView(R.id.iv_normal_hide)
        val ivSlowHide: TextView = findRequiredView(R.id.iv_slow_hide)
        val ivWaveLeft: ImageView = findRequiredView(R.id.iv_wave_left)
        val ivWaveRight: ImageView = findRequiredView(R.id.iv_wave_right)
        val layoutSpeaker: ConstraintLayout = findRequiredView(R.id.layout_speaker)
        val tvHangeul: TextView = findRequiredView(R.id.tv_hangeul)
        val tvMean: TextView = findRequiredView(R.id.tv_mean)
        val tvPercentCorrect: TextView = findRequiredView(R.id.tv_percent_correct)
        val tvResult: TextView = findRequiredView(R.id.tv_result)
        val tvRomaja: TextView = findRequiredView(R.id.tv_romaja)
        val tvTapListen: TextView = findRequiredView(R.id.tv_tap_listen)
        val tvTitle: TextView = findRequiredView(R.id.tv_title)
        val viewQuestion: CardView = findRequiredView(R.id.view_question)
        val viewRecording: LinearLayout = findRequiredView(R.id.view_recording)
        val viewResult: CardView = findRequiredView(R.id.view_result)
        // The arguments are positional and must follow the order of the ViewQuestion18Binding
        // constructor, so adding a widget means changing both places.
        binding = ViewQuestion18Binding(
            view as ConstraintLayout,
            btnCheck,
            btnFast,
            btnNormal,
            btnSkip,
            btnSlow,
            btnSpeaker,
            btnSpeed,
            itemQuestion,
            ivCharacter,
            ivFastHide,
            ivNormalHide,
            ivSlowHide,
            ivWaveLeft,
            ivWaveRight,
            layoutSpeaker,
            tvHangeul,
            tvMean,
            tvPercentCorrect,
            tvResult,
            tvRomaja,
            tvTapListen,
            tvTitle,
            viewQuestion,
            viewRecording,
            viewResult
        )
        // The title is shown (0) or gone (8) according to the preference; updateHintVisibility
        // applies the same rule later.
        tvTitle.setVisibility(if (preferenceHelper.isTitleQuestion()) 0 else 8)
        // These four sizes are set again by applyTextSizes with the same arguments, so a change
        // here must be made there too.
        tvHangeul.setTextSize(TextSizeUtil.getTextSize(preferenceHelper, 2, 17))
        tvRomaja.setTextSize(TextSizeUtil.getTextSize(preferenceHelper, 2, 13))
        tvMean.setTextSize(TextSizeUtil.getTextSize(preferenceHelper, 2, 16))
        tvResult.setTextSize(TextSizeUtil.getTextSize(preferenceHelper, 2, 16))
        // The skip label is underlined by wrapping the localized string in an HTML u tag.
        btnSkip.setText(
            HtmlCompat.fromHtml(
                "<u>" + context.getString(R.string.skip) + "</u>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
        // The speaker starts gray, with a darker gray in night mode, and applyPlayedAudioFirst
        // repaints it in the primary color after the first playback.
        val number: Int? =
            ContextCompat.getColor(
                context,
                if (preferenceHelper.isNightMode()) R.color.colorGray_2 else R.color.colorGray
            )
        val number1: Float? = 0f
        val gradientDrawable = GradientDrawable()
        // Only the last branch can run, so the speaker background is always an oval (shape 1).
        if ("OVAL" == "RECTANGLE") {
            gradientDrawable.setShape(0)
        } else if ("OVAL" != "OVAL") {
            gradientDrawable.setShape(0)
        } else {
            gradientDrawable.setShape(1)
        }
        if (number != null) {
            gradientDrawable.setColor(number.toInt())
        }
        if (number1 != null) {
            gradientDrawable.setCornerRadius(number1.toFloat())
        }
        btnSpeaker.setBackground(gradientDrawable)
        // Skip stays hidden until the audio has played once.
        btnSkip.setVisibility(8)
        btnSkip.setOnClickListener {
            questionListener?.nextQuestion()
        }
        btnCheck.setOnClickListener {
            onCheckAnswerClick(it)
        }
        // The speaker area and the speaker button both lead to the same playback code, because
        // onSpeakerClick only forwards to onPlayClick.
        layoutSpeaker.setOnClickListener {
            onPlayClick(context, it)
        }
        // Each tap on the speed control moves to the next of slow, normal and fast, and plays the
        // audio again at that speed.
        btnSpeed.setOnClickListener { onSlowClick(it) }
        btnSpeaker.setOnClickListener { onSpeakerClick(context, it) }
        // Tapping the recording view is how the learner ends a recording; onRecordViewClick
        // ignores the tap when no recording is running.
        viewRecording.setOnClickListener {
            onRecordViewClick(context, it)
        }
        // The question card is the record button; viewRecording takes its place until tapped.
        viewQuestion.setOnClickListener { startRecording() }
        // The intent and the platform recognizer are prepared only for the Korean recognizer
        // preference; without it, all recording goes through the Vosk helper.
        if (preferenceHelper.isKoreanRecognizer()) {
            if (context != null) {
                try {
                    val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                    recognizerIntent = intent
                    intent.putExtra("android.speech.extra.LANGUAGE", Locale.ENGLISH.toString())
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                    // Only one result is requested, so onResults reads index 0.
                    intent.putExtra("android.speech.extra.MAX_RESULTS", 1)
                } catch (e: Exception) {
                    if (context != null) {
                        Toast.makeText(
                            context,
                            String.format(
                                context.getString(R.string.error_record_without_dialog),
                                *arrayOf(e.message)
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            // This runs even when building the intent failed, so the recognizer can exist while
            // recognizerIntent is still null.
            initSpeechRecognizer()
        }
        // All question fields start empty, so nothing plays and nothing is scored until
        // questionObject is assigned.
        targetText = ""
        romanization = ""
        translation = ""
        questionId = ""
        audioPath = ""
        urlDomain = ""
    }

    var questionObject: LessonJSONObject.Content? = null
        set(content) {
            field = content
            // Assigning null stores null and stops here, so the texts, audioPath and the shown
            // lines keep the previous question's values.
            if (content == null) {
                return
            }
            // urlDomain is prefixed when the content is assigned, and questionId is used to find
            // the local file, so set urlDomain and call setId before assigning questionObject;
            // changing them afterwards does not affect audioPath.
            this.audioPath = content.getAudioQuestion().let {
                when (it) {
                    null -> ""
                    else -> {
                        if (it.isEmpty())
                            ""
                        else
                            this.urlDomain + it
                    }
                }
            }
            // applySpeed also plays the question's audio, once, at the set speed.
            applySpeed(this.preferenceHelper.getAudioChange())

            // The explain value is a list of strings, and an empty list or an empty first entry
            // leaves the three text fields unchanged.
            var question = content.getExplain()
            if (question != null && question.isNotEmpty()) {
                // Only the first explain entry is parsed.
                var explainText = question[INITIAL_INDEX]
                if (explainText.isNotEmpty()) {

                    // "{{...}}" holds the target sentence, "((...))" its romanization, the rest is the translation
                    if (explainText.contains("{{") && explainText.contains("}}")) {
                        // The markers are cut out one after another. "{{Good morning}}((gud
                        // mor-ning))meaning" gives target "Good morning", romanization "gud
                        // mor-ning", and translation "meaning".
                        val bracketed = explainText.substring(
                            explainText.indexOf("{{"),
                            explainText.indexOf("}}") + 2
                        )
                        this.targetText = bracketed.replace("{{", "").replace("}}", "")
                        // replace removes every copy of the bracketed part, not only the first,
                        // before the romanization marker is searched.
                        explainText = explainText.replace(bracketed, "")
                    }
                    if (explainText.contains("((") && explainText.contains("))")) {
                        val bracketed = explainText.substring(
                            explainText.indexOf("(("),
                            explainText.indexOf("))") + 2
                        )
                        this.romanization = bracketed.replace("((", "").replace("))", "")
                        explainText = explainText.replace(bracketed, "")
                    }
                    // Whatever is left after both markers are removed, including any surrounding
                    // spaces, becomes the translation.
                    this.translation = explainText
                }
            }
            // The shown lines are refreshed from the fields, so this also runs when the explain
            // text held no markers.
            showQuestionTexts(this.targetText, this.romanization, this.translation)
        }

    /**
     * Set this before questionObject, because the setter resolves the audio file with the current
     * questionId.
     */
    fun setId(id: String) {
        this.questionId = id
    }

    private fun onRecordViewClick(context: Context, view: View) {
        if (!this.isRecording) {
            return
        }
        // Recording ends before any result arrives, so the layout switches back and the ding plays
        // before scoring.
        applyRecording(false)
        if (preferenceHelper.isKoreanRecognizer()) {
            val systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo: NetworkInfo? = systemService.activeNetworkInfo
            // With network available, the platform recognizer is stopped, and its onResults
            // delivers the text. Otherwise, the Vosk partial result is used immediately.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                this.speechRecognizer?.stopListening()
                return
            }
        }
        // The offline branch runs when the Korean recognizer preference is off or no network is
        // up, and it takes whatever text the helper holds so far.
        val partialJson = this.voskSpeechHelper.partialResult
        val partial: String
        if (partialJson != null && partialJson.isNotEmpty()) {
            // The partial result is JSON with a "partial" field. Malformed JSON becomes an empty
            // map, which is reported as "not recorded".
            val spanText: HashMap<String, String> = try {
                val type = object : TypeToken<HashMap<String, String>>() {
                }.type
                val obj = Gson()
                obj.fromJson(partialJson, type)
            } catch (unused: JsonSyntaxException) {
                hashMapOf()
            }
            val value = spanText["partial"]
            partial = if (value == null || value.isEmpty()) {
                resources.getString(R.string.txt_not_record)
            } else {
                value
            }
        } else {
            partial = resources.getString(R.string.txt_not_record)
        }
        // isRecording is already false, so setResultOnRecord goes straight to showResult with this
        // text.
        setResultOnRecord(partial)
        this.voskSpeechHelper.stop()
    }

    /**
     * Passing false only stores the flag, and the controls shown by a true call stay visible.
     */
    private fun applyPlayedAudioFirst(played: Boolean) {
        this.playedAudioFirst = played
        // After the first playback, the speaker turns the primary color, skip and speed appear,
        // and the "tap to listen" hint is hidden.
        if (played) {
            val btnSpeaker = this.binding.btnSpeaker
            val number: Int? = ContextCompat.getColor(context, R.color.colorPrimary)
            val number1: Float? = 0.0f
            val gradientDrawable = GradientDrawable()
            if ("OVAL" == "RECTANGLE") {
                gradientDrawable.setShape(0)
            } else if ("OVAL" != "OVAL") {
                gradientDrawable.setShape(0)
            } else {
                gradientDrawable.setShape(1)
            }
            if (number != null) {
                gradientDrawable.setColor(number.toInt())
            }
            if (number1 != null) {
                gradientDrawable.setCornerRadius(number1.toFloat())
            }
            btnSpeaker.setBackground(gradientDrawable)
            this.binding.btnSkip.setVisibility(0)
            this.binding.btnSpeed.setVisibility(0)
            this.binding.tvTapListen.setVisibility(8)
        }
    }

    private fun onPlayClick(
        context: Context,
        view: View
    ) {
        // Playback is refused while recording, so the microphone does not pick up the question
        // audio.
        if (this.isRecording) {
            return
        }
        if (this.audioPath.isNotEmpty()) {
            context.let {
                // resolvePath turns the question id and the path into a playable location, and an
                // empty answer means there is nothing to play.
                val h = this.globalHelper.resolvePath(context, this.questionId, this.audioPath)
                if (h.isNotEmpty()) {
                    // Starting the animation only when it is idle keeps a second tap from posting
                    // a second chain of frames, which would make the waves step twice as fast.
                    if (this.speakerAnimateIndex == -1) {
                        applySpeakerAnimate(INITIAL_INDEX)
                    }
                    // This uses the same mapping as applySpeed: 0 gives 0.75, 1 gives 1.0, and 2
                    // uses the fixed 1.2.
                    if (this.speedLevel % 3 != 2) {
                        this.globalHelper.playAudio(
                            context,
                            h,
                            this.speedLevel % 3 * 0.25f + 0.75f,
                            this.playbackCallback
                        )
                    } else {
                        this.globalHelper.playAudio(
                            context,
                            h,
                            1.2f,
                            this.playbackCallback
                        )
                    }
                }
            }
        }
    }

    /**
     * This behaves exactly like a tap on the speaker area, including the refusal while recording.
     */
    private fun onSpeakerClick(
        context: Context,
        view: View
    ) {
        onPlayClick(context, view)
    }


    private fun onSlowClick(view: View) {
        if (this.isRecording) {
            return
        }
        // The new level is played at once; for example, level 1 becomes 2, the fast label shows,
        // and the audio plays at 1.2.
        applySpeed(this.speedLevel + 1)
    }

    /**
     * This returns true when recording may start now; on false, the request is under way and
     * startRecording simply returns.
     */
    private fun checkRecordPermission(): Boolean {
        // Below API 23, the permission is granted at install.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        // The toast explains why nothing started before the system permission dialog appears.
        StyleableToast(context, context.getString(R.string.grant_record), 0, R.style.toast_record).show()
        // Once granted, MainActivity starts the recording that asked.
        (context as MainActivity).onRecordGranted = Action { startRecording() }
        // This casts to MainActivity, so the view must be hosted in MainActivity or the cast
        // throws. It returns false while the permission request is pending.
        ActivityCompat.requestPermissions(
            context as MainActivity,
            arrayOf("android.permission.RECORD_AUDIO"),
            1
        )
        return false
    }

    /**
     * This is also called from init and from resumeRecognition, so it must stand being run again
     * on the same view.
     */
    fun initSpeechRecognizer() {
        try {
            // If recognition is unavailable, speechRecognizer is left as it was.
            if (SpeechRecognizer.isRecognitionAvailable(context)) {
                // The previous recognizer is destroyed before a new one is created, because
                // resumeRecognition calls this again on each resume.
                speechRecognizer?.destroy()
                // The listener below holds this view, and every result or error from this
                // recognizer ends in showResult unless the view is paused.
                val createSpeechRecognizer =
                    SpeechRecognizer.createSpeechRecognizer(context)
                speechRecognizer = createSpeechRecognizer
                createSpeechRecognizer.setRecognitionListener(object :
                    RecognitionListener {
                    override fun onReadyForSpeech(bundle: Bundle) {}

                    override fun onBeginningOfSpeech() {}

                    override fun onRmsChanged(f: Float) {}

                    override fun onBufferReceived(bArr: ByteArray) {}

                    override fun onEndOfSpeech() {}


                    override fun onError(i: Int) {
                        // Errors that arrive while paused, such as those from cancel() in
                        // pauseRecognition, are ignored so that no result is shown.
                        if (!this@Question18View.isPaused) {
                            Log.d("check_error_record", "view18= $i")
                            if (this@Question18View.isRecording) {
                                this@Question18View.applyRecording(false)
                            }
                            this@Question18View.showResult()
                        }
                    }

                    override fun onResults(bundle: Bundle) {
                        // The platform puts its hypotheses under the "results_recognition" key,
                        // and only index 0 is read because one result is requested.
                        val stringArrayList =
                            bundle.getStringArrayList("results_recognition")
                        if (stringArrayList != null && stringArrayList.isNotEmpty()) {
                            // Results are appended, not replaced, so text from restarted listening
                            // sessions accumulates until applyRecording(true) clears it.
                            this@Question18View.recognizedText =
                                this@Question18View.recognizedText + stringArrayList[INITIAL_INDEX]
                        }
                        if (this@Question18View.isPaused) {
                            // When getVersionFirstInstall() is 56 and recording is still on,
                            // listening restarts so the results add up in recognizedText. The
                            // result appears only after recording stops.
                            return
                        } else if (preferenceHelper.getVersionFirstInstall() == 56) {
                            // keep listening while the recording is still running
                            if (this@Question18View.isRecording) {
                                this@Question18View.speechRecognizer?.startListening(this@Question18View.recognizerIntent)
                                return
                            }
                        } else if (this@Question18View.isRecording) {
                            this@Question18View.applyRecording(false)
                        }
                        // This is reached when not paused and either the install version is not 56
                        // or recording has already stopped, so the collected text is scored.
                        this@Question18View.showResult()
                    }

                    override fun onPartialResults(bundle: Bundle) {}

                    override fun onEvent(i: Int, bundle: Bundle) {}
                })
            }
        } catch (e: Exception) {
            // A failure to create the recognizer ends any running recording, and with
            // recognizedText empty the result shows "not recorded".
            StyleableToast(
                context, "Error: " + e.message, 0, R.style.toast_record
            ).show()
            if (this.isRecording) {
                applyRecording(false)
            }
            showResult()
        }

    }

    /**
     * The translation is written as given, but the sentence lines have every HTML-like tag removed
     * first.
     */
    fun showQuestionTexts(
        hangeul: String,
        romaja: String,
        mean: String
    ) {
        val check1 = preferenceHelper.isShowHangeul()
        val check2 = preferenceHelper.isShowRomaja()

        // With both options on, tvHangeul shows the target and tvRomaja the romanization; for
        // example, "<b>Hi</b>" is shown as "Hi".
        if (check1 && check2) {
            this.binding.tvRomaja.setVisibility(0)

            // The non-greedy pattern removes each tag separately, so the text between tags is
            // kept.
            val removeTagsHangeul = hangeul.replace("<.*?>".toRegex(), "")
            this.binding.tvHangeul.setText(removeTagsHangeul)

            val removeTagRomaja = romaja.replace("<.*?>".toRegex(), "")
            this.binding.tvRomaja.setText(removeTagRomaja)
        } else {
            this.binding.tvRomaja.setVisibility(8)
            // With only one of the two options on, a single line shows that text. With neither on,
            // it shows the romanization.
            val q = if (check1) hangeul else romaja
            val removedTags = q.replace("<.*?>".toRegex(), "")
            this.binding.tvHangeul.setText(removedTags)
        }

        this.binding.tvMean.setText(mean)
    }

    /**
     * Visibility codes here are 0 for visible, 4 for invisible (keeps its space) and 8 for gone.
     */
    private fun applyRecording(recording: Boolean) {
        this.isRecording = recording
        this.binding.btnCheck.setVisibility(if (recording) 4 else 0)
        this.binding.btnSpeaker.setVisibility(if (recording) 4 else 0)
        // With voice record value 0, the result panel also stays hidden while paused. For example,
        // paused and not recording gives hidden; with any other value, only recording hides it.
        val hideResult =
            if (this.preferenceHelper.getVoiceRecordValue() == 0) recording || this.isPaused else recording
        this.binding.viewResult.setVisibility(if (hideResult) 8 else 0)
        this.binding.viewRecording.setVisibility(if (recording) 0 else 8)
        this.binding.viewQuestion.setVisibility(if (recording) 8 else 0)
        if (recording) {
            // Starting a recording clears the previous text and shows the target sentence without
            // the colored markup.
            this.recognizedText = ""
            this.binding.tvResult.setText("")
            this.binding.btnSkip.setVisibility(8)
            this.binding.itemQuestion.setBackgroundColor(Color.TRANSPARENT)
            if (this.preferenceHelper.isShowHangeul()) {
                // The plain target is written only when the sentence line is in use; showResult
                // later replaces it with colored text.
                this.binding.tvHangeul.setText(this.targetText)
            }
        } else if (!this.isPaused && this.preferenceHelper.isSoundEffect()) {
            this.globalHelper.playSoundEffect(
                context,
                "ding.mp3",
                100
            )
        }
    }


    private fun applySpeakerAnimate(index: Int) {
        this.speakerAnimateIndex = index
        // Index -1 puts frame 0 on both sides and schedules nothing, which is what ends the loop.
        if (index == -1) {
            this.binding.ivWaveLeft.setImageResource(R.drawable.ic_wave_left_0)
            this.binding.ivWaveRight.setImageResource(R.drawable.ic_wave_right_0)
            return
        }
        // Frames cycle through drawables ic_wave_left_0..9 and ic_wave_right_0..9 via index % 10.
        // A missing name makes getIdentifier return 0.
        this.binding.ivWaveLeft.setImageResource(
            context.resources.getIdentifier(
                "ic_wave_left_" + (index % 10),
                "drawable",
                context.packageName
            )
        )
        this.binding.ivWaveRight.setImageResource(
            context.resources.getIdentifier(
                "ic_wave_right_" + (index % 10),
                "drawable",
                context.packageName
            )
        )
        // Frames advance every 100 ms, so one full cycle of ten frames takes one second.
        Log.d("check_audio", "speakerAnimate18 = ${this.speakerAnimateIndex}")

        // Each frame reschedules the next after 100 ms. The loop ends only when playbackCallback
        // resets the index to -1, and advanceSpeakerAnimation checks for -1 before stepping.
        Handler(Looper.getMainLooper()).postDelayed( {
            advanceSpeakerAnimation()
        }, 100)
    }

    /**
     * The posted step reads the current index when it runs, so a reset to -1 that happens during
     * the 100 ms wait stops the chain there.
     */
    private fun advanceSpeakerAnimation() {
        val i = this.speakerAnimateIndex
        if (i != -1) {
            applySpeakerAnimate(i + 1)
        }
    }

    private fun applySpeed(level: Int) {
        this.speedLevel = level
        // Speed levels cycle through slow, normal and fast. Level % 3 of 0 plays at 0.75x, 1 at
        // 1.0x, and 2 at 1.2x. For example, level 4 gives 4 % 3 = 1, which is 1.0x.
        val i = level % 3
        this.binding.btnSlow.setVisibility(if (i == 0) 0 else 8)
        this.binding.btnNormal.setVisibility(if (i == 1) 0 else 8)
        this.binding.btnFast.setVisibility(if (i == 2) 0 else 8)
        // This plays the same way as onPlayClick, so a speed change from the preferences or from a
        // tap is heard at once.
        if (this.audioPath.isNotEmpty(
            ) && context != null
        ) {
            context.let {
                val h = this.globalHelper.resolvePath(context, this.questionId, this.audioPath)
                if (h.isNotEmpty()) {
                    if (this.speakerAnimateIndex == -1) {
                        applySpeakerAnimate(INITIAL_INDEX)
                    }
                    if (i != 2) {
                        this.globalHelper.playAudio(
                            context,
                            h,
                            i * 0.25f + 0.75f,
                            this.playbackCallback
                        )
                    } else {
                        this.globalHelper.playAudio(
                            context,
                            h,
                            1.2f,
                            this.playbackCallback
                        )
                    }
                }
            }
        }
    }

    /**
     * The first tap scores whatever has been heard, even nothing, and any later tap advances
     * through questionListener.
     */
    private fun onCheckAnswerClick(view: View) {
        // Once a result is shown, the same button moves to the next question instead of scoring
        // again.
        if (this.isChecked) {
            this.questionListener?.nextQuestion()
            return
        }
        showResult()
    }

    /**
     * Starts listening after a check of the permission. The platform recognizer listens when the
     * recognizer language is Korean and a network is up, the offline Vosk one otherwise; its result
     * reaches setResultOnRecord (Vosk) or onResults. With recordWithDialogCallback set, the host
     * records in its dialog instead and hands the text to setResultOnRecord.
     */
    private fun startRecording() {
        if (isRecording || !checkRecordPermission()) {
            return
        }
        // The count goes up before the dialog check, so attempts made in the host's dialog also
        // move toward the third-attempt rule in showResult.
        attemptCount++
        recordWithDialogCallback?.let {
            it.execute()
            return
        }
        // The layout switches and recognizedText is cleared before listening starts, so an early
        // result cannot be wiped by this call.
        applyRecording(true)
        val network = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        if (preferenceHelper.isKoreanRecognizer() && network != null && network.isConnectedOrConnecting) {
            speechRecognizer?.startListening(recognizerIntent)
        } else {
            // If the helper calls the given lambda, the attempt ends with an empty result, which
            // shows as "not recorded".
            voskSpeechHelper.toggleListening { setResultOnRecord("") }
        }
    }

    /** The text of a Vosk result, which comes as JSON of the form {"text": "..."}. */
    private fun voskText(json: String): String = try {
        // A parse that gives null, a map without "text", or malformed JSON all yield "".
        Gson().fromJson<HashMap<String, String>>(json, object : TypeToken<HashMap<String, String>>() {}.type)?.get("text") ?: ""
    } catch (e: JsonSyntaxException) {
        ""
    }

    /**
     * This returns 0 to 100 for how closely the heard text matches the target letter by letter;
     * showResult uses it only for the shown percentage and its color.
     */
    fun calculatePercentCorrect(appliedText: String, targetText: String): Int {
        var targetSentence = ""
        // Words are split on single spaces, so a double space makes an empty word, and every word
        // after it is paired with the wrong partner.
        val appliedTexts = appliedText.split(" ")
        var appliedSentence = ""
        val targetTextSplit = targetText.split(" ")
        // The words are joined back without spaces only to measure the denominator.
        for (s in appliedTexts) {
            appliedSentence += s
        }
        for (t in targetTextSplit) {
            targetSentence += t
        }
        val maxLength = Math.max(appliedSentence.length, targetSentence.length)
        var totalCorrectChars = 0
        // Words are paired by position. Extra words on either side score nothing but still count
        // in the denominator; for example, "hello" against "hello world" gives 5 of 10, which is
        // 50.
        for (i in 0 until Math.max(
            appliedTexts.size,
            targetTextSplit.size
        )) {
            if (i >= appliedTexts.size || i >= targetTextSplit.size) {
                continue  // Skip if we're out of bounds
            }
            val maxWordLength = Math.max(appliedTexts[i].length, targetTextSplit[i].length)
            for (j in 0 until maxWordLength) {
                // Only the overlapping letters of two paired words are compared, so a shorter word
                // loses exactly its missing letters.
                if (j >= appliedTexts[i].length || j >= targetTextSplit[i].length) {
                    continue  // Skip if we're out of bounds
                }
                val appliedChar = appliedTexts[i][j].toString().lowercase(Locale.ROOT)
                val targetChar = targetTextSplit[i][j].toString().lowercase(Locale.ROOT)
                if (appliedChar == targetChar) {
                    totalCorrectChars++
                }
            }
        }
        // The denominator is the longer of the two texts with spaces removed. Characters are
        // compared by position within words at the same index, ignoring case. For "helo world"
        // against "hello world", the scores are 3 + 5 = 8 out of 10, giving 80. If both texts are
        // empty, 0/0 is NaN, and toInt() returns 0.
        val percentCorrect = (totalCorrectChars * 100.0f / maxLength).toInt()
        return percentCorrect
    }

    fun showResult(){
        // From the third attempt on, the question's own text replaces what was heard, so the
        // result always shows the expected sentence.
        if (attemptCount >= 3) {
            // A null question or a missing text gives "", which then counts as nothing heard.
            recognizedText = questionObject?.getTextQuestion() ?: ""
        }
        binding.tvResult.text = recognizedText.ifEmpty {
            resources.getString(R.string.txt_not_record)
        }
        // The percentage is cleared here and filled in only when something was heard.
        binding.tvPercentCorrect.text = ""
        // The percentage is hidden when nothing was heard.
        binding.tvPercentCorrect.visibility = if (recognizedText.isEmpty()) View.GONE else View.VISIBLE
        Log.d("check_result_voice", "question18 ${recognizedText.ifEmpty { "..." }}")
        val sb18 = StringBuilder()
        // This local copy of the field is used for all the comparisons below.
        val targetText = targetText

        // If nothing was heard, the whole target is shown in red and the answer counts as
        // incorrect.
        if (recognizedText.isEmpty()) {
            sb18.append("<font color=\"#EF5350\">").append(targetText).append("</font>")
            isCorrect = false
        } else {
            var matchCount18 = 0
            sb18.clear()
            // In this first pass, spaces are kept but punctuation in the target must appear in the
            // heard text, or it counts against the score.
            val targetChars18 = targetText.toList()
            // Digits in the heard text are spelled out before matching, so a heard "2" can match a
            // target "two".
            var converted18 = convertNumbersToWords(recognizedText)
            for (it in targetChars18) {
                when {
                    it == ' ' -> {
                        sb18.append(it)
                    }
                    // Each match removes every copy of that character from the remaining heard
                    // text, so a letter repeated in the target matches only once. For target "see"
                    // and heard "see", the letters score +1, +1, -1, giving 1.
                    converted18.contains(it) -> {
                        sb18.append("<font color=\"#78AB4F\">").append(it).append("</font>")
                        converted18 = converted18.replace(it.toString(), "")
                        matchCount18++
                    }
                    else -> {
                        sb18.append("<font color=\"#EF5350\">").append(it).append("</font>")
                        matchCount18--
                    }
                }
            }

            // The score is matched characters minus unmatched non-space characters, so any
            // positive net count is taken as correct.
            isCorrect = matchCount18 > 0

            // The percentage uses the raw heard text, not the spelled-out one.
            val percentage18 = calculatePercentCorrect(recognizedText, targetText)
            binding.tvPercentCorrect.text = resources.getString(R.string.txt_percent_correct) + "$percentage18%"
            binding.tvPercentCorrect.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (percentage18 >= 50) R.color.colorPrimary else R.color.colorRed
                )
            )

            // On success, the result line shows the heard text with numbers spelled out, replacing
            // the raw text set above.
            if (isCorrect) binding.tvResult.text = convertNumbersToWords(recognizedText)

            // The second pass runs only when the first fails. It uses numberToWordsV2 and is more
            // lenient with punctuation and case.
            if (!isCorrect) {
                sb18.clear()

                // The colored text is rebuilt from scratch, so the first pass's colors are
                // dropped.
                val targetCharsV2 = targetText.toList()
                var matchCountV2 = 0
                var convertedV2 = convertNumbersToWordsV2(recognizedText)

                for (it in targetCharsV2) {
                    when {
                        // Spaces and the marks ? ! . are shown green in this pass but do not
                        // change the count.
                        it == ' ' || it == '?' || it == '!' || it == '.' -> {
                            sb18.append("<font color=\"#78AB4F\">").append(it).append("</font>")
                        }
                        // The lookup ignores case, but replace removes only the exact-case
                        // character, so a case-different match leaves the heard character in
                        // place.
                        convertedV2.contains(it, true) -> {
                            sb18.append("<font color=\"#78AB4F\">").append(it).append("</font>")
                            convertedV2 = convertedV2.replace(it.toString(), "")
                            matchCountV2++
                        }
                        else -> {
                            sb18.append("<font color=\"#EF5350\">").append(it).append("</font>")
                            matchCountV2--
                        }
                    }
                }

                isCorrect = matchCountV2 > 0

                // Both passes score the same two strings, so this value equals percentage18.
                val percentageV2 = calculatePercentCorrect(recognizedText, targetText)
                binding.tvPercentCorrect.text = resources.getString(R.string.txt_percent_correct) + "$percentageV2%"
                binding.tvPercentCorrect.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (percentage18 >= 50) R.color.colorPrimary else R.color.colorRed
                    )
                )

                if (isCorrect) binding.tvResult.text = convertNumbersToWordsV2(recognizedText)
            }
        }
        // The 0x59 alpha gives a faint green or red tint behind the question.
        binding.itemQuestion.setBackgroundColor(Color.parseColor(if (isCorrect) "#5978AB4F" else "#59EF5350"))

        // The colored sentence is written only when the hangeul line is shown.
        if (preferenceHelper.isShowHangeul()) binding.tvHangeul.text = HtmlCompat.fromHtml(sb18.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // From here on, the check button moves to the next question.
        isChecked = true
    }


    /**
     * This spells out a digit string from 0 to 999; for example, "47" gives "forty-seven" and
     * "305" gives "three hundred five". Longer or other strings give "".
     */
    fun numberToWords(number: String): String {
        val words = when (number) {
            "0" -> "zero"
            "1" -> "one"
            "2" -> "two"
            "3" -> "three"
            "4" -> "four"
            "5" -> "five"
            "6" -> "six"
            "7" -> "seven"
            "8" -> "eight"
            "9" -> "nine"
            "10" -> "ten"
            "11" -> "eleven"
            "12" -> "twelve"
            "13" -> "thirteen"
            "14" -> "fourteen"
            "15" -> "fifteen"
            "16" -> "sixteen"
            "17" -> "seventeen"
            "18" -> "eighteen"
            "19" -> "nineteen"
            "20" -> "twenty"
            "30" -> "thirty"
            "40" -> "forty"
            "50" -> "fifty"
            "60" -> "sixty"
            "70" -> "seventy"
            "80" -> "eighty"
            "90" -> "ninety"
            else -> if (number.length == 2 && number in "21".."99") {
                // For two digits not in the table, the tens word and the ones word are joined by a
                // hyphen; for example, "83" gives "eighty" and "three", then "eighty-three".
                val tens = number[0].toString()
                val ones = number[1].toString()
                val tensWord = numberToWords("${tens}0")
                val onesWord = numberToWords(ones)
                "$tensWord-$onesWord"
            } else if (number.length == 3 && number in "100".."999") {
                val hundreds = number[0].toString()
                val hundred = " hundred "
                // Leading zeros after the hundreds digit are removed so the rest matches the
                // table; for example, "705" leaves "5" and "700" leaves "".
                val rest = number.substring(startIndex = 1).trimStart('0')
                val hundredsWord = numberToWords(hundreds)
                val restWord = numberToWords(rest)
                "$hundredsWord$hundred$restWord"
            } else {
                ""
            }
        }
        // An empty input is returned as is. Any other unmatched input gives "".
        return if (number.isNotEmpty()) words else number
    }

    /**
     * This uses the same table as numberToWords, and its compound branches call numberToWords.
     */
    fun numberToWordsV2(number: String): String {
        val words = when (number) {
            "0" -> "zero"
            "1" -> "one"
            "2" -> "two"
            "3" -> "three"
            "4" -> "four"
            "5" -> "five"
            "6" -> "six"
            "7" -> "seven"
            "8" -> "eight"
            "9" -> "nine"
            "10" -> "ten"
            "11" -> "eleven"
            "12" -> "twelve"
            "13" -> "thirteen"
            "14" -> "fourteen"
            "15" -> "fifteen"
            "16" -> "sixteen"
            "17" -> "seventeen"
            "18" -> "eighteen"
            "19" -> "nineteen"
            "20" -> "twenty"
            "30" -> "thirty"
            "40" -> "forty"
            "50" -> "fifty"
            "60" -> "sixty"
            "70" -> "seventy"
            "80" -> "eighty"
            "90" -> "ninety"
            else -> if (number.length == 2 && number in "21".."99") {
                // The two-digit and three-digit branches call numberToWords, so those parts are
                // spelled exactly as numberToWords spells them.
                val tens = number[0].toString()
                val ones = number[1].toString()
                val tensWord = numberToWords("${tens}0")
                val onesWord = numberToWords(ones)
                "$tensWord-$onesWord"
            } else if (number.length == 3 && number in "100".."999") {
                val hundreds = number[0].toString()
                val hundred = " hundred "
                val rest = number.substring(startIndex = 1).trimStart('0')
                val hundredsWord = numberToWords(hundreds)
                val restWord = numberToWords(rest)
                "$hundredsWord$hundred$restWord"
            } else {
                ""
            }
        }
        return if (number.isNotEmpty()) words else number
    }

    private fun convertNumbersToWords(text: String): String {
        var result = text
        var buffer = ""
        for (char in text.indices) {
            if (text[char] in '0'..'9') {
                // The run is complete when this digit is the last character or the next one is not
                // a digit; until then the digit is kept in the buffer.
                buffer = if (char + 1 > text.length - 1 || !(text[char + 1] in '0'..'9'))
                    "$buffer${text[char]}"
                else {
                    buffer += text[char]
                    continue
                }
                // replaceFirst searches the text from the start, and earlier runs have already
                // become words, so the first copy found is normally the run just read.
                result = result.replaceFirst(buffer, numberToWords(buffer))
                buffer = ""
            }
        }
        return result
    }

    /**
     * This converts digit runs the same way as convertNumbersToWords but spells them with
     * numberToWordsV2; only the second pass of showResult uses it.
     */
    private fun convertNumbersToWordsV2(text: String): String {
        var result = text
        var buffer = ""
        for (char in text.indices) {
            if (text[char] in '0'..'9') {
                buffer = if (char + 1 > text.length - 1 || !(text[char + 1] in '0'..'9'))
                    "$buffer${text[char]}"
                else {
                    buffer += text[char]
                    continue
                }

                result = result.replaceFirst(buffer, numberToWordsV2(buffer))
                buffer = ""
            }
        }
        return result
    }

    /**
     * Pausing acts only when the voice record value is 0. Listening is stopped first and then
     * cancelled, so the recognizer ends with no pending session.
     */
    fun pauseRecognition() {
        // The flag is set before anything else and regardless of the preference, so late errors
        // and results are ignored even when nothing else is stopped.
        this.isPaused = true
        if (this.preferenceHelper.getVoiceRecordValue() == 0) {
            if (this.isRecording) {
                applyRecording(false)
                if (this.preferenceHelper.isKoreanRecognizer()) {
                    this.speechRecognizer?.stopListening()
                }
            }
            if (this.preferenceHelper.isKoreanRecognizer()) {
                this.speechRecognizer?.cancel()
            }
        }
    }

    /**
     * The recognizer is built again on resume, because pauseRecognition cancelled it and
     * initSpeechRecognizer destroys the old one.
     */
    fun resumeRecognition() {
        this.isPaused = false
        if (this.preferenceHelper.isKoreanRecognizer()) {
            initSpeechRecognizer()
        }
        // If nothing has been recognized yet, check is hidden and skip is offered.
        if (this.recognizedText.isEmpty()) {
            this.binding.btnCheck.setVisibility(4)
            this.binding.btnSkip.setVisibility(0)
        }
    }

    /**
     * This lets the host play the audio again at the stored speed after the preference changes.
     */
    fun applySpeedFromPreference() {
        applySpeed(this.preferenceHelper.getAudioChange())
    }

    /**
     * This lets the host apply new text sizes without building a new view.
     */
    fun applyTextSizes() {
        this.binding.tvHangeul.setTextSize(TextSizeUtil.getTextSize(this.preferenceHelper, 2, 17))
        this.binding.tvRomaja.setTextSize(TextSizeUtil.getTextSize(this.preferenceHelper, 2, 13))
        this.binding.tvMean.setTextSize(TextSizeUtil.getTextSize(this.preferenceHelper, 2, 16))
        this.binding.tvResult.setTextSize(TextSizeUtil.getTextSize(this.preferenceHelper, 2, 16))
    }

    /**
     * This lets the host show or hide the title after the preference changes.
     */
    fun updateHintVisibility() {
        val appPreferences = this.preferenceHelper
        this.binding.tvTitle.setVisibility(if (appPreferences.isTitleQuestion()) 0 else 8)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Because the property is lazy, touching it here creates and registers the helper if it
        // was never used, before releasing it.
        this.voskSpeechHelper.release()
        // The platform recognizer is destroyed when the view leaves the window; resumeRecognition
        // creates a new one if needed.
        this.speechRecognizer?.destroy()
    }

    /**
     * A result ends any running recording before it is scored, so the result panel is visible.
     */
    fun setResultOnRecord(recognizedString: String) {
        // Unlike onResults, which appends, this replaces any text heard earlier in the attempt.
        this.recognizedText = recognizedString
        if (this.isRecording) {
            applyRecording(false)
        }
        showResult()
    }

}
