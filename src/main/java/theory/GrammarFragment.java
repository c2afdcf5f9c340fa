/*
 * Builds the whole tab in code from one JSON argument: a vertical list of TextViews inside a
 * ScrollView, one per entry of the lesson's theorize data.
 */
package theory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.tortator.heyenglish.model.theory.TheoryGrammarLessonObject;

import java.util.Map;

/**
 * The grammar tab of TheoryFragment: each entry of the lesson in JSON_GRAMMAR as a block of text,
 * an entry's fields one per line (the server's HTML is rendered).
 */
public final class GrammarFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // JSON_GRAMMAR must parse to a lesson with theorize data, because both are read without
        // null checks.
        TheoryGrammarLessonObject lesson = new Gson().fromJson(requireArguments().getString("JSON_GRAMMAR"), TheoryGrammarLessonObject.class);
        for (Object entry : lesson.getTheorize().getData()) {
            // A map entry joins its values in the map's own order, so {"a":"x","b":"y"} gives
            // "x<br>y"; any other entry uses its string form.
            String html = entry instanceof Map ? TextUtils.join("<br>", ((Map<?, ?>) entry).values()) : String.valueOf(entry);
            TextView text = new TextView(requireContext());
            // Padding is in pixels, not dp.
            text.setPadding(32, 24, 32, 24);
            text.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT));
            content.addView(text);
        }
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(content);
        return scroll;
    }
}
