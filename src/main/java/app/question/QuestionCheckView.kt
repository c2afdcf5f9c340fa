/*
 * Builds a vertical panel entirely in code: a result line, an answer line and a continue button.
 * show colours and fills the panel for one answer, detaches it from any parent and pins it to the
 * bottom of the content view's container. Continue detaches it again and asks the content view for
 * the next question. Both paths remove the panel first because addView throws when a child still
 * has a parent, and that removal is what lets one instance be shown again.
 */
package app.question

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.testout.TestOutContentView
import com.tortator.heyenglish.R

/**
 * The check panel of a test-out quiz: at the foot of the question it tells whether the answer was
 * right and shows the sentence and its meaning; continue takes it away and moves on.
 */
class QuestionCheckView(context: Context, private val contentView: TestOutContentView) : LinearLayout(context) {
    private val tvResult = TextView(context)
    private val tvAnswer = TextView(context)
    private val btnContinue = TextView(context)

    init {
        orientation = VERTICAL
        // Converts 16 dp to pixels. For example, a density of 2.0 gives 32 px on every side, and
        // the button gets half of that, 16 px, above and below.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        // Taps stay on the panel, so the answered question cannot be answered again.
        isClickable = true
        tvResult.textSize = 18f
        btnContinue.setText(R.string.continues)
        btnContinue.gravity = Gravity.CENTER
        btnContinue.setPadding(padding, padding / 2, padding, padding / 2)
        btnContinue.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        btnContinue.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        addView(tvResult)
        addView(tvAnswer)
        addView(btnContinue, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        btnContinue.setOnClickListener {
            (parent as? ViewGroup)?.removeView(this)
            TestOutContentView.nextQuestionOf(contentView)
        }
    }

    fun show(correct: Boolean, text: String?, mean: String?) {
        tvResult.setText(if (correct) R.string.answer_right else R.string.answer_wrong)
        tvResult.setTextColor(ContextCompat.getColor(context, if (correct) R.color.colorGreen_9 else R.color.colorRed))
        setBackgroundColor(Color.parseColor(if (correct) "#E8F5E9" else "#FFEBEE"))
        // Only parts that are present and non-empty are kept. For example, text "Hello" with mean
        // "" gives "Hello", text "Hi" with mean "Hola" gives two lines, and two nulls give empty
        // text.
        tvAnswer.text = listOfNotNull(text, mean).filter { it.isNotEmpty() }.joinToString("\n")
        (parent as? ViewGroup)?.removeView(this)
        // ALIGN_PARENT_BOTTOM needs the container to be a RelativeLayout. Because the panel is
        // added as the last child, it draws over the question views.
        TestOutContentView.containerOf(contentView).addView(this, RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        ).also { it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) })
    }
}
