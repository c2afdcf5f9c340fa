package app.layout;

import android.content.Context;
import android.view.View;

/**
 * QuestionView's question card (type 0) and speaker button (type 1): plays the question's audio.
 */
public final class ImageClickListener implements View.OnClickListener {
    private final QuestionView view;
    private final Context context;
    private final int type;

    public ImageClickListener(QuestionView view, Context context, int type) {
        this.view = view;
        this.context = context;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        QuestionView.playQuestionAudio(view, context, v);
    }
}
