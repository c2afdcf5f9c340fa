/*
 * Reports a tapped answer card once its press animation ends. It reads the holder's position,
 * answer and item id at run time and calls the holder's listener, doing nothing when there is no
 * listener.
 */
package app.practice.answers;

import callbacks.Action;

/**
 * A tapped answer card, after its press animation: hands its 1-based position, whether it is the
 * correct answer (an unset flag counts as not) and its item id to the adapter's listener.
 */
public final class AnswerSelectAction implements Action {
    public final WordAnswerAdapter.WordViewHolder holder;

    public AnswerSelectAction(WordAnswerAdapter.WordViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void execute() {
        if (holder.listener != null) {
            // The holder's fields are read when execute runs, so a holder rebound in the meantime
            // reports its new values.
            holder.listener.onAnswerSelected(holder.position, holder.answer != null && Boolean.TRUE.equals(holder.answer.isAnswerCorrect()), holder.itemId);
        }
    }
}
