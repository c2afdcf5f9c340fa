/*
 * Binds lesson words into rows and rebuilds every row's listeners on each bind. Each listener
 * captures the adapter, the word, the position and sometimes the holder. Which row is open is
 * shared adapter state: expanded together with expandedPosition, read on every bind, so callers
 * change them and then rebind. Speaking and opening the word go out through the public callback
 * fields, which the owner sets.
 */
package ui.theory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.theory.TheoryWordLessonObject;

import java.util.List;

import databinding.ItemTheoryWordBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The vocabulary list of a theory lesson: each row shows a word and its meaning, and its first
 * example when expanded. The speaker buttons and a tap on the word say it, the arrow expands the
 * row, and a tap on the row opens the word (its detail JSON goes to onWordDetailClick).
 */
public final class TheoryAdapter extends RecyclerView.Adapter<TheoryAdapter.TheoryViewHolder> {
    /**
     * Held as given; the row count and every bind read it directly.
     */
    public final List<TheoryWordLessonObject.TheorizeObject.Word> words;
    public WordSpeakCallback wordSpeakListener;
    public ExampleSpeakCallback exampleSpeakListener;
    public Function2<String, String, Unit> onWordDetailClick;
    /**
     * With expandedPosition at -1, no position matches, so no row is open until a valid index is
     * set.
     */
    public boolean expanded;
    public int expandedPosition = -1;

    public TheoryAdapter(List<TheoryWordLessonObject.TheorizeObject.Word> words) {
        this.words = words;
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public TheoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TheoryViewHolder(ItemTheoryWordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(TheoryViewHolder holder, int position) {
        TheoryWordLessonObject.TheorizeObject.Word word = words.get(position);
        ItemTheoryWordBinding binding = holder.binding;
        List<TheoryWordLessonObject.TheorizeObject.Word.Result> results = word.getResults();
        // A word with a null or empty result list has no example, so its row can never open.
        boolean hasExample = results != null && !results.isEmpty();
        // All three must hold: with expanded true and expandedPosition 3, row 3 opens if it has an
        // example, while row 4 stays closed.
        boolean open = hasExample && expanded && expandedPosition == position;
        binding.textWord.setText(word.getWord());
        binding.textMean.setText(word.getMean());
        // INVISIBLE still takes the arrow's space in the layout, unlike the example block below,
        // which GONE removes.
        binding.buttonExpand.setVisibility(hasExample ? View.VISIBLE : View.INVISIBLE);
        binding.buttonExpand.setImageResource(open ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
        binding.layoutExample.setVisibility(open ? View.VISIBLE : View.GONE);
        // Only the first result is shown; without one the texts are not touched, so a recycled row
        // may keep an earlier word's example while its block is hidden.
        if (hasExample) {
            binding.textExample.setText(results.get(0).getContent());
            binding.textExampleMean.setText(results.get(0).getMean());
        }
        // A rebind after speaking sets the speakers back from audio_anim.
        binding.buttonSpeakWord.setBackgroundResource(R.drawable.ic_speaker);
        binding.buttonSpeakExample.setBackgroundResource(R.drawable.ic_speaker);

        // New listeners on every bind replace the previous ones, so each captures this row's
        // current position and word.
        binding.root.setOnClickListener(new AnimatedClickListener(this, position));
        binding.textWord.setOnClickListener(new PlayWordAltClickListener(this, word, position, holder));
        binding.buttonSpeakWord.setOnClickListener(new PlayWordClickListener(holder, this, word, position));
        binding.buttonExpand.setOnClickListener(new ToggleClickListener(hasExample, this, position));
        binding.buttonSpeakExample.setOnClickListener(new PlayResultClickListener(this, hasExample, word, holder, position));
    }

    /** Says an example sentence of the row at position (mode 1: from its speaker button). */
    public interface ExampleSpeakCallback {
        void onSpeak(String text, int position, int mode, TheoryViewHolder holder);
    }

    public static final class TheoryViewHolder extends RecyclerView.ViewHolder {
        public final ItemTheoryWordBinding binding;

        public TheoryViewHolder(ItemTheoryWordBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
