/*
 * Supplies a page of answer tiles with no layout of its own, so it shows PageFragment's empty
 * frame. Its three lists are kept for outside code to fill and run; this class never reads them.
 */
package app.lesson.ui;

import answers.AnswerItemView;
import items.TextSizeListener;

import java.util.ArrayList;
import java.util.List;

/** A lesson page of answer tiles with per-item refresh hooks. */
public final class ToolbarFragment extends PageFragment {
    public final List<TextSizeListener> textSizeListeners = new ArrayList<>();
    public final List<AnswerItemView> answerItems = new ArrayList<>();
    public final List<TextSizeListener> resizeCallbacks = new ArrayList<>();
}
