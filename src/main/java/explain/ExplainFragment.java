/*
 * Shows one explanation page. It inflates explain_page, then, once the view exists, reads its
 * arguments and fills tv_explain with the rendered HTML and optional size.
 */
package explain;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.tortator.heyenglish.R;

import callback.ExplainCallback;

/**
 * One explanation tab: the HTML text EXPLAIN_CONTENT, at FONT_SIZE (sp) when given. Also reached
 * as app.exam.ExplainFragment. listener is the host's explanation callback, kept for the page.
 */
public final class ExplainFragment extends Fragment {
    public ExplainCallback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.explain_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView text = view.findViewById(R.id.tv_explain);
        // requireArguments throws IllegalStateException when the fragment was created without a
        // Bundle, so the host must always set one.
        Bundle args = requireArguments();
        String content = args.getString("EXPLAIN_CONTENT");
        // A missing EXPLAIN_CONTENT renders as empty text instead of failing.
        text.setText(HtmlCompat.fromHtml(content == null ? "" : content, HtmlCompat.FROM_HTML_MODE_COMPACT));
        String fontSize = args.getString("FONT_SIZE");
        if (fontSize != null) {
            // FONT_SIZE is stored as a string, so it is parsed here: "18" gives 18sp. Text that is
            // not a number throws NumberFormatException.
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(fontSize));
        }
    }
}
