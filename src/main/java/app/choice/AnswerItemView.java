package app.choice;

import android.content.Context;

import com.tortator.heyenglish.model.practice.HangeulChooseObject;

import app.callback.ChoiceCallback;

/** answers.AnswerItemView under the name its caller imports. */
public class AnswerItemView extends answers.AnswerItemView {
    public AnswerItemView(Context context, HangeulChooseObject hangeul, String questionId, boolean chosen, ChoiceCallback onChoose) {
        super(context, hangeul, questionId, chosen, onChoose);
    }

    /** Shows the tile again under the current display settings (as an option of a test-out question). */
    public void updateDisplayMode() {
        update();
    }
}
