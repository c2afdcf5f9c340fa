/*
 * Inflates the exam preparation screen and resolves its views once. They fall into two areas: a
 * start panel with the exam details, start and result cards, loading bar and error panel, and a
 * test area with the app bar controls, the question pager and an explanation frame. The
 * constructor is private, so every instance comes from inflate and runs its lookups on a freshly
 * inflated RelativeLayout root.
 */
package databinding;

import static databinding.Views.require;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tortator.heyenglish.R;

/** View binding of layout prepare_exam (PrepareExamFragment): the start panel and the test area. */
public final class PrepareExamBinding {
    public final RelativeLayout root;
    public final RelativeLayout relativeStart;
    public final ImageView btnBack;
    public final TextView txtTitleExam;
    public final TextView txtTime;
    public final TextView txtScorePass;
    public final LinearLayout lineCardStart;
    public final LinearLayout cardStart;
    public final TextView txtCardStart;
    public final LinearLayout cardSeeResult;
    public final TextView tvSeeResult;
    /**
     * The loading bar and the error panel belong to the start area, so that panel also carries the
     * loading and failure state.
     */
    public final ProgressBar pbLoading;
    public final LinearLayout linearError;
    public final TextView tvError;
    public final TextView btnTryAgain;
    /**
     * Root of the test area, the second of the two areas, which holds the controls used while
     * answering.
     */
    public final RelativeLayout relativeTest;
    public final RelativeLayout appBar;
    public final ImageView imgBack;
    public final TextView tvQuestion;
    public final TextView tvTime;
    public final TextView btnPause;
    public final TextView btnReport;
    public final TextView btnExplain;
    public final TextView btnSubmit;
    public final ViewPager viewPager;
    public final FrameLayout frameExplain;

    /**
     * Every view is resolved through require on the whole root, the same helper the question and
     * explanation-tab bindings use.
     */
    private PrepareExamBinding(RelativeLayout root) {
        this.root = root;
        relativeStart = require(root, R.id.relative_start);
        btnBack = require(root, R.id.btn_back);
        txtTitleExam = require(root, R.id.txt_title_exam);
        txtTime = require(root, R.id.txt_time);
        txtScorePass = require(root, R.id.txt_score_pass);
        lineCardStart = require(root, R.id.line_card_start);
        cardStart = require(root, R.id.card_start);
        txtCardStart = require(root, R.id.txt_card_start);
        cardSeeResult = require(root, R.id.card_see_result);
        tvSeeResult = require(root, R.id.tv_see_result);
        pbLoading = require(root, R.id.pb_loading);
        linearError = require(root, R.id.linear_error);
        tvError = require(root, R.id.tv_error);
        btnTryAgain = require(root, R.id.btn_try_again);
        relativeTest = require(root, R.id.relative_test);
        appBar = require(root, R.id.app_bar);
        imgBack = require(root, R.id.img_back);
        tvQuestion = require(root, R.id.tv_question);
        tvTime = require(root, R.id.tv_time);
        btnPause = require(root, R.id.btn_pause);
        btnReport = require(root, R.id.btn_report);
        btnExplain = require(root, R.id.btn_explain);
        btnSubmit = require(root, R.id.btn_submit);
        viewPager = require(root, R.id.view_pager);
        frameExplain = require(root, R.id.frame_explain);
    }

    public static PrepareExamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates the screen detached so that inflate returns its RelativeLayout rather than the
        // parent. The screen is added by hand only when attachToParent is true, and a null parent
        // then fails at addView.
        View root = inflater.inflate(R.layout.prepare_exam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast throws ClassCastException if the layout's top element is not a RelativeLayout.
        return new PrepareExamBinding((RelativeLayout) root);
    }
}
