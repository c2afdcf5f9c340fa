/*
 * Click handler for the word speak button: it switches the button background to the audio
 * animation, then passes the word, row position, code 1 and holder to the adapter's word speak
 * callback when one is set.
 */
package ui.theory;

import android.view.View;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.theory.TheoryWordLessonObject;

// Play word
public final class PlayWordClickListener implements View.OnClickListener {

    public final TheoryAdapter.TheoryViewHolder holder;
    public final TheoryAdapter adapter;
    public final TheoryWordLessonObject.TheorizeObject.Word word;
    public final int position;

    public PlayWordClickListener(
            final TheoryAdapter.TheoryViewHolder holder,
            final TheoryAdapter adapter,
            final TheoryWordLessonObject.TheorizeObject.Word word,
            final int position
    ) {
        this.holder = holder;
        this.adapter = adapter;
        this.word = word;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        // This runs before the null check, so the background changes even when no callback is set.
        holder.binding.buttonSpeakWord.setBackgroundResource(R.drawable.audio_anim);
        WordSpeakCallback callback = adapter.wordSpeakListener;
        if (callback != null) {
            callback.onSpeak(word, position, 1, holder);
        }
    }
}
