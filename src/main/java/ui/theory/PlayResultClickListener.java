/*
 * Click handler for a word's example speak button. When it was built enabled and the adapter's
 * example speak callback is set, it reads the content of the word's first result. If that content
 * is non-empty, it switches the button to the audio animation and passes the content, position,
 * code 1 and holder to the callback.
 */
package ui.theory;

import android.view.View;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.theory.TheoryWordLessonObject;

import java.util.List;

// Play result
public final class PlayResultClickListener implements View.OnClickListener {

    public final TheoryAdapter adapter;
    public final boolean enabled;
    public final TheoryWordLessonObject.TheorizeObject.Word word;

    public final TheoryAdapter.TheoryViewHolder holder;
    public final int position;

    public PlayResultClickListener(final TheoryAdapter adapter, final boolean enabled, final TheoryWordLessonObject.TheorizeObject.Word word, final TheoryAdapter.TheoryViewHolder holder, final int position) {
        this.adapter = adapter;
        this.enabled = enabled;
        this.word = word;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(final View it) {
        if (adapter.exampleSpeakListener != null && enabled) {
            TheoryWordLessonObject.TheorizeObject.Word.Result result;

            final List<TheoryWordLessonObject.TheorizeObject.Word.Result> results;
            if (word != null) {
                results = word.getResults();
            } else {
                results = null;
            }

            if (results != null) {
                // Only the first result is used, so a non-null list must hold at least one entry.
                result = results.get(0);
            } else {
                result = null;
            }

            String content;

            if (result != null) {
                content = result.getContent();
            } else {
                content = null;
            }

            // A null word, list, result or content, or empty content, skips both the background
            // change and the callback.
            if (!(content == null || content.length() == 0)) {
                holder.binding.buttonSpeakExample.setBackgroundResource(R.drawable.audio_anim);
                adapter.exampleSpeakListener.onSpeak(result.getContent(), position, 1, holder);
            }
        }
    }
}
