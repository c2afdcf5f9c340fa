/*
 * Receives the word, its row position and the row holder alongside the mode, so the implementer
 * can reach that row's views.
 */
package ui.theory;

import com.tortator.heyenglish.model.theory.TheoryWordLessonObject;

import ui.theory.TheoryAdapter;

/**
 * Says a word of the vocabulary list. Mode 1 comes from the row's speaker button (which then shows
 * audio_anim), mode 2 from a tap on the word itself.
 */
public interface WordSpeakCallback {
    void onSpeak(TheoryWordLessonObject.TheorizeObject.Word word, int position, int mode, TheoryAdapter.TheoryViewHolder holder);
}
