/*
 * On click, goes through the fragment's choiceViews list and calls reset on each tile. onClick
 * does not branch on type.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import answers.AnswerItemView;
import app.lesson.ui.Question15AnswerFragment;

/**
 * Type 2, Question15AnswerFragment's show card: every letter tile drops its marking and shows
 * plain again.
 */
public final class ShowClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int type;

    public ShowClickListener(Fragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // The fragment must be a Question15AnswerFragment or the cast throws. An empty choiceViews
        // list makes the click do nothing.
        for (AnswerItemView tile : ((Question15AnswerFragment) fragment).choiceViews) {
            tile.reset();
        }
    }
}
