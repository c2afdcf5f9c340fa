/*
 * RecyclerView adapter that shows phrase strings as flash cards. Each phrase is split on single
 * spaces: the first two tokens, capitalized, form the title, and the third token fills the
 * phonetic line. The speak button reports the bound position to the ChoiceCallback through
 * SpeakClickListener, and PhraseLayoutListener stores the first laid-out card height in
 * measuredHeight.
 */
package ui.theory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.heyenglish.R;

import databinding.ItemFlashCardBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.core.content.ContextCompat;
import app.callback.ChoiceCallback;
import kotlin.text.StringsKt;
import text.StringSearch;

public final class PhraseAdapter extends RecyclerView.Adapter<PhraseAdapter.PhraseViewHolder> {
    public List<String> phrases;
    public final Context context;
    public final ChoiceCallback speakerListener;
    public final boolean nightMode;

    public PhraseAdapter(final Context context, final List<String> phrases, final ChoiceCallback speakerListener, final boolean nightMode) {
        super();
        this.context = context;
        this.phrases = phrases;
        this.speakerListener = speakerListener;
        this.nightMode = nightMode;
    }

    @Override
    public int getItemCount() {
        return phrases.size();
    }

    @Override
    public PhraseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final ItemFlashCardBinding binding = ItemFlashCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PhraseViewHolder(binding);
    }

    /**
     * Card root height in pixels, 0 until PhraseLayoutListener records a laid-out card.
     */
    public int measuredHeight;

    @Override
    public void onBindViewHolder(final PhraseViewHolder holder, final int position) {
        final String word = phrases.get(position);
        ItemFlashCardBinding $this$with = holder.binding;
        // The phrase is split twice, once for each token. For example, "good morning /x/" gives
        // the title "Good morning"; a phrase with fewer than two tokens makes get throw.
        String text = (String) ((ArrayList) kotlin.collections.CollectionsKt.toMutableList(StringSearch.split(word, new String[]{" "}, false, 0, 6))).get(0) + " " + (String) ((ArrayList) kotlin.collections.CollectionsKt.toMutableList(StringSearch.split(word, new String[]{" "}, false, 0, 6))).get(1);
        TextView textView2 = $this$with.textWord;
        Locale locale = Locale.getDefault();
        String formattedText = StringsKt.capitalize(text, locale);
        textView2.setText(formattedText);

        // The third token is required here, so every phrase needs at least three space-separated
        // parts.
        $this$with.textPhonetic.setText((CharSequence) ((ArrayList) kotlin.collections.CollectionsKt.toMutableList(StringSearch.split(word, new String[]{" "}, false, 0, 6))).get(2));
        // The background is picked on each bind from the nightMode flag fixed at construction.
        $this$with.layoutFront.setBackground(nightMode ?
                ContextCompat.getDrawable(this.context, R.drawable.bg_button_white_15_night) :
                ContextCompat.getDrawable(this.context, R.drawable.bg_button_white_15));

        $this$with.buttonSpeak.setOnClickListener(new SpeakClickListener(this, position));

        // A listener is added only while no height is stored, so each bind before the first layout
        // adds another one. A card measured at 0 leaves the value at 0, and later binds try again.
        if (this.measuredHeight == 0)
            holder.binding.root.getViewTreeObserver().addOnGlobalLayoutListener(new PhraseLayoutListener(holder, this));

    }


    public final class PhraseViewHolder extends RecyclerView.ViewHolder {
        public PhraseViewHolder(final ItemFlashCardBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public final ItemFlashCardBinding binding;
    }

}
