/*
 * Moves the fragment's speaker icon on to the next index each time it runs, and does nothing while
 * the index is -1.
 */
package app.lesson.ui;

import kotlin.jvm.internal.Intrinsics;

public final class IncrementRunnable implements Runnable {
    public final Question15AnswerFragment target;

    public IncrementRunnable(Question15AnswerFragment target) {
        this.target = target;
    }

    @Override
    public final void run() {
        Question15AnswerFragment this$0 = this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.speakerIndex != -1) {
            // For example, index 2 updates the icon to 3.
            int next = this$0.speakerIndex + 1;
            this$0.updateSpeakerIcon(next);
        }
    }
}
