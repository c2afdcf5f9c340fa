/*
 * An Action that closes one QuestionFragment by popping the back stack of the fragment's parent
 * FragmentManager.
 */
package app.layout;

import com.tortator.heyenglish.view.fragment.question.QuestionFragment;

import callbacks.Action;

/**
 * Runs after a press on a QuestionFragment's button (view.widget.ActionClickListener): closes the
 * question page, taking it off its host's back stack. Nothing in the tree sets that listener yet.
 */
public final class QuestionAction implements Action {
    public final QuestionFragment fragment;

    public QuestionAction(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        // getParentFragmentManager throws if the fragment is no longer attached, and popBackStack
        // only queues the pop, so the page goes after execute returns.
        fragment.getParentFragmentManager().popBackStack();
    }
}
