/*
 * Gives each question type a class of its own, so the test-out can create views by type. Every
 * such class takes all its behaviour from ChoiceQuestionView: tiles, audio, the answer check and
 * reporting. Question8View and Question13View also take an Activity, so their callers pass one
 * more value. Question17View adds pause and resume calls that do nothing, and DefaultQuestionView
 * is a plain FrameLayout with no question behaviour.
 */
package app.layout

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout

// The test-out question types shown by ChoiceQuestionView, under the names TestOutContentView uses.

class Question1View(context: Context) : ChoiceQuestionView(context)
class Question2View(context: Context) : ChoiceQuestionView(context)
class Question3View(context: Context) : ChoiceQuestionView(context)
class Question4View(context: Context) : ChoiceQuestionView(context)
class Question5View(context: Context) : ChoiceQuestionView(context)
class Question6View(context: Context) : ChoiceQuestionView(context)
class Question7View(context: Context) : ChoiceQuestionView(context)
class Question8View(context: Context, activity: Activity) : ChoiceQuestionView(context)
class Question9View(context: Context) : ChoiceQuestionView(context)
class Question11View(context: Context) : ChoiceQuestionView(context)
class Question12View(context: Context) : ChoiceQuestionView(context)
class Question13View(context: Context, activity: Activity) : ChoiceQuestionView(context)
class Question14View(context: Context) : ChoiceQuestionView(context)
class Question21View(context: Context) : ChoiceQuestionView(context)
class Question22View(context: Context) : ChoiceQuestionView(context)
class Question23View(context: Context) : ChoiceQuestionView(context)
class Question25View(context: Context) : ChoiceQuestionView(context)
class Question26View(context: Context) : ChoiceQuestionView(context)
class Question27View(context: Context) : ChoiceQuestionView(context)

/** Type 17 is answered by voice through the host's record dialog, so there is no recording here to pause. */
class Question17View(context: Context) : ChoiceQuestionView(context) {
    fun pauseRecording() {}

    fun resumeRecording() {}
}

/** A question type the test-out has no view for: an empty page. */
class DefaultQuestionView(context: Context) : FrameLayout(context)
