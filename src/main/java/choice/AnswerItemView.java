package choice;

import android.content.Context;

import com.tortator.heyenglish.model.practice.HangeulChooseObject;

import app.callback.ChoiceCallback;

/** answers.AnswerItemView under the name its caller imports. */
public class AnswerItemView extends answers.AnswerItemView {
    public AnswerItemView(Context context, HangeulChooseObject hangeul, String questionId, boolean chosen, ChoiceCallback onChoose) {
        super(context, hangeul, questionId, chosen, onChoose);
    }
}
