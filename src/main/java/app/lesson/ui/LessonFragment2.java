/*
 * A PageFragment built from ExplainTextView that holds state other classes read and write.
 * LessonLineSpacingListener sets lineSpacing and calls applyLineSpacing, while
 * ContentExplainAction reads explainCallback, audioPath and action.
 */
package app.lesson.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.ExplainTextView;
import callback.ExplainCallback;
import callbacks.Action;

/**
 * A lesson page with a wrapping row; LessonLineSpacingListener stores one row's height less 10dp
 * in lineSpacing after a layout. A tap on its content (ContentClickListener) runs action, then
 * reports the content's explanation to explainCallback with audioPath (ContentExplainAction).
 */
public final class LessonFragment2 extends PageFragment {
    public ExplainTextView textView;
    public int lineSpacing;
    /**
     * Starts as a no-op rather than null.
     */
    public Action action = new Action() {
        @Override
        public void execute() {
        }
    };
    public ExplainCallback explainCallback;
    public String audioPath = "";

    /**
     * Simply reports isActive; LessonLineSpacingListener waits for this before measuring.
     */
    public boolean isReady() {
        return isActive();
    }

    public void applyLineSpacing() {
        // Only requests a new layout of lineView; lineSpacing is not passed in here.
        textView.lineView.requestLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        textView = ExplainTextView.inflate(inflater, container);
        return textView.root;
    }
}
