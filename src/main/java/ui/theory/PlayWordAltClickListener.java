/*
 * Click handler that asks the adapter's word speak callback, when one is set, to speak the bound
 * word with code 2, the row position and the holder. Unlike PlayWordClickListener, it leaves the
 * button background unchanged.
 */
package ui.theory;

import android.view.View;

import com.tortator.heyenglish.model.theory.TheoryWordLessonObject;

// Play audio
public final class PlayWordAltClickListener implements View.OnClickListener {

    public final TheoryAdapter adapter;
    public final TheoryWordLessonObject.TheorizeObject.Word word;
    public final int position;
    public final TheoryAdapter.TheoryViewHolder holder;

    public PlayWordAltClickListener(
            final TheoryAdapter adapter,
            final TheoryWordLessonObject.TheorizeObject.Word word,
            final int position,
            final TheoryAdapter.TheoryViewHolder holder
    ) {
        this.adapter = adapter;
        this.word = word;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View v) {
        // The callback is read at click time, so one set after binding still applies.
        WordSpeakCallback callback = adapter.wordSpeakListener;
        if (callback != null) {
            callback.onSpeak(word, position, 2, holder);
        }
    }
}
