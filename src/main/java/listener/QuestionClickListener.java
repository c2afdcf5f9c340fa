/*
 * Boxed id, so implementations must check for null before using it.
 */
package listener;

/** A question of the answer list was tapped; id is the question's id (null for none). */
public interface QuestionClickListener {
    void onQuestionClick(Integer id);
}
