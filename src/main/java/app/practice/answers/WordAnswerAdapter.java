/*
 * Shows a list of word answers as rounded cards in a RecyclerView, each card holding the answer's
 * hangeul text at a size scaled by a font offset from preferences. onCreateViewHolder inflates the
 * item layout and builds its binding. onBindViewHolder fills a WordViewHolder and then picks the
 * card background and text color through checks in a fixed order: the highlight position first,
 * then, only when showAnswers is on, the correct answer, then the item matching selectedItemId,
 * and last a default night or day color. Preferences are created lazily on first use and reused by
 * every later bind. Each holder keeps its answer, id and listener for its click handler.
 */
package app.practice.answers;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import app.util.ColorHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.heyenglish.model.practice.WordAnswerObject;

import databinding.ItemWordAnswerBinding;

import java.util.List;

import app.adapter.TextUtil;
import app.adapter.ViewUtil;

import app.data.AppPreferences;

public final class WordAnswerAdapter extends RecyclerView.Adapter {
    /**
     * When false, the highlight or default styling is final; when true, one of three answer
     * branches in onBindViewHolder overwrites it.
     */
    public boolean showAnswers;
    public final Context context;
    /**
     * May be null, in which case getItemCount reports zero and no bind reaches the non-null
     * assertion.
     */
    public List<WordAnswerObject> items;
    /**
     * Compared with the 1-based holder position, so 0 or less never matches a card.
     */
    public int highlightPosition;
    public AnswerListener listener;
    /**
     * A kotlin Lazy that builds AppPreferences on the first getSettings call, so constructing the
     * adapter does not read preferences.
     */
    public final kotlin.Lazy settings;
    /**
     * Starts at -1; while showAnswers is on, an item that is not correct and whose id equals this
     * value gets the red background.
     */
    public int selectedItemId;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WordViewHolder holder = (WordViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A position past the end leaves the holder as it was instead of letting get throw.
        if (position >= getItemCount()) {
            return;
        }
        // Adapter position 2 becomes 3 here, which matches a highlightPosition of 3.
        holder.position = position + 1;
        List<WordAnswerObject> localItems = this.items;
        Intrinsics.checkNotNull(localItems);
        WordAnswerObject answerItem = localItems.get(position);
        holder.answer = answerItem;
        // A null entry keeps whatever itemId and text a recycled holder already had, since only
        // this branch writes them.
        if (answerItem != null) {
            holder.itemId = answerItem.getIdItem();
            TextView textView = (TextView) holder.binding.tvMean;
            // A font change of 0 gives 17 sp and a change of 2 gives 21 sp, because setTextSize
            // with a float uses sp units.
            textView.setTextSize(17 + getSettings().getFontSizeChange() * 2);
            String hangeul = answerItem.getHangeul();
            // A null hangeul is shown as an empty string.
            if (hangeul == null) {
                hangeul = "";
            }
            textView.setText(hangeul);
        }
        // Copied on every bind, so a holder picks up a listener that was replaced after the holder
        // was created.
        holder.listener = this.listener;
        // holder.position is 1-based, as is highlightPosition
        if (holder.position <= 0 || holder.position != this.highlightPosition) {
            ItemWordAnswerBinding localBinding = holder.binding;
            CardView card = (CardView) localBinding.cardView;
            Context holderContext = holder.context;
            // The night mode setting chooses between the night and day resources; a null result
            // leaves the drawable without a fill color.
            Number backgroundChild = ColorHelper.getColor(holderContext, "context", holderContext, getSettings().isNightMode() ?
                    com.tortator.heyenglish.R.color.colorBackgroundChild_Night : com.tortator.heyenglish.R.color.colorBackgroundChild_Day);
            // The value 30 is converted by TextUtil for this context and used as the corner
            // radius; a null result skips the radius.
            Number cornerRadius = TextUtil.convertDimension(30.0f, holderContext);
            GradientDrawable gradientDrawable = new GradientDrawable();
            if (Intrinsics.areEqual("RECTANGLE", "RECTANGLE") || !Intrinsics.areEqual("RECTANGLE", "OVAL")) {
                // Shape 0 is GradientDrawable.RECTANGLE and 1 is OVAL; with the literals compared
                // here, rectangle is chosen.
                gradientDrawable.setShape(0);
            } else {
                gradientDrawable.setShape(1);
            }
            if (backgroundChild != null) {
                gradientDrawable.setColor(backgroundChild.intValue());
            }
            if (cornerRadius != null) {
                gradientDrawable.setCornerRadius(cornerRadius.floatValue());
            }
            // A new drawable is made on every bind, so cards never share one background object.
            card.setBackground(gradientDrawable);
            TextView textView2 = (TextView) localBinding.tvMean;
            Context holderContext2 = holder.context;
            textView2.setTextColor(ContextCompat.getColor(holderContext2, getSettings().isNightMode() ?
                    com.tortator.heyenglish.R.color.colorText_Night : com.tortator.heyenglish.R.color.colorText_Day));
        } else {
            // The highlighted card uses the accent color in night mode and the primary color in
            // day mode, with the night text color in both modes.
            ItemWordAnswerBinding localBinding2 = holder.binding;
            CardView card2 = (CardView) localBinding2.cardView;
            Context holderContext3 = holder.context;
            Number primaryColor = ColorHelper.getColor(holderContext3, "context", holderContext3, getSettings().isNightMode() ?
                        com.tortator.heyenglish.R.color.colorAccent : com.tortator.heyenglish.R.color.colorPrimary);
            Number cornerRadius2 = TextUtil.convertDimension(30.0f, holderContext3);
            GradientDrawable gradientDrawable2 = new GradientDrawable();
            if (Intrinsics.areEqual("RECTANGLE", "RECTANGLE") || !Intrinsics.areEqual("RECTANGLE", "OVAL")) {
                gradientDrawable2.setShape(0);
            } else {
                gradientDrawable2.setShape(1);
            }
            if (primaryColor != null) {
                gradientDrawable2.setColor(primaryColor.intValue());
            }
            if (cornerRadius2 != null) {
                gradientDrawable2.setCornerRadius(cornerRadius2.floatValue());
            }
            card2.setBackground(gradientDrawable2);
            TextView textView3 = (TextView) localBinding2.tvMean;
            Context holderContext4 = holder.context;
            textView3.setTextColor(ContextCompat.getColor(holderContext4, com.tortator.heyenglish.R.color.colorText_Night));
        }
        // The branches below use the adapter's context, which is the same one passed to each
        // holder in onCreateViewHolder.
        if (!this.showAnswers) {
            return;
        }
        WordAnswerObject localAnswer = holder.answer;
        // The correct answer is checked first, so a correct item that is also selected shows
        // primary rather than red; a null isAnswerCorrect counts as not correct.
        if ((localAnswer != null ? Intrinsics.areEqual(localAnswer.isAnswerCorrect(), Boolean.TRUE) : false)) {
            ItemWordAnswerBinding localBinding3 = holder.binding;
            CardView card3 = (CardView) localBinding3.cardView;
            Context adapterContext = this.context;
            Number answerBgColor = ColorHelper.getColor(adapterContext, "context", adapterContext, com.tortator.heyenglish.R.color.colorPrimary);
            Number cornerRadius3 = TextUtil.convertDimension(30.0f, adapterContext);
            GradientDrawable gradientDrawable3 = new GradientDrawable();
            if (Intrinsics.areEqual("RECTANGLE", "RECTANGLE") || !Intrinsics.areEqual("RECTANGLE", "OVAL")) {
                gradientDrawable3.setShape(0);
            } else {
                gradientDrawable3.setShape(1);
            }
            if (answerBgColor != null) {
                gradientDrawable3.setColor(answerBgColor.intValue());
            }
            if (cornerRadius3 != null) {
                gradientDrawable3.setCornerRadius(cornerRadius3.floatValue());
            }
            card3.setBackground(gradientDrawable3);
            TextView textView4 = (TextView) localBinding3.tvMean;
            textView4.setTextColor(ContextCompat.getColor(this.context, com.tortator.heyenglish.R.color.colorText_Night));
            return;
        }
        WordAnswerObject localAnswer2 = holder.answer;
        // Only reached for an item that is not correct, so red marks a wrong selection.
        if (localAnswer2 != null && localAnswer2.getIdItem() == this.selectedItemId) {
            ItemWordAnswerBinding localBinding4 = holder.binding;
            CardView card4 = (CardView) localBinding4.cardView;
            Context adapterContext2 = this.context;
            Number wrongBgColor = ColorHelper.getColor(adapterContext2, "context", adapterContext2, com.tortator.heyenglish.R.color.colorRed);
            Number cornerRadius4 = TextUtil.convertDimension(30.0f, adapterContext2);
            GradientDrawable gradientDrawable4 = new GradientDrawable();
            if (Intrinsics.areEqual("RECTANGLE", "RECTANGLE") || !Intrinsics.areEqual("RECTANGLE", "OVAL")) {
                gradientDrawable4.setShape(0);
            } else {
                gradientDrawable4.setShape(1);
            }
            if (wrongBgColor != null) {
                gradientDrawable4.setColor(wrongBgColor.intValue());
            }
            if (cornerRadius4 != null) {
                gradientDrawable4.setCornerRadius(cornerRadius4.floatValue());
            }
            card4.setBackground(gradientDrawable4);
            TextView textView5 = (TextView) localBinding4.tvMean;
            textView5.setTextColor(ContextCompat.getColor(this.context, com.tortator.heyenglish.R.color.colorText_Night));
            return;
        }
        // Neither correct nor selected: the mode's default colors, so with answers shown a
        // highlighted card loses its highlight.
        ItemWordAnswerBinding localBinding5 = holder.binding;
        CardView card5 = (CardView) localBinding5.cardView;
        Context adapterContext3 = this.context;
        Number defaultBgColor = ColorHelper.getColor(adapterContext3, "context", adapterContext3, getSettings().isNightMode() ?
                com.tortator.heyenglish.R.color.colorBackgroundChild_Night : com.tortator.heyenglish.R.color.colorBackgroundChild_Day);
        Number cornerRadius5 = TextUtil.convertDimension(30.0f, adapterContext3);
        GradientDrawable gradientDrawable5 = new GradientDrawable();
        if (Intrinsics.areEqual("RECTANGLE", "RECTANGLE") || !Intrinsics.areEqual("RECTANGLE", "OVAL")) {
            gradientDrawable5.setShape(0);
        } else {
            gradientDrawable5.setShape(1);
        }
        if (defaultBgColor != null) {
            gradientDrawable5.setColor(defaultBgColor.intValue());
        }
        if (cornerRadius5 != null) {
            gradientDrawable5.setCornerRadius(cornerRadius5.floatValue());
        }
        card5.setBackground(gradientDrawable5);
        TextView textView6 = (TextView) localBinding5.tvMean;
        textView6.setTextColor(ContextCompat.getColor(this.context, getSettings().isNightMode()
                ? com.tortator.heyenglish.R.color.colorText_Night : com.tortator.heyenglish.R.color.colorText_Day));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to the parent, since RecyclerView attaches item views itself.
        View itemView = ViewUtil.inflateView(parent, com.tortator.heyenglish.R.layout.item_word_answer, parent, false);
        int id_tv_mean = com.tortator.heyenglish.R.id.tv_mean;
        View findChildViewById = androidx.viewbinding.ViewBindings.findChildViewById(itemView, id_tv_mean);
        // A layout without tv_mean fails here with a NullPointerException that names the missing
        // resource.
        if (findChildViewById == null) {
            String name = itemView.getResources().getResourceName(id_tv_mean);
            String str = "Missing required view with ID: ".concat(name);
            throw new NullPointerException(str);
        }
        // The inflated root is passed twice because the layout's root view is itself the card.
        ItemWordAnswerBinding binding = new ItemWordAnswerBinding((CardView) itemView, (CardView) itemView, (TextView) findChildViewById);
        return new WordViewHolder(binding, this.context);
    }

    /**
     * Stores the context, list, highlight position and listener; preferences are only wrapped in a
     * Lazy, not built.
     */
    public WordAnswerAdapter(Context context, List<WordAnswerObject> items, int highlightPosition, AnswerListener answerListener) {
        this.context = context;
        this.items = items;
        this.highlightPosition = highlightPosition;
        this.listener = answerListener;
        final class SettingsInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                // Runs once, on the first getValue, using the adapter's context.
                AppPreferences appPreferences = new AppPreferences(WordAnswerAdapter.this.context, null, 2);
                return appPreferences;
            }

            public SettingsInitializer() {
                super(0);
            }
        }
        this.settings = LazyKt.lazy(new SettingsInitializer());
        // No item counts as selected until this is changed.
        this.selectedItemId = -1;
    }

    @Override
    public int getItemCount() {
        List<WordAnswerObject> list = this.items;
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    public final AppPreferences getSettings() {
        // The first call runs SettingsInitializer; later calls return that same instance.
        return (AppPreferences) this.settings.getValue();
    }

    /**
     * Holds one card's binding and the per-bind state that its click handler can read.
     */
    public final class WordViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public final ItemWordAnswerBinding binding;
        public int itemId;
        public int position;
        public WordAnswerObject answer;
        public AnswerListener listener;

        public WordViewHolder(ItemWordAnswerBinding binding, Context context) {
            super((CardView) binding.rootView);
            Intrinsics.checkNotNullParameter(context, "context");
            this.binding = binding;
            this.context = context;
            ((CardView) binding.cardView).setOnClickListener(new ProfileEditClickListener(this, 0));
            // Stays -1 until a bind with a non-null answer sets it.
            this.itemId = -1;
        }
    }

    /**
     * Reports a chosen answer with its position, whether it was correct and its item id.
     */
    public interface AnswerListener {
        void onAnswerSelected(int position, boolean isCorrect, int itemId);
    }
}
