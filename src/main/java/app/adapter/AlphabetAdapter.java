/*
 * Shows alphabet entries in a RecyclerView, each entry holding an uppercase and a lowercase form
 * separated by a space. onCreateViewHolder inflates a row, and the holder binds the row's two text
 * views. onBindViewHolder fills the text and colours the row from a per-position value kept in
 * AppPreferences. It also attaches an AlphabetClickListener that hands the position to
 * onCharacterClick. The list, the preferences and the callback are set once at construction and
 * shared by every row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.heyenglish.R;

import bindings.AlphabetItemBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import text.StringSearch;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import app.data.AppPreferences;

public final class AlphabetAdapter extends RecyclerView.Adapter<AlphabetAdapter.AlphabetViewHolder> {
    public final Context context;
    public final List<String> items;
    /**
     * Receives the adapter position of a tapped row, through AlphabetClickListener.
     */
    public final Function1<Integer, Unit> onCharacterClick;
    public final AppPreferences preferenceHelper;


    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public void onBindViewHolder(AlphabetViewHolder itemViewHolder, int position) {
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        // Each item is split at the space, and parts 0 and 1 become the uppercase and lowercase
        // text, so "A a" shows "A" and "a". An item yielding fewer than two parts makes get(1)
        // throw.
        List<String> parts = CollectionsKt.toMutableList(StringSearch.split(items.get(position),
                new String[]{" "}, false, 0, 6));
        itemViewHolder.binding.tvUppercaseCharacters.setText(parts.get(0));
        itemViewHolder.binding.tvLowercaseCharacters.setText(parts.get(1));

        // Colours depend on the stored state of the character
        switch (preferenceHelper.getCharacterMemoried(position)) {
            // Value 0 gives coloured text on bg_black_4, value 1 gives white text on bg_yellow_4,
            // and any other value gives white text on bg_fill_primary_4. Each case sets both text
            // colours and the background, so a reused holder keeps nothing from its previous row.
            case 0:
                itemViewHolder.binding.tvUppercaseCharacters.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                itemViewHolder.binding.tvLowercaseCharacters.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                itemViewHolder.binding.root.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_black_4));

                break;
            case 1:
                itemViewHolder.binding.root.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_yellow_4));
                itemViewHolder.binding.tvLowercaseCharacters.setTextColor(ContextCompat.getColor(context, R.color.white));
                itemViewHolder.binding.tvUppercaseCharacters.setTextColor(ContextCompat.getColor(context, R.color.white));

                break;
            default:
                itemViewHolder.binding.root.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_fill_primary_4));
                itemViewHolder.binding.tvLowercaseCharacters.setTextColor(ContextCompat.getColor(context, R.color.white));
                itemViewHolder.binding.tvUppercaseCharacters.setTextColor(ContextCompat.getColor(context, R.color.white));

                break;
        }
        // A new listener is made on every bind so it captures the position bound now. A recycled
        // holder's old listener is replaced.
        itemViewHolder.binding.root.setOnClickListener(new AlphabetClickListener(this, position));
    }

    public static final class AlphabetViewHolder extends RecyclerView.ViewHolder {

        public final AlphabetItemBinding binding;

        /**
         * Looks up the children in order, and id tracks the last one tried, so the thrown message
         * names the first view that is missing. The root is cast to LinearLayout, so a layout with
         * another root type fails with a ClassCastException instead.
         */
        public AlphabetViewHolder(View item) {
            super(item);
            int id = R.id.tv_lowercase_characters;
            TextView lowercase = (TextView) ViewBindings.findChildViewById(item, R.id.tv_lowercase_characters);
            if (lowercase != null) {
                id = R.id.tv_uppercase_characters;
                TextView uppercase = (TextView) ViewBindings.findChildViewById(item, R.id.tv_uppercase_characters);
                if (uppercase != null) {
                    this.binding = new AlphabetItemBinding((LinearLayout) item, lowercase, uppercase);
                    return;
                }
            }
            String resourceName = item.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }


    @Override
    public AlphabetViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the adapter's stored context rather than the parent's, and without
        // attaching, because RecyclerView attaches rows itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_alphabet_characters, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…haracters, parent, false)");
        return new AlphabetViewHolder(inflate);
    }


    /**
     * Only the callback and the preferences are null-checked. Context and data are stored as
     * given, and data is read on every count and bind.
     */
    public AlphabetAdapter(Context context, List<String> data, Function1<? super Integer, Unit> isClickCharacter, AppPreferences preferenceHelper) {
        Intrinsics.checkNotNullParameter(isClickCharacter, "isClickCharacter");
        Intrinsics.checkNotNullParameter(preferenceHelper, "preferenceHelper");
        this.context = context;
        this.items = data;
        this.onCharacterClick = (Function1<Integer, Unit>) isClickCharacter;
        this.preferenceHelper = preferenceHelper;
    }
}
