/*
 * Restores a choice card after a wrong pick. The card gets a rounded background in the night or
 * day colour, and picking is turned back on through both the card's clickable flag and the
 * holder's enabled flag.
 */
package app.layout;

import android.content.Context;

import app.adapter.ChoiceAdapter;
import ui.DrawableHelper;

/**
 * Runs 0.5 s after a wrong answer of a Question30View was picked: the card gets its plain
 * background back and can be picked again.
 */
public final class AnswerResetTask implements Runnable {
    private final ChoiceAdapter.ChoiceViewHolder holder;
    private final Question30View view;
    private final Context context;

    public AnswerResetTask(ChoiceAdapter.ChoiceViewHolder holder, Question30View view, Context context) {
        this.holder = holder;
        this.view = view;
        this.context = context;
    }

    @Override
    public void run() {
        // Night mode is read when the task runs, not when it was posted, so a switch during the
        // delay still shows.
        boolean night = Question30View.preferenceHelperOf(view).isNightMode();
        holder.cardView.setBackground(DrawableHelper.createRoundedDrawable(context,
                night ? com.tortator.heyenglish.R.color.colorBackgroundChild_Night : android.R.color.white, 20f));
        holder.cardView.setClickable(true);
        holder.enabled = true;
    }
}
