/*
 * A PageFragment subclass that adds only a list of AnswerItemView tiles, which starts empty.
 */
package app.lesson.ui;

import answers.AnswerItemView;

import java.util.ArrayList;
import java.util.List;

/** A lesson page of answer tiles. */
public final class BookmarkFragment extends PageFragment {
    public final List<AnswerItemView> answerItems = new ArrayList<>();
}
