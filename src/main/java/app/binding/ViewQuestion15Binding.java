/*
 * Inflates view_question_15 and looks up its views once, keeping them in public final fields for
 * the question view to use. Only inflate builds an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.custom_view.CustomScrollView;
import com.tortator.heyenglish.view.custom_view.draw_view.DrawView;
import com.tortator.heyenglish.view.custom_view.flow_layout.FlowLayout;

import static databinding.Views.require;

/**
 * The views of view_question_15 (Question15View): the character tiles, the drawing area and its
 * buttons.
 */
public final class ViewQuestion15Binding {
    public final CustomScrollView scrollView;
    public final TextView tvHangeul;
    public final TextView tvRomaja;
    public final TextView tvTitle;
    public final TextView tvContinue;
    public final TextView btnIgnore;
    public final ImageView btnSpeaker;
    public final View btnEarse;
    public final View btnShowResult;
    public final View viewQuestion;
    public final View containerResults;
    public final View progressBar;
    public final DrawView drawView;
    public final FlowLayout flChoose;

    /**
     * Each field is found inside root by its id, so these ids must exist in the layout.
     */
    private ViewQuestion15Binding(CustomScrollView root) {
        scrollView = root;
        tvHangeul = require(root, R.id.tv_hangeul);
        tvRomaja = require(root, R.id.tv_romaja);
        tvTitle = require(root, R.id.tv_title);
        tvContinue = require(root, R.id.tv_continue);
        btnIgnore = require(root, R.id.btn_ignore);
        btnSpeaker = require(root, R.id.btn_speaker);
        btnEarse = require(root, R.id.btn_earse);
        btnShowResult = require(root, R.id.btn_show_result);
        viewQuestion = require(root, R.id.view_question);
        containerResults = require(root, R.id.container_results);
        progressBar = require(root, R.id.progress_bar);
        drawView = require(root, R.id.draw_view);
        flChoose = require(root, R.id.fl_choose);
    }

    public static ViewQuestion15Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching it, so the returned view is the layout's own root
        // and not the parent; it is then added by hand when asked.
        View root = inflater.inflate(R.layout.view_question_15, parent, false);
        // With attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a CustomScrollView; any other root fails this cast.
        return new ViewQuestion15Binding((CustomScrollView) root);
    }
}
