package app.answer;

import android.content.Context;

/** items.ChooseItemView under the name QuestionView imports. */
public class ChooseItemView extends items.ChooseItemView {
    public ChooseItemView(Context context) {
        super(context);
    }
}
