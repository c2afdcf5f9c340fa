/*
 * Lists question items, each a CommonModel, as cards that play audio when tapped. onBindViewHolder
 * sets the text and chooses the card background from the model's selected answer. Unanswered rows
 * get a newly built rounded drawable in the day or night colour and are made clickable again.
 * Answered rows get back the background the card had when inflated. Every bind attaches an
 * AudioClickListener, which reads this adapter's clickable flag, context, questionId and callback.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import app.util.ColorHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.unit.CommonModel;

import bindings.QuestionItemBinding;
import callbacks.ItemQuestionCallBack;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.data.AppPreferences;

public final class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {
    /**
     * Not final. AudioClickListener checks it on every tap, so setting it to false stops audio and
     * callbacks for all rows without rebinding.
     */
    public boolean clickable;
    public final Context context;
    public final ItemQuestionCallBack callback;
    /**
     * Passed with each audio path to GlobalHelper.resolvePath.
     */
    public final String questionId;
    public final List<CommonModel> items;


    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public void onBindViewHolder(QuestionViewHolder itemViewHolder, int position) {
        Number color;
        Number radius;
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        CommonModel item = this.items.get(position);
        // A null item or a null selected answer fails with a NullPointerException at these checks,
        // instead of showing a blank row.
        Intrinsics.checkNotNull(item);
        CommonModel model = item;
        String txt = model.getTxt();
        TextView textView = itemViewHolder.textView;
        // The text view field is public and not final, so it is checked before use.
        if (textView != null) {
            textView.setText(txt);
        }
        Integer selectedAnswer = model.getSelectedAnswer();
        Intrinsics.checkNotNull(selectedAnswer);
        // A negative answer means the question is still unanswered
        if (selectedAnswer.intValue() < 0) {
            // Unanswered rows get the plain card; answered ones the card's own background (below).
            FrameLayout frameLayout = itemViewHolder.cardView;
            Intrinsics.checkNotNull(frameLayout);
            // A new AppPreferences is made on each bind, so a change of night mode shows the next
            // time a row is bound.
            if (new AppPreferences(this.context, null, 2).isNightMode()) {
                Context nightContext = this.context;
                color = ColorHelper.getColor(nightContext, "context", nightContext, R.color.colorBackgroundChild_Night);
            } else {
                Context dayContext = this.context;
                color = ColorHelper.getColor(dayContext, "context", dayContext, android.R.color.white);
            }
            Context ctx = this.context;
            // The 10 dp corner radius is converted to pixels for the screen. A null result leaves
            // the corners square.
            radius = TextUtil.convertDimension(10.0f, ctx);
            GradientDrawable gd = new GradientDrawable();
            // The first comparison is between equal strings, so the shape is always RECTANGLE.
            if (Intrinsics.areEqual("RECTANGLE", "RECTANGLE") || !Intrinsics.areEqual("RECTANGLE", "OVAL")) {
                gd.setShape(GradientDrawable.RECTANGLE);
            } else {
                gd.setShape(GradientDrawable.OVAL);
            }
            if (color != null) {
                gd.setColor(color.intValue());
            }
            if (radius != null) {
                gd.setCornerRadius(radius.floatValue());
            }
            frameLayout.setBackground(gd);
            // Re-enables a row that AudioClickListener disabled when it was last tapped.
            itemViewHolder.itemView.setClickable(true);

        } else {
            // Answered rows are not made clickable here, so a row disabled by a tap stays
            // disabled.
            itemViewHolder.cardView.setBackground(itemViewHolder.cardBackground);
        }
        // Rebinding replaces the listener, so each tap sees the model and position of the current
        // bind.
        itemViewHolder.itemView.setOnClickListener(new AudioClickListener(this, model, itemViewHolder, position));
    }

    public static final class QuestionViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;

        public TextView textView;

        /** The card's background as inflated, which a bind of an unanswered row replaces. */
        public final Drawable cardBackground;

        public QuestionViewHolder(QuestionItemBinding binding) {
            super(binding.root);
            this.cardView = binding.cardView;
            // Read once at creation, before any bind can replace it, so answered rows can restore
            // it later.
            this.cardBackground = binding.cardView.getBackground();
            this.textView = binding.textView;
        }


    }


    @Override
    public QuestionAdapter.QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with the parent's context, while the adapter's own context is used for colours,
        // preferences and audio.
        return new QuestionViewHolder(QuestionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    /**
     * The list, callback and id are null-checked. Context is not, though colours, preferences and
     * audio all depend on it.
     */
    public QuestionAdapter(List<CommonModel> listQuestion_commonModel, Context context, ItemQuestionCallBack itemQuestionCallBack, String id, boolean clickable) {
        Intrinsics.checkNotNullParameter(listQuestion_commonModel, "listQuestion_commonModel");
        Intrinsics.checkNotNullParameter(itemQuestionCallBack, "itemQuestionCallBack");
        Intrinsics.checkNotNullParameter(id, "id");
        this.items = listQuestion_commonModel;
        this.context = context;
        this.callback = itemQuestionCallBack;
        this.questionId = id;
        this.clickable = clickable;
    }
}
