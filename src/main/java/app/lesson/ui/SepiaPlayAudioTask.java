/*
 * Plays the text of a SepiaFragment when executed. It resolves an audio path from lessonId and
 * text, selects item 0 if nothing is selected, and starts playback with the fragment's onDone. The
 * logic matches OverviewPlayAudioClickListener, with a different page type.
 */
package app.lesson.ui;

public final class SepiaPlayAudioTask implements callbacks.Action {
    public final SepiaFragment fragment;

    public SepiaPlayAudioTask(SepiaFragment sepiaFragment) {
        this.fragment = sepiaFragment;
    }

    @Override
    public void execute() {
        // Nothing plays when the text is empty or its resolved path comes back empty.
        if (this.fragment.text.length() > 0) {
            // requireContext throws if the fragment is not attached, so the task must run while it
            // is.
            String audioPath = this.fragment.getGlobalHelper().resolvePath(this.fragment.requireContext(), this.fragment.lessonId, this.fragment.text);
            if (audioPath.length() > 0) {
                // Index -1 means no selection, so item 0 is selected before playing.
                if (this.fragment.selectedIndex == -1) {
                    // Any selection other than -1 is left as it was.
                    this.fragment.selectItem(0);
                }
                // onDone clears the selection once playback finishes.
                this.fragment.getGlobalHelper().playAudio(this.fragment.requireContext(), audioPath, this.fragment.onDone);
            }
        }
    }
}
