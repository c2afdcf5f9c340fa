package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.tortator.heyenglish.R;

/**
 * The views of view_test_out_content: the top row (quit, progress, hearts, settings) and the
 * container the question views are added to.
 */
public final class TestOutBinding {
    public final View root;
    public final View btnQuit;
    public final View btnMore;
    public final View viewDotLeft;
    public final View viewDotRight;
    public final ProgressBar pbQuestion;
    public final RelativeLayout questionContainer;
    public final ImageView heart1;
    public final ImageView heart2;
    public final ImageView heart3;

    private TestOutBinding(View root) {
        this.root = root;
        btnQuit = find(root, R.id.btn_quit);
        btnMore = find(root, R.id.btn_more);
        viewDotLeft = find(root, R.id.view_dot_left);
        viewDotRight = find(root, R.id.view_dot_right);
        pbQuestion = find(root, R.id.pb_question);
        questionContainer = find(root, R.id.question_container);
        heart1 = find(root, R.id.heart1);
        heart2 = find(root, R.id.heart2);
        heart3 = find(root, R.id.heart3);
    }

    public static TestOutBinding bind(View root) {
        return new TestOutBinding(root);
    }

    /** The view with id under root; fails, naming the resource, if the layout lacks it. Shared by the question views' bindings. */
    public static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
