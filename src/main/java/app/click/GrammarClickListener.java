/*
 * A click listener that forwards a tap to QuestionView's static grammar dialog.
 */
package app.click;

import android.content.Context;
import android.view.View;

import app.layout.QuestionView;

/**
 * QuestionView's sentence (type 2): opens the grammar of its highlighted part.
 */
public final class GrammarClickListener implements View.OnClickListener {
    private final QuestionView view;
    private final Context context;
    private final int type;

    public GrammarClickListener(QuestionView view, Context context, int type) {
        this.view = view;
        this.context = context;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // Passes the tapped view along with the question view and context; the stored type plays
        // no part here.
        QuestionView.showGrammarDialog(view, context, v);
    }
}
