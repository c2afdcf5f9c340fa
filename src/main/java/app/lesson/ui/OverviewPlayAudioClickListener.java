/*
 * Plays the text of an OverviewFragment when a view is clicked. It checks for text, asks the
 * global helper to resolve an audio path from lessonId and text, and marks item 0 as playing if
 * nothing was selected. It then starts playback with the fragment's onDone, which clears the
 * selection afterwards.
 */
package app.lesson.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OverviewPlayAudioClickListener implements View.OnClickListener {
    public final OverviewFragment fragment;
    public OverviewPlayAudioClickListener(OverviewFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View it) {
        // Kotlin's intrinsic check throws if this listener was built with a null fragment, before
        // any field is read.
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // An empty text or an empty resolved path plays nothing, as in SepiaPlayAudioTask.
        if (this.fragment.text.length() > 0) {
            // lessonId and text go to resolvePath together, so an empty lessonId is still passed
            // on as is.
            String audioPath = this.fragment.getGlobalHelper().resolvePath(this.fragment.requireContext(), this.fragment.lessonId, this.fragment.text);
            if (audioPath.length() > 0) {
                // -1 means nothing is selected, so item 0 is selected before the audio plays.
                if (this.fragment.selectedIndex == -1) {
                    // An existing selection other than -1 is kept as it is, so a second click does
                    // not reset it to 0.
                    this.fragment.selectItem(0);
                }
                // onDone is passed so the selection returns to -1 once playback is finished.
                this.fragment.getGlobalHelper().playAudio(this.fragment.requireContext(), audioPath, this.fragment.onDone);
            }
        }
    }
}
