/*
 * Resolves every view of the download screen by id as soon as it is bound, so a layout lacking any
 * of the sixteen ids fails at bind time rather than on first use. The constructor is private and
 * bind is the only way in. bind does no inflation, so root must already hold the inflated layout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortator.heyenglish.R;

import static databinding.Views.require;

/**
 * The views of view_unit_download (EvviRelView): the toolbar, the loading panel with its progress
 * and tips, and the error panel.
 */
public final class ViewUnitDownloadBinding {
    public final View root;
    public final View toolBar;
    public final View btnBack;
    public final TextView tvTitle;
    public final TextView tvErrorTitle;
    public final TextView tvErrorContent;
    public final TextView tvUpdate;
    public final TextView tvPercent;
    public final TextView txtTips;
    public final ImageView ivError;
    public final View btnTryAgain;
    public final View layoutUpgrade;
    public final View viewLoading;
    public final View layoutPb;
    public final View layoutTips;
    public final ProgressBar pbLoading;
    public final ProgressBar pbProgress;

    /**
     * Lookups run in field order and stop at the first id that is missing, because require throws.
     */
    private ViewUnitDownloadBinding(View root) {
        this.root = root;
        // Each require call takes its type from the field it is assigned to. A TextView, ImageView
        // or ProgressBar field whose id points to a view of another class throws
        // ClassCastException here. Plain View fields accept any view.
        toolBar = require(root, R.id.tool_bar);
        btnBack = require(root, R.id.btn_back);
        tvTitle = require(root, R.id.tv_title);
        tvErrorTitle = require(root, R.id.tv_error_title);
        tvErrorContent = require(root, R.id.tv_error_content);
        tvUpdate = require(root, R.id.tv_update);
        tvPercent = require(root, R.id.tv_percent);
        txtTips = require(root, R.id.txt_tips);
        ivError = require(root, R.id.iv_error);
        btnTryAgain = require(root, R.id.btn_try_again);
        layoutUpgrade = require(root, R.id.layout_upgrade);
        viewLoading = require(root, R.id.view_loading);
        layoutPb = require(root, R.id.layout_pb);
        layoutTips = require(root, R.id.layout_tips);
        pbLoading = require(root, R.id.pb_loading);
        pbProgress = require(root, R.id.pb_progress);
    }

    /**
     * Builds a new binding on each call, so calling it twice on the same root repeats all sixteen
     * lookups.
     */
    public static ViewUnitDownloadBinding bind(View root) {
        return new ViewUnitDownloadBinding(root);
    }
}
