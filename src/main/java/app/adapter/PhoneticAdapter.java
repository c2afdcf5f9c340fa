/*
 * Shows word entries in a RecyclerView, each a string holding a word and an example separated by
 * "-", rendered as HTML. The example is split again at "[", so a bracketed section moves to its
 * own line. The holder builds its binding from a progress bar and two text views. Each bind
 * attaches a PhoneticClickListener that reports the displayed example and the position through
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

import bindings.PhoneticItemBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import androidx.core.text.HtmlCompat;
import kotlin.jvm.internal.Intrinsics;
import text.StringSearch;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class PhoneticAdapter extends RecyclerView.Adapter<PhoneticAdapter.PhoneticViewHolder> {
    public final Context context;
    public final List<String> items;
    /**
     * Receives the example text as displayed, including any line break added during bind, and the
     * row position.
     */
    public final Function2<String, Integer, Unit> onWordClick;


    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public void onBindViewHolder(PhoneticViewHolder itemViewHolder, int position) {
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        // Only parts 0 and 1 are read, so an item yielding fewer than two parts makes get(1)
        // throw.
        List<String> parts = CollectionsKt.toMutableList(StringSearch.split(this.items.get(position), new String[]{"-"}, false, 0, 6));
        itemViewHolder.binding.tvWord.setText(HtmlCompat.fromHtml(parts.get(0), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // The example part is shown with its "[...]" section, if it has one, on a new line
        List<String> exampleParts = CollectionsKt.toMutableList(StringSearch.split(parts.get(1), new String[]{"["}, false, 0, 6));
        // A single piece is shown unchanged. With two or more, the "[" removed by the split is put
        // back after a "<br>", so "cat [kæt]" renders as "cat " and then "[kæt]" on the next line.
        // Pieces after the second are not used.
        itemViewHolder.binding.tvExample.setText(HtmlCompat.fromHtml(exampleParts.size() > 1 ? exampleParts.get(0) + "<br>[" + exampleParts.get(1) : exampleParts.get(0), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // The listener is replaced on every bind, so it carries the current binding and the
        // position bound now.
        itemViewHolder.binding.root.setOnClickListener(new PhoneticClickListener(this, itemViewHolder.binding, position));
    }

    /**
     * An inner class, so each holder references its adapter. id follows the lookups, so the
     * exception names the first missing child.
     */
    public final class PhoneticViewHolder extends RecyclerView.ViewHolder {

        public final PhoneticItemBinding binding;

        public PhoneticViewHolder(View item) {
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
                        this.binding = new PhoneticItemBinding((LinearLayout) item, progressBar, exampleView, wordView);
                        return;
                    }
                }
            }
            String resourceName = item.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }


    @Override
    public PhoneticAdapter.PhoneticViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with the adapter's context and not attached, since RecyclerView attaches rows
        // itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_phonetic_symboys, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…c_symboys, parent, false)");
        return new PhoneticViewHolder(inflate);
    }


    /**
     * Both listWords and the callback are null-checked. Context is stored without a check.
     */
    public PhoneticAdapter(Context context, List<String> listWords, Function2<? super String, ? super Integer, Unit> wordClickCallback) {
        Intrinsics.checkNotNullParameter(listWords, "listWords");
        Intrinsics.checkNotNullParameter(wordClickCallback, "wordClickCallback");
        this.context = context;
        this.items = listWords;
        this.onWordClick = (Function2<String, Integer, Unit>) wordClickCallback;
    }
}
