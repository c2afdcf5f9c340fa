/*
 * Inflates view_result_item into itself as a vertical row and keeps its three text views in a
 * Binding, so setupData fills them without repeated lookups.
 */
package ui.theory;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.theory.TheoryWordLessonObject;

/**
 * One example row on the back of a flash card: the sentence and its meaning. The extra line stays
 * empty.
 */
public final class ResultItemView extends LinearLayout {
    public final Binding binding;

    public ResultItemView(Context context) {
        super(context);
        // The orientation applies to the children that the inflate call below attaches to this
        // view.
        setOrientation(VERTICAL);
        // With attachToRoot true, the layout's views are added to this view directly; the
        // findViewById calls on the next line depend on that.
        LayoutInflater.from(context).inflate(R.layout.view_result_item, this, true);
        binding = new Binding(findViewById(R.id.text_content), findViewById(R.id.text_result_mean), findViewById(R.id.text_extra));
    }

    /**
     * Only content and mean are written; calling it again on a reused row overwrites both.
     */
    public final void setupData(TheoryWordLessonObject.TheorizeObject.Word.Result result) {
        binding.textContent.setText(result.getContent());
        binding.textMean.setText(result.getMean());
    }

    /** The views of view_result_item. */
    public static final class Binding {
        public final TextView textContent;
        public final TextView textMean;
        public final TextView textExtra;

        public Binding(TextView textContent, TextView textMean, TextView textExtra) {
            this.textContent = textContent;
            this.textMean = textMean;
            this.textExtra = textExtra;
        }
    }
}
