/*
 * Inflates one exam question page, looks up its views once and wraps the nested explanation tabs
 * in their own ExplainTabsBinding. The constructor is private, so instances come only from
 * inflate.
 */
package databinding;

import static databinding.Views.require;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tortator.heyenglish.R;

/** View binding of layout exam_question (practice.QuestionFragment). */
public final class ExamQuestionBinding {
    public final RelativeLayout root;
    public final ScrollView scrollView;
    public final TextView tvTitle;
    public final TextView tvText;
    public final ImageView ivImage;
    public final TextView btnAudio;
    public final LinearLayout layoutContent;
    public final ExplainTabsBinding bottomSheet;

    private ExamQuestionBinding(RelativeLayout root) {
        this.root = root;
        scrollView = require(root, R.id.scroll_view);
        tvTitle = require(root, R.id.tv_title);
        tvText = require(root, R.id.tv_text);
        ivImage = require(root, R.id.iv_image);
        btnAudio = require(root, R.id.btn_audio);
        layoutContent = require(root, R.id.layout_content);
        // The bottom_sheet view goes to ExplainTabsBinding.bind, so it must be the LinearLayout
        // root of the explanation tabs.
        bottomSheet = ExplainTabsBinding.bind(require(root, R.id.bottom_sheet));
    }

    public static ExamQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the page itself rather than the parent, while
        // the parent still supplies the layout params. The page is then added by hand only when
        // asked, and a null parent fails at addView.
        View root = inflater.inflate(R.layout.exam_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ExamQuestionBinding((RelativeLayout) root);
    }
}
