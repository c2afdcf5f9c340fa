/*
 * Checks that a FontSizePagerAdapter holding seven lesson fragments, shown in a ViewPager inside
 * MainActivity, rescales the text on every page when the stored font-size change goes up and
 * applyFontSizes is called. setUp sets the offscreen limit to the page count, so every fragment's
 * views exist before a test touches them. The first test reads sizes back in sp and checks that a
 * shelf page's text-size callbacks run before its update tasks. The second fills four flow layouts
 * with tiles and checks the line heights computed on the next layout pass.
 */
package app.fontscale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.tortator.heyenglish.model.unit.LessonJSONObject;
import com.tortator.heyenglish.view.activity.MainActivity;
import com.tortator.heyenglish.view.custom_view.flow_layout.FlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.AppPreferences;
import app.lesson.ui.ChapterFragment;
import app.lesson.ui.DetailFragment;
import app.lesson.ui.LessonFragment2;
import app.lesson.ui.LessonLineSpacingListener;
import app.lesson.ui.ProfileFragment;
import app.lesson.ui.Question15AnswerFragment;
import app.lesson.ui.ShelfFragment;
import app.lesson.ui.StatusFragment;

/** A lesson pager placed in MainActivity: a font-size change resizes its pages. */
@RunWith(RobolectricTestRunner.class)
public class FontSizePagerAdapterTest {
    private MainActivity activity;
    /**
     * JUnit makes a new instance for each test, so these fragments are new every time and no page
     * state carries from one test to the next.
     */
    private final Question15AnswerFragment question = new Question15AnswerFragment();
    private final StatusFragment status = new StatusFragment();
    private final ChapterFragment chapter = new ChapterFragment();
    private final ShelfFragment shelf = new ShelfFragment();
    private final ProfileFragment profile = new ProfileFragment();
    private final DetailFragment detail = new DetailFragment();
    private final LessonFragment2 lesson = new LessonFragment2();
    private FontSizePagerAdapter adapter;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its content frame exists
        // before the pager is added to it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The question page gets empty arguments before the adapter attaches it. Its content is
        // parsed with Gson rather than loaded, and only the question text is set.
        question.setArguments(new Bundle());
        question.content = new Gson().fromJson("{\"textQuestion\":\"ab\"}", LessonJSONObject.Content.class);
        List<Fragment> pages = Arrays.asList(question, status, chapter, shelf, profile, detail, lesson);
        ViewPager pager = new ViewPager(activity);
        // The fragment manager tags pager pages by the pager's id, so it needs one. generateViewId
        // avoids a clash with ids in the activity layout.
        pager.setId(View.generateViewId());
        // The limit equals the seven pages, so every fragment is created and kept, not only the
        // current page and its neighbour.
        pager.setOffscreenPageLimit(pages.size());
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(pager, new ViewGroup.LayoutParams(-1, -1));
        adapter = new FontSizePagerAdapter(activity.getSupportFragmentManager(), pages);
        pager.setAdapter(adapter);
        // Idling runs the pending fragment transactions and the layout, so every page's bindings
        // and views exist when setUp returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Converts a pixel text size back to sp by dividing by scaledDensity. For example, 40 px at a
     * scaledDensity of 2 gives 20 sp.
     */
    private float sp(TextView view) {
        return view.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void aFontSizeChangeResizesEachActivePage() {
        // Records the hooks in the order they run, so the final assertion can tell text-size
        // callbacks from update tasks.
        List<String> hooks = new ArrayList<>();
        shelf.textSizeCallbacks.add(() -> hooks.add("shelf text"));
        shelf.updateTasks.add(() -> hooks.add("shelf task"));

        // The change of 2 is stored before applyFontSizes is called, and the expected sizes below
        // depend on that order.
        new AppPreferences(activity).setFontSizeChange(2);
        adapter.applyFontSizes();

        // Sizes are compared in sp with a 0.01 tolerance, since dividing by the density can leave
        // float rounding. Each view starts from its own size, so the expected values differ.
        assertEquals(20f, sp((TextView) question.choiceViews.get(0)), 0.01f);
        assertEquals(19f, sp(status.binding.textView), 0.01f);
        assertEquals(19f, sp(chapter.binding.titleView), 0.01f);
        assertEquals(17f, sp(chapter.binding.noteView), 0.01f);
        assertEquals(21f, sp(shelf.binding.titleView), 0.01f);
        assertEquals(18f, sp(shelf.binding.subtitleView), 0.01f);
        assertEquals(19f, sp(profile.binding.titleView), 0.01f);
        assertEquals(17f, sp(detail.binding.captionView), 0.01f);
        // The shelf's text callback must run exactly once and before its update task.
        assertEquals(Arrays.asList("shelf text", "shelf task"), hooks);
    }

    @Test
    public void afterTheNextLayoutEachRowGetsItsLineHeight() {
        // Five 100 x 20 tiles wrap into 3 lines on a 288px row; at density 1, 60 / 3 - 10dp is 10.
        for (FlowLayout row : Arrays.asList(shelf.binding.container, profile.binding.container, detail.binding.container, lesson.textView.lineView)) {
            for (int i = 0; i < 5; i++) {
                View tile = new View(activity);
                tile.setLayoutParams(new ViewGroup.MarginLayoutParams(100, 20));
                row.addView(tile);
            }
        }
        // The heights are asserted only after the looper idles, since the test expects them from
        // the next layout and not from applyFontSizes itself.
        adapter.applyFontSizes();
        // The test attaches the lesson page's spacing listener itself, as a global-layout
        // listener, so it fires during the layout that the idle below runs.
        lesson.textView.lineView.getViewTreeObserver().addOnGlobalLayoutListener(new LessonLineSpacingListener(lesson));
        shadowOf(Looper.getMainLooper()).idle();
        // Three lines confirms the wrapping that the arithmetic above assumes, before the heights
        // are checked.
        assertEquals(3, profile.binding.container.getCountLine());
        assertEquals(10, shelf.lineHeight);
        assertEquals(10, profile.lineHeight);
        assertEquals(10, detail.lineHeight);
        assertEquals(10, lesson.lineSpacing);
    }
}
