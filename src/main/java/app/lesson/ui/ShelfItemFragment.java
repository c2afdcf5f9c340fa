/*
 * Supplies a list page with a sentence to speak and no layout of its own, so it shows
 * PageFragment's empty frame. Outside code reads sentence, lessonId and speedClickCount to play
 * audio and sets selectedIndex. speechCallback resets that index when playback ends.
 */
package app.lesson.ui;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.Action;

/**
 * A lesson page with a list and a sentence to speak (ViewClickListener type 0). selectedIndex is
 * the item shown as speaking, -1 when none; speechCallback ends that when playback is done.
 */
public final class ShelfItemFragment extends PageFragment {
    /**
     * Set by outside code; this class never creates it.
     */
    public RecyclerView.Adapter adapter;
    /**
     * The text whose audio is looked up.
     */
    public String sentence = "";
    /** The lesson id the sentence's audio is looked up under. */
    public String lessonId = "";
    /**
     * -1 means no item is shown as speaking.
     */
    public int selectedIndex = -1;
    /** Taps on the speed button: 0, 1, 2 play at 0.75, 1.0 and 1.2 times (mod 3). */
    public int speedClickCount;
    /**
     * Resets the selection through selectItem, so selectedIndex is -1 once speech ends.
     */
    public final Action speechCallback = new Action() {
        @Override
        public void execute() {
            selectItem(-1);
        }
    };

    public void selectItem(int index) {
        selectedIndex = index;
    }
}
