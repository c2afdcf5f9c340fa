/*
 * Holds the views of the test-out download screen. These are the back and try-again buttons, the
 * error image and texts, and the loading and progress bars with their percent and update texts.
 * The constructor stores what it receives and looks nothing up, so the caller finds the views and
 * hands them in.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of view_test_out_download, found by TestOutDownloadView itself.
 */
public final class TestOutDownloadBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final CardView btnTryAgain;
    public final ImageView ivError;
    public final FrameLayout layoutPb;
    public final ProgressBar pbLoading;
    public final ProgressBar pbProgress;
    public final TextView tvErrorContent;
    public final TextView tvErrorTitle;
    public final TextView tvPercent;
    public final TextView tvUpdate;
    public final CardView viewLoading;

    /**
     * Several parameters share a type: two ProgressBars, four TextViews and two CardViews. A
     * swapped argument therefore compiles yet wires the wrong view, so keep every call in step
     * with this order.
     */
    public TestOutDownloadBinding(ConstraintLayout root, ImageView btnBack, CardView btnTryAgain, ImageView ivError,
                                  FrameLayout layoutPb, ProgressBar pbLoading, ProgressBar pbProgress, TextView tvErrorContent,
                                  TextView tvErrorTitle, TextView tvPercent, TextView tvUpdate, CardView viewLoading) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnTryAgain = btnTryAgain;
        this.ivError = ivError;
        this.layoutPb = layoutPb;
        this.pbLoading = pbLoading;
        this.pbProgress = pbProgress;
        this.tvErrorContent = tvErrorContent;
        this.tvErrorTitle = tvErrorTitle;
        this.tvPercent = tvPercent;
        this.tvUpdate = tvUpdate;
        this.viewLoading = viewLoading;
    }
}
