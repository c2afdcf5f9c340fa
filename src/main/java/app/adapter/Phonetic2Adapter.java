/*
 * Shows word entries in a RecyclerView, each a string holding a word and an example separated by
 * "-". Both parts are rendered as HTML in two text views. The holder builds its binding from three
 * required children: a progress bar and the two text views. onBindViewHolder fills the text and
 * attaches a Phonetic2ClickListener, which reports the shown example text and the position through
 * onWordClick.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.heyenglish.R;

import bindings.Phonetic2ItemBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import androidx.core.text.HtmlCompat;
import kotlin.jvm.internal.Intrinsics;
import text.StringSearch;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class Phonetic2Adapter extends RecyclerView.Adapter<Phonetic2Adapter.Phonetic2ViewHolder> {
    public final Context context;
    public final List<String> items;
    /**
     * Receives the example text as displayed, after HTML rendering, together with the row
     * position.
     */
    public final Function2<String, Integer, Unit> onWordClick;


    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public void onBindViewHolder(Phonetic2ViewHolder itemViewHolder, int position) {
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        // Parts 0 and 1 are used, so "cat-a cat" shows the word "cat" and the example "a cat". An
        // item yielding fewer than two parts makes get(1) throw.
        List<String> parts = CollectionsKt.toMutableList(StringSearch.split(this.items.get(position), new String[]{"-"}, false, 0, 6));
        // Compact HTML mode lets items carry markup such as bold tags. Text without tags shows
        // unchanged.
        itemViewHolder.binding.tvWord.setText(HtmlCompat.fromHtml(parts.get(0), HtmlCompat.FROM_HTML_MODE_COMPACT));
        itemViewHolder.binding.tvExample.setText(HtmlCompat.fromHtml(parts.get(1), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // The listener keeps the binding, so at tap time it reads whatever the example view shows
        // then.
        itemViewHolder.binding.root.setOnClickListener(new Phonetic2ClickListener(this, itemViewHolder.binding, position));
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter. Children are
     * looked up in the order progress bar, example, word, and id names the first one missing in
     * the thrown message.
     */
    public final class Phonetic2ViewHolder extends RecyclerView.ViewHolder {

        public final Phonetic2ItemBinding binding;

        public Phonetic2ViewHolder(View item) {
            super(item);
            int id = R.id.pb_progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(item, R.id.pb_progress);
            if (progressBar != null) {
                id = R.id.tv_example;
                TextView exampleView = (TextView) ViewBindings.findChildViewById(item, R.id.tv_example);
                if (exampleView != null) {
                    id = R.id.tv_word;
                    TextView wordView = (TextView) ViewBindings.findChildViewById(item, R.id.tv_word);
                    if (wordView != null) {
                        this.binding = new Phonetic2ItemBinding((LinearLayout) item, progressBar, exampleView, wordView);
                        return;
                    }
                }
            }
            String resourceName = item.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }


    @Override
    public Phonetic2Adapter.Phonetic2ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with the adapter's context and not attached; RecyclerView attaches the row when
        // it lays it out.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_phonetic_symboys2, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…_symboys2, parent, false)");
        return new Phonetic2ViewHolder(inflate);
    }


    /**
     * Only the callback is null-checked. listWords is stored as given and read on every count and
     * bind.
     */
    public Phonetic2Adapter(Context context, List<String> listWords, Function2<? super String, ? super Integer, Unit> wordClickCallback) {
        Intrinsics.checkNotNullParameter(wordClickCallback, "wordClickCallback");
        this.context = context;
        this.items = listWords;
        this.onWordClick = (Function2<String, Integer, Unit>) wordClickCallback;
    }
}
