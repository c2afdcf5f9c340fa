/*
 * Stores three views given by the caller. It does no lookup and has no getRoot, so callers read
 * the root field directly.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of view_question_30 (Question30View), found by the view itself.
 */
public final class ViewQuestion30Binding {
    public final RelativeLayout root;
    public final RecyclerView recycle;
    public final TextView txtRomajiQuestion;

    /**
     * No null check, so a missing view only fails when it is used.
     */
    public ViewQuestion30Binding(RelativeLayout root, RecyclerView recycle, TextView txtRomajiQuestion) {
        this.root = root;
        this.recycle = recycle;
        this.txtRomajiQuestion = txtRomajiQuestion;
    }
}
