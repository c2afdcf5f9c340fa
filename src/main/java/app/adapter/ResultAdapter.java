/*
 * Shows result entries, each a CommonModel with two texts, on rounded cards whose fill follows the
 * night-mode setting. onCreateViewHolder inflates the card and builds its binding by hand. The
 * holder constructor attaches the add_item_alpha_tran animation to each new row. onBindViewHolder
 * rebuilds the card background and sets the two texts from the model's txt and txt2.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import app.util.ColorHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.unit.CommonModel;

import bindings.ResultItemBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import app.data.AppPreferences;

public final class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {
    public final Context context;
    /**
     * Not final and read on every count and bind. After replacing it, RecyclerView must be
     * notified before it sees the new size.
     */
    public List<CommonModel> items;

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public void onBindViewHolder(ResultViewHolder itemViewHolder, int position) {
        Number color;
        Number radius;
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        // Positions at or beyond the current count are skipped, and the holder keeps what it
        // showed before.
        if (position < getItemCount()) {
            CommonModel item = this.items.get(position);
            // A null item fails here with a NullPointerException.
            Intrinsics.checkNotNull(item);
            CommonModel model = item;
            FrameLayout frameLayout = itemViewHolder.cardView;
            Intrinsics.checkNotNull(frameLayout);
            // Night mode uses a darker card background
            if (new AppPreferences(this.context, null, 2).isNightMode()) {
                Context nightContext = this.context;
                color = ColorHelper.getColor(nightContext, "context", nightContext, R.color.colorBackgroundChild_Night);
            } else {
                Context dayContext = this.context;
                color = ColorHelper.getColor(dayContext, "context", dayContext, android.R.color.white);
            }
            Context ctx = this.context;
            // The 10 dp corner radius is converted to pixels. A null result leaves the corners
            // square.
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
            // A new drawable is made and set on every bind, so no two rows share one drawable.
            frameLayout.setBackground(gd);
            // The view fields are public and not final, so each is checked for null before its
            // text is set.
            TextView hiraView = itemViewHolder.hiraView;
            if (hiraView != null) {
                hiraView.setText(model.getTxt());
            }
            TextView phienamView = itemViewHolder.phienamView;
            if (phienamView != null) {
                phienamView.setText(model.getTxt2());
            }
        }
    }


    /**
     * An inner class, so the holder can reach the adapter's context to load the animation.
     */
    public final class ResultViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;

        public TextView hiraView;

        public TextView phienamView;

        public ResultViewHolder(ResultItemBinding binding) {
            super(binding.root);
            this.cardView = binding.cardView;
            this.hiraView = binding.txtItemHiraResult;
            this.phienamView = binding.txtItemPhienamResult;
            // The animation is loaded and set once per holder, when it is created, not on each
            // bind.
            Animation addItem = AnimationUtils.loadAnimation(ResultAdapter.this.context, R.anim.add_item_alpha_tran);
            binding.root.setAnimation(addItem);
        }
    }


    @Override
    public ResultAdapter.ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching, and the layout's root must be a CardView for the cast below
        // to succeed.
        View inflate = ViewUtil.inflateView(parent, R.layout.item_nghe_noi_chu_voiphenam_result, parent, false);
        CardView cardView = (CardView) inflate;
        // id follows the lookups, so the exception names the first child that was not found.
        int id = R.id.txt_item_hira_result;
        TextView hiraView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_item_hira_result);
        if (hiraView != null) {
            id = R.id.txt_item_phienam_result;
            TextView phienamView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_item_phienam_result);
            if (phienamView != null) {
                ResultItemBinding binding = new ResultItemBinding(cardView, cardView, hiraView, phienamView);
                return new ResultViewHolder(binding);
            }
        }
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }


    /**
     * Only the list is null-checked. Context is stored as given and is used for colours,
     * preferences, dimensions and the animation.
     */
    public ResultAdapter(List<CommonModel> listQuestion_commonModel, Context context) {
        Intrinsics.checkNotNullParameter(listQuestion_commonModel, "listQuestion_commonModel");
        this.items = listQuestion_commonModel;
        this.context = context;
    }
}
