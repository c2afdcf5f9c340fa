/*
 * All five parameters are boxed Integers, so callers may pass null and implementations must check
 * before unboxing.
 */
package listener;

/**
 * An answer was picked on an exam question page: the indexes of its skill, part, question and
 * content, and the answer (1-based; 0 or null is no answer).
 */
public interface AnswerChangeListener {
    void onAnswerChange(Integer indexSkill, Integer indexPart, Integer indexQuestion, Integer indexContent, Integer answer);
}
