/*
 * Binds the alphabet and phonetic adapters into a hand-measured RecyclerView and checks the text
 * each row shows. It also checks the colours set from remembered-character preferences and what
 * each row's click passes to its Kotlin callback. show lays out the list at a fixed 480 px width,
 * so the rows exist without being attached to a window.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.heyenglish.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.AlphabetAdapter;
import app.adapter.Phonetic2Adapter;
import app.adapter.PhoneticAdapter;
import app.data.AppPreferences;
import kotlin.Unit;

/** The rows and clicks of the alphabet and phonetic adapters. */
@RunWith(RobolectricTestRunner.class)
public class LessonAdaptersTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<String> got = new ArrayList<>();

    /**
     * Measures exactly 480 px wide and at most 2000 px tall, then lays out at the measured height.
     * The layout manager binds every row that fits, so getChildAt indexes match adapter positions.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void alphabetRowsAreColouredByTheRememberedStateAndReportTheirPosition() {
        // apply updates the in-memory preferences at once, so the AppPreferences built for the
        // adapter below already sees both values.
        new AppPreferences(activity).prefs.edit().putInt("IsMemoriedCharacter1", 1).putInt("IsMemoriedCharacter2", 2).apply();
        // Each item is the upper and lower case separated by a space. Each lambda returns
        // Unit.INSTANCE, as a Kotlin function type with a Unit result requires.
        RecyclerView list = show(new AlphabetAdapter(activity, Arrays.asList("A a", "B b", "C c"),
                position -> { got.add("tap " + position); return Unit.INSTANCE; }, new AppPreferences(activity)));
        View row = list.getChildAt(0);
        assertEquals("A", text(row, R.id.tv_uppercase_characters));
        assertEquals("a", text(row, R.id.tv_lowercase_characters));
        int white = ContextCompat.getColor(activity, R.color.white);
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), ((TextView) row.findViewById(R.id.tv_uppercase_characters)).getCurrentTextColor());
        assertEquals(white, ((TextView) list.getChildAt(1).findViewById(R.id.tv_uppercase_characters)).getCurrentTextColor());
        assertEquals(white, ((TextView) list.getChildAt(2).findViewById(R.id.tv_lowercase_characters)).getCurrentTextColor());
        // The callback receives the adapter position, here 2 for the third row.
        list.getChildAt(2).performClick();
        assertEquals(Arrays.asList("tap 2"), got);
    }

    @Test
    public void phoneticRowsShowWordAndExampleAndSendTheShownExample() {
        // Items hold a word, a hyphen and an example, with an optional part in brackets.
        // PhoneticAdapter puts the bracketed part on a new line after a space and drops the bold
        // tags from the word, while Phonetic2Adapter keeps it inline.
        RecyclerView first = show(new PhoneticAdapter(activity, Arrays.asList("<b>ka</b>-car [ka]", "ta-tea"),
                (example, position) -> { got.add(example + "@" + position); return Unit.INSTANCE; }));
        RecyclerView second = show(new Phonetic2Adapter(activity, Arrays.asList("na-nut [na]"),
                (example, position) -> { got.add(example + "@" + position); return Unit.INSTANCE; }));
        assertEquals("ka", text(first.getChildAt(0), R.id.tv_word));
        assertEquals("car \n[ka]", text(first.getChildAt(0), R.id.tv_example));
        assertEquals("tea", text(first.getChildAt(1), R.id.tv_example));
        assertEquals("nut [na]", text(second.getChildAt(0), R.id.tv_example));
        // Each callback receives the example exactly as shown, newline included, together with its
        // position.
        first.getChildAt(0).performClick();
        second.getChildAt(0).performClick();
        assertEquals(Arrays.asList("car \n[ka]@0", "nut [na]@0"), got);
    }
}
