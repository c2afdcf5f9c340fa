/*
 * Builds the learner's answer from the chips placed on QuestionView and compares it with the
 * expected answer, then reports to the view's listener. Each placed chip is looked up by id in
 * answerChooseList to get its text, so the answer follows the order the chips were placed in, not
 * the order of the list.
 */
package app.layout;

import android.view.View;

import com.tortator.heyenglish.model.practice.HangeulChooseObject;
import com.tortator.heyenglish.model.unit.LessonJSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import items.ChooseItemView;

/**
 * QuestionView's check button (type 0). The chips placed in the answer row, in their order, are the
 * answer; it is right when it reads as corectAnswer[0], or as the answers in their given order
 * where there is none (tags, spaces and case aside). The result goes to the question listener.
 */
public final class CheckAnswerClickListener implements View.OnClickListener {
    private final QuestionView view;
    private final int type;

    public CheckAnswerClickListener(QuestionView view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        LessonJSONObject.Content content = view.questionObject;
        // Nothing is checked before a chip is placed.
        if (view.chosenViews.isEmpty() || content == null || view.questionListener == null) {
            return;
        }
        StringBuilder answer = new StringBuilder();
        // A chip whose id matches no item adds nothing, and an id that appears twice in
        // answerChooseList adds its text twice. For example, chips placed as "b" then "a" give "b
        // a ".
        for (ChooseItemView chip : view.chosenViews) {
            for (HangeulChooseObject item : view.answerChooseList) {
                if (Objects.equals(item.getId(), chip.getIdItem())) {
                    answer.append(item.getHangeul()).append(' ');
                }
            }
        }
        // Only the first corectAnswer entry counts. When both lists are missing, the expected text
        // is empty and any answer with letters is wrong.
        List<String> right = content.getCorectAnswer() != null && !content.getCorectAnswer().isEmpty()
                ? content.getCorectAnswer().subList(0, 1) : content.getAnswer() != null ? content.getAnswer() : new ArrayList<>();
        // Comparing without whitespace makes "ab c" equal to "a bc", so it does not matter how the
        // text is split into chips. The trailing space added above is dropped the same way.
        boolean correct = plain(answer.toString()).equalsIgnoreCase(plain(String.join(" ", right)));
        view.questionListener.onQuestionAnswered(correct, text(content.getTextQuestion()), text(content.getRomajaQuestion()),
                text(content.getMeanQuestion()), view.audioPath, false, "");
    }

    private static String text(String value) {
        return value == null ? "" : value.replaceAll("<.*?>", "");
    }

    private static String plain(String value) {
        // \s removes every whitespace character, not only plain spaces.
        return text(value).replaceAll("\\s", "");
    }
}
