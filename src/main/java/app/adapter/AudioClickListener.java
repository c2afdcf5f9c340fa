/*
 * Handles a tap on a QuestionAdapter row. While the adapter allows clicks, it plays the row's
 * audio, makes the row unclickable and reports the tap through the adapter's callback. The model,
 * holder and position are captured by QuestionAdapter.onBindViewHolder, and each tap reads the
 * adapter's current state.
 */
package app.adapter;

import text.StringBuilders;
import android.view.View;

import com.tortator.heyenglish.model.unit.CommonModel;

import app.data.GlobalHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AudioClickListener implements View.OnClickListener {
    public final QuestionAdapter adapter;
    public final CommonModel model;
    public final QuestionAdapter.QuestionViewHolder holder;
    public final int position;


    public AudioClickListener(QuestionAdapter qAdapter, CommonModel commonModel, QuestionAdapter.QuestionViewHolder questionViewHolder, int i) {
        this.adapter = qAdapter;
        this.model = commonModel;
        this.holder = questionViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View it) {

        QuestionAdapter qAdapter = this.adapter;
        CommonModel commonModel = this.model;
        QuestionAdapter.QuestionViewHolder questionViewHolder = this.holder;
        int i = this.position;
        Intrinsics.checkNotNullParameter(qAdapter, "this$0");
        Intrinsics.checkNotNullParameter(commonModel, "$model");
        Intrinsics.checkNotNullParameter(questionViewHolder, "$holder");
        // When the adapter's clickable flag is false, the tap does nothing: no audio, no state
        // change, no callback.
        if (qAdapter.clickable) {
            // The file name comes from the model's text, so "cat" gives "assets/audios/cat.mp3".
            // That path is then resolved together with the adapter's question id.
            String audioPath = StringBuilders.start("assets/audios/").append(commonModel.getTxt()).append(".mp3").toString();
            String resolvedPath = new GlobalHelper().resolvePath(qAdapter.context, qAdapter.questionId, audioPath);

            new GlobalHelper().playAudio(qAdapter.context, resolvedPath, null);
            // Block further clicks until the item is reset
            questionViewHolder.itemView.setClickable(false);
            // The callback runs only after playback has started and the row has been disabled. It
            // receives the bound position and the holder itself.
            qAdapter.callback.onQuestionClick(i, questionViewHolder, null, 1);
        }
    }
}
