/*
 * Supplies a page with a text to play and no layout of its own, so it shows PageFragment's empty
 * frame. SepiaPlayAudioTask reads text and lessonId and sets selectedIndex. onDone resets that
 * index when playback ends.
 */
package app.lesson.ui;

import callbacks.Action;

/**
 * A lesson page with a text to play (SepiaPlayAudioTask). selectedIndex is the item shown as
 * playing, -1 when none; onDone ends that when playback is done.
 */
public final class SepiaFragment extends PageFragment {
    /**
     * Empty means SepiaPlayAudioTask plays nothing.
     */
    public String text = "";
    /** The lesson id the text's audio is looked up under. */
    public String lessonId = "";
    /**
     * -1 means nothing is selected.
     */
    public int selectedIndex = -1;
    /**
     * Passed to playAudio, so the selection returns to -1 after playback.
     */
    public final Action onDone = new Action() {
        @Override
        public void execute() {
            selectItem(-1);
        }
    };

    public void selectItem(int index) {
        selectedIndex = index;
    }
}
