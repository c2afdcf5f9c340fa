/*
 * On click, resolves the question's audio to a playable path through the global helper and plays
 * it at a speed taken from the audio setting. resetSpeakerListener is handed to the player so the
 * icon can be reset when playback stops.
 */
package listeners;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.lesson.ui.Question15AnswerFragment;

/**
 * Type 3, Question15AnswerFragment's speaker: the question audio plays (the downloaded copy when
 * there is one) at the speed of the audio setting, 0.75, 1.0 or 1.2, while the icon animates until
 * playback ends.
 */
public final class SpeakerClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int type;

    public SpeakerClickListener(Fragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        Question15AnswerFragment page = (Question15AnswerFragment) fragment;
        // Nothing plays when the question has no audio path or when resolvePath returns an empty
        // path.
        if (page.audioPath.length() > 0) {
            Context context = page.requireContext();
            String path = page.getGlobalHelper().resolvePath(context, page.itemId, page.audioPath);
            if (path.length() > 0) {
                // The icon state is set to 0 only when speakerIndex is -1; otherwise it is left as
                // it is.
                if (page.speakerIndex == -1) {
                    page.updateSpeakerIcon(0);
                }
                // A remainder of 0 gives 0.75 + 0 = 0.75 and 1 gives 1.0. A remainder of 2 takes
                // the fixed 1.2 instead of the 1.25 the formula would give. A setting of 4 gives 4
                // % 3 = 1, so 1.0.
                int speed = page.getPreferenceHelper().getAudioChange() % 3;
                page.getGlobalHelper().playAudio(context, path, speed != 2 ? 0.75f + speed * 0.25f : 1.2f, page.resetSpeakerListener);
            }
        }
    }
}
