/*
 * Holds a page's exercise titles and the action run on reset. Both are public and can be changed
 * from outside.
 */
package app.layout;

import base.BaseFragment;
import callbacks.Action;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of exercises. A click on it (ClickDispatcher type 1) runs onReset, then lists items in
 * ExerciseDialog when there are any.
 */
public final class ExerciseListFragment extends BaseFragment {
    public final List<String> items = new ArrayList<>();
    /**
     * Defaults to an action that does nothing, so callers can run it without a null check.
     */
    public Action onReset = new Action() {
        @Override
        public void execute() {
        }
    };
}
