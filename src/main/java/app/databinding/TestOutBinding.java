/*
 * Looks up the views of the test-out content under a root that is already inflated. These are the
 * top row controls, the progress bar, three heart images and the question container. bind does no
 * inflating, so the caller owns root and its place in the view tree. Every view is fetched through
 * require with its id.
 */
package app.databinding;

import static databinding.Views.require;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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

    /**
     * All lookups run in the constructor before bind returns the binding. Callers therefore never
     * hold a binding whose fields are only partly looked up.
     */
    private TestOutBinding(View root) {
        this.root = root;
        btnQuit = require(root, R.id.btn_quit);
        btnMore = require(root, R.id.btn_more);
        viewDotLeft = require(root, R.id.view_dot_left);
        viewDotRight = require(root, R.id.view_dot_right);
        pbQuestion = require(root, R.id.pb_question);
        questionContainer = require(root, R.id.question_container);
        heart1 = require(root, R.id.heart1);
        heart2 = require(root, R.id.heart2);
        heart3 = require(root, R.id.heart3);
    }

    public static TestOutBinding bind(View root) {
        return new TestOutBinding(root);
    }
}
