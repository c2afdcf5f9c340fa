/*
 * Draws one chosen item as a rounded, white-on-primary chip whose size, margins and style are all
 * set in code. setChooseObject stores the item and refreshes text and size at once. refresh and
 * refreshTextSize read AppPreferences on every call, so calling them again applies changed
 * settings. A tap reports the item's id through the remove listener, which may be set or replaced
 * at any time.
 */
package items;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.practice.HangeulChooseObject;

import answers.AnswerItemView;
import app.callback.ChoiceCallback;
import app.data.AppPreferences;
import app.practice.answers.TextSizeUtil;
import ui.DrawableHelper;

/**
 * A chip for a chosen item in the answer row. A tap hands its id to the remove listener.
 */
public class ChooseItemView extends AppCompatTextView {
    private final AppPreferences preferences;
    private HangeulChooseObject chooseObject;
    private ChoiceCallback removeListener;

    public ChooseItemView(Context context) {
        super(context);
        preferences = new AppPreferences(context);
        // Density is rounded to whole pixels per dp. On a 2.625 display dp is 3, so a 4dp margin
        // becomes 12px and the 12dp side padding becomes 36px.
        int dp = Math.round(getResources().getDisplayMetrics().density);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(4 * dp, 4 * dp, 4 * dp, 4 * dp);
        setLayoutParams(params);
        setPadding(12 * dp, 8 * dp, 12 * dp, 8 * dp);
        setGravity(Gravity.CENTER);
        setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        setBackground(DrawableHelper.createRoundedDrawable(context, R.color.colorPrimary, 8f));
        // The listener field is read at tap time, so a listener set after construction still takes
        // effect. With no listener set, a tap does nothing.
        setOnClickListener(v -> {
            if (removeListener != null) {
                removeListener.execute(getIdItem());
            }
        });
    }

    public void setChooseObject(HangeulChooseObject chooseObject) {
        this.chooseObject = chooseObject;
        refresh();
    }

    public void setRemoveListener(ChoiceCallback removeListener) {
        this.removeListener = removeListener;
    }

    /** The id of the item shown, or -1 before one is set. */
    public int getIdItem() {
        // getId returns an Integer. A missing object and a null id both give -1, which is then
        // what a tap hands to the remove listener.
        return chooseObject == null || chooseObject.getId() == null ? -1 : chooseObject.getId();
    }

    public void refreshTextSize() {
        // Recomputed from preferences on each call, so a changed size setting applies at the next
        // refresh.
        setTextSize(TextSizeUtil.getTextSize(preferences, 2, 16));
    }

    /** Shows the item again under the current settings: text and size. */
    public void refresh() {
        if (chooseObject != null) {
            // With no object set, the text is left as it is, but the size below is still
            // refreshed.
            setText(AnswerItemView.label(chooseObject, preferences));
        }
        refreshTextSize();
    }
}
