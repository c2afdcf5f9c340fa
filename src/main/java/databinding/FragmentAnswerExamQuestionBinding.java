/*
 * Wraps an answer page that is already inflated: bind takes its LinearLayout root and looks up the
 * note area, title, tab strip and pager once. The page's owner then reuses these references
 * instead of searching the view tree again.
 */
package databinding;

import static databinding.Views.require;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tortator.heyenglish.R;

/** View binding of layout fragment_answer_exam_question (AnswerExamQuestionFragment). */
public final class FragmentAnswerExamQuestionBinding {
    public final LinearLayout root;
    public final RelativeLayout relativeNote;
    public final TextView tvTitle;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private FragmentAnswerExamQuestionBinding(LinearLayout root) {
        this.root = root;
        relativeNote = require(root, R.id.relative_note);
        tvTitle = require(root, R.id.tv_title);
        tabLayout = require(root, R.id.tab_layout);
        viewPager = require(root, R.id.view_pager);
    }

    public static FragmentAnswerExamQuestionBinding bind(View root) {
        // bind never inflates anything, and the cast throws ClassCastException if the view is not
        // a LinearLayout.
        return new FragmentAnswerExamQuestionBinding((LinearLayout) root);
    }
}
