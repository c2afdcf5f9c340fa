/*
 * Click listener for a Question15AnswerFragment check card. It builds an ExplainCallbackHolder
 * from the fragment's listener, audioPath and resetSpeakerListener and runs the holder's
 * clickAction straight away. It then passes an ExplainParseTask to AnimationHelper.animateClick,
 * which runs the task after the press animation.
 */
package app.lesson.ui;

import android.view.View;

import com.tortator.heyenglish.model.unit.LessonJSONObject;

import app.data.AnimationHelper;

/**
 * Type 0, Question15AnswerFragment's check card, as MultiClickListener type 1: the speaker stops
 * at once, then after the press animation the parsed explanation goes to the page's listener with
 * its audio path.
 */
public final class CardClickListener implements View.OnClickListener {
    public final Question15AnswerFragment fragment;
    public final LessonJSONObject.Content content;
    public final int type;

    public CardClickListener(Question15AnswerFragment fragment, LessonJSONObject.Content content, int type) {
        this.fragment = fragment;
        this.content = content;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // The holder is built on each click, so the listener and audioPath the fragment holds at
        // that moment are the ones used.
        ExplainCallbackHolder holder = new ExplainCallbackHolder(fragment.listener, fragment.audioPath, fragment.resetSpeakerListener);
        holder.clickAction.execute();
        AnimationHelper.animateClick(view, new ExplainParseTask(content, holder), 0.96f);
    }
}
