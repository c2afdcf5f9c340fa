/*
 * One method receives every row tap, so the position and kind tell the implementer which row was
 * tapped and what happened.
 */
package callbacks;

import app.adapter.QuestionAdapter;

/**
 * A row of a QuestionAdapter was tapped: its position, its holder, an extra value (null from the
 * tap) and a kind (1 for a tap that played the audio).
 */
public interface ItemQuestionCallBack {
    void onQuestionClick(int position, QuestionAdapter.QuestionViewHolder holder, Object extra, int kind);
}
