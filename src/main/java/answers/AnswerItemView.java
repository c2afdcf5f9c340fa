/*
 * Shows one answer choice as a rounded, outlined text tile. Three inputs decide its look: the
 * preferences (night mode, text size and which scripts to show), the chosen flag (which dims the
 * tile) and the outline state. Every setter changes one of these and then calls update, which
 * redraws text, size, colours and alpha from scratch, so the order of setter calls never matters.
 * The surrounding question turns clicks off with setClickEnable while it checks or shows results.
 */
package answers;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.practice.HangeulChooseObject;

import app.callback.ChoiceCallback;
import app.data.AppPreferences;
import app.practice.answers.TextSizeUtil;
import ui.DrawableHelper;

/**
 * A choice tile: one HangeulChooseObject, shown as hangeul and/or romaja as the settings say.
 * A tap marks it chosen (dimmed) and hands its id to the callback; deselect() frees it again.
 * setState colours its outline: 0 current, 1 right, 2 wrong.
 */
public class AnswerItemView extends AppCompatTextView {
    public final HangeulChooseObject hangeul;
    private final ChoiceCallback onChoose;
    private final AppPreferences preferences;
    private boolean chosen;
    private boolean clickEnable = true;
    /**
     * -1 means no outline state: a thin gray stroke.
     */
    private int state = -1;

    public AnswerItemView(Context context, HangeulChooseObject hangeul, String questionId, boolean chosen, ChoiceCallback onChoose) {
        super(context);
        this.hangeul = hangeul;
        this.onChoose = onChoose;
        this.chosen = chosen;
        this.preferences = new AppPreferences(context);
        // Rounded screen density, used as a whole-pixel dp unit; for example, a density of 2.625
        // gives 3, so the 4 dp margins become 12 px.
        int dp = Math.round(getResources().getDisplayMetrics().density);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(4 * dp, 4 * dp, 4 * dp, 4 * dp);
        setLayoutParams(params);
        setPadding(12 * dp, 8 * dp, 12 * dp, 8 * dp);
        setMinWidth(40 * dp);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> {
            // A chosen tile ignores further taps, so the callback gets each id once until deselect
            // clears the flag.
            if (clickEnable && !this.chosen) {
                this.chosen = true;
                update();
                onChoose.execute(hangeul.getId());
            }
        });
        // Draws the tile once at creation, so a tile created with chosen true already appears
        // dimmed.
        update();
    }

    /** The text a tile shows for item under the show-hangeul and show-romaja settings. */
    public static String label(HangeulChooseObject item, AppPreferences preferences) {
        String text = item.getHangeul() == null ? "" : item.getHangeul();
        String romaja = item.getRomaja() == null ? "" : item.getRomaja();
        // Without romaja, the hangeul is shown whatever the settings say.
        if (romaja.isEmpty()) {
            return text;
        }
        if (preferences.isShowHangeul() && preferences.isShowRomaja()) {
            return text + "\n" + romaja;
        }
        // With hangeul hidden, romaja is shown even if the romaja setting is also off.
        return preferences.isShowHangeul() ? text : romaja;
    }

    public void setClickEnable(boolean clickEnable) {
        this.clickEnable = clickEnable;
    }

    public void deselect() {
        chosen = false;
        update();
    }

    public void setState(int state) {
        this.state = state;
        update();
    }

    public void setHighlighted(boolean highlighted) {
        // Highlighted uses the same outline as state 0; turning it off returns to no state, which
        // also clears a right or wrong outline.
        setState(highlighted ? 0 : -1);
    }

    public void reset() {
        setState(-1);
    }

    public void refreshTextSize() {
        setTextSize(TextSizeUtil.getTextSize(preferences, 2, 16));
    }

    /** Shows the tile again under the current display settings (as an option of a test-out question). */
    public void updateDisplayMode() {
        update();
    }

    /** Shows the item again under the current settings: text, size and colours. */
    public void update() {
        boolean night = preferences.isNightMode();
        setText(label(hangeul, preferences));
        refreshTextSize();
        setTextColor(ContextCompat.getColor(getContext(), night ? R.color.colorText_Night : R.color.colorText_Day));
        // States 0, 1 and 2 pick their own stroke colours; -1 or any other number falls back to
        // gray.
        int stroke = state == 0 ? R.color.colorPrimary : state == 1 ? R.color.colorGreen_9 : state == 2 ? R.color.colorRed : R.color.colorGray;
        setBackground(DrawableHelper.createRoundStrokeDrawable(getContext(),
                night ? R.color.colorBackgroundChild_Night : R.color.colorWhite, stroke, state == -1 ? 1f : 2f, 8f));
        // A chosen tile is drawn at 40% opacity; the alpha is restored to full only by deselect.
        setAlpha(chosen ? 0.4f : 1f);
    }
}
