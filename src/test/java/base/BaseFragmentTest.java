/*
 * Checks that a BaseFragment subclass receives LessonEvents from the default EventBus while its
 * activity is started, and gets none after the activity is paused and stopped. It also checks that
 * its preference helper supplies the level that TextSizeUtil adds to a base size.
 */
package base;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.AppPreferences;
import app.practice.answers.TextSizeUtil;
import event.LessonEvent;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * Records each event's type in arrival order for the assertions to compare.
     */
    public static class Page extends BaseFragment {
        final List<Integer> events = new ArrayList<>();

        @Override
        public void onLessonEvent(LessonEvent event) {
            events.add(event.type);
        }
    }

    @Test
    public void startedFragmentGetsLessonEventsAndItsFontSizeLevel() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Page page = new Page();
        controller.get().getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        EventBus.getDefault().post(new LessonEvent(7));
        assertEquals(Arrays.asList(7), page.events);

        page.getPreferenceHelper().setFontSizeChange(2);
        // Level 2 on base 15 gives 2 * 2 + 15 = 19.
        assertEquals(19f, TextSizeUtil.textSize(page, 2, 15), 0f);

        // Once paused and stopped, the page no longer gets events, so the 19 posted next leaves
        // the list at [7].
        controller.pause().stop();
        EventBus.getDefault().post(new LessonEvent(19));
        assertEquals(Arrays.asList(7), page.events);
    }
}
