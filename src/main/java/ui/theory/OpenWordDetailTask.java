/*
 * Looks the word up by its bound position only when execute runs, after the animation, so the list
 * must still hold that position then.
 */
package ui.theory;

import callbacks.Action;

/**
 * Runs after the click animation on a vocabulary row: opens the row's word, passing its detail to
 * the adapter's onWordDetailClick through WordDetailTask.
 */
public final class OpenWordDetailTask implements Action {
    public final TheoryAdapter adapter;
    public final int position;

    public OpenWordDetailTask(TheoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void execute() {
        new WordDetailTask(adapter.words.get(position), adapter).execute();
    }
}
