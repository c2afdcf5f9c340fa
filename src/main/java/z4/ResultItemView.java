package z4;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.tortator.heyenglish.model.theory.TheoryWordLessonObject;

import databinding.ItemResultViewBinding;

/** One example row of a word's flash card: the example, its meaning, and an extra line (empty). */
public final class ResultItemView extends FrameLayout {
    public final ItemResultViewBinding binding;

    public ResultItemView(Context context) {
        super(context);
        binding = ItemResultViewBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setupData(TheoryWordLessonObject.TheorizeObject.Word.Result result) {
        binding.textContent.setText(result.getContent());
        binding.textMean.setText(result.getMean());
    }
}
