/*
 * Tests shared custom views on their own, with no screen around them. It covers FlowLayout's line
 * wrapping and line-count callback, and a DrawView that turns a CustomScrollView's scrolling off
 * for the length of a stroke. It also covers answer tiles and chips that take text and size from
 * AppPreferences and hand back their ids, and AnimationHelper.animateClick holding its action
 * until the press animation ends.
 */
package com.tortator.heyenglish.view.custom_view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tortator.heyenglish.model.practice.HangeulChooseObject;
import com.tortator.heyenglish.view.custom_view.draw_view.DrawView;
import com.tortator.heyenglish.view.custom_view.flow_layout.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import answers.AnswerItemView;
import app.data.AnimationHelper;
import app.data.AppPreferences;
import items.ChooseItemView;

@RunWith(RobolectricTestRunner.class)
public class SharedViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The width is fixed exactly and the height left unspecified, so the measured height is
     * whatever the lines need; layout then places the children within that height.
     */
    private static void measureAndLayout(ViewGroup group, int width) {
        group.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        group.layout(0, 0, width, group.getMeasuredHeight());
    }

    @Test
    public void flowLayoutWrapsChildrenIntoLinesAndReportsTheCount() {
        FlowLayout flow = new FlowLayout(context);
        List<Integer> reported = new ArrayList<>();
        // Each reported line count is appended, so the list records every report in order.
        flow.setListener(reported::add);
        for (int i = 0; i < 5; i++) {
            View child = new View(context);
            // Every child is 40 by 20 px with no margins, which is what the positions below are
            // worked from.
            child.setLayoutParams(new ViewGroup.MarginLayoutParams(40, 20));
            flow.addView(child);
        }
        // 100px holds two 40px children a line: 2 + 2 + 1.
        measureAndLayout(flow, 100);
        // Three lines of 20 px give the measured height of 60. Child 2 opens the second line at
        // left 0 and top 20, and child 3 sits next to it at left 40.
        assertEquals(3, flow.getCountLine());
        assertEquals(60, flow.getMeasuredHeight());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(20, flow.getChildAt(2).getTop());
        assertEquals(40, flow.getChildAt(3).getLeft());
        // A second layout with the same count reports nothing new; fewer children report again.
        measureAndLayout(flow, 100);
        // Leaves only the first child, which fills one line; that is the 1 reported after the 3.
        flow.removeViews(1, 4);
        measureAndLayout(flow, 100);
        assertEquals(Arrays.asList(3, 1), reported);
        flow.removeAllViews();
        measureAndLayout(flow, 100);
        // With no children the count falls to 0; the reported list is not checked after this.
        assertEquals(0, flow.getCountLine());
    }

    @Test
    public void drawViewStopsScrollingWhileTheFingerDraws() {
        CustomScrollView scrollView = new CustomScrollView(context);
        DrawView drawView = new DrawView(context);
        List<Boolean> calls = new ArrayList<>();
        // The callback both records each toggle and passes it on to the scroll view, just as a
        // screen would wire the two.
        drawView.setEnableScrollViewCallBack(enable -> {
            calls.add(enable);
            scrollView.setEnableScrolling(enable);
        });
        drawView.setCanvasSize(100, 100);
        drawView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        drawView.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 50, 0));
        // The down and the move together yield a single false, so scrolling is turned off once per
        // stroke rather than on every move.
        assertEquals(Arrays.asList(false), calls);
        // With scrolling off, the scroll view declines to intercept a new down, so the finger's
        // touches stay with the drawing.
        assertEquals(false, scrollView.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        drawView.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 60, 60, 0));
        // The up ends the stroke and turns scrolling back on.
        assertEquals(Arrays.asList(false, true), calls);
    }

    @Test
    public void answerTileIsChosenOnceUntilDeselectedAndChipHandsBackItsId() {
        AppPreferences preferences = new AppPreferences(context);
        preferences.setShowRomaja(false);
        preferences.setFontSizeChange(3);
        List<Integer> chosen = new ArrayList<>();
        // With romaja display off, the tile's text is the hangeul alone, and clicking it reports
        // the id 3 through chosen::add.
        AnswerItemView tile = new AnswerItemView(context, new HangeulChooseObject(3, "가", "ga", "", false), "q1", false, chosen::add);
        assertEquals("가", tile.getText().toString());
        // The font-size rule: level * 2 + base, with base 16 for tiles.
        assertEquals(22f, tile.getTextSize() / context.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        tile.performClick();
        // A second click on an already chosen tile reports nothing; only deselect() lets it be
        // chosen again.
        tile.performClick();
        assertEquals(Arrays.asList(3), chosen);
        tile.deselect();
        tile.performClick();
        assertEquals(Arrays.asList(3, 3), chosen);

        // With hangeul off and romaja on the chip shows "na", and clicking it hands id 5 to the
        // remove listener.
        preferences.setShowHangeul(false);
        preferences.setShowRomaja(true);
        ChooseItemView chip = new ChooseItemView(context);
        chip.setChooseObject(new HangeulChooseObject(5, "나", "na", "", false));
        List<Integer> removed = new ArrayList<>();
        chip.setRemoveListener(removed::add);
        chip.performClick();
        assertEquals("na", chip.getText().toString());
        assertEquals(Arrays.asList(5), removed);
    }

    @Test
    public void animateClickRunsTheActionOnlyAfterThePressAnimation() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View view = new View(activity);
        activity.setContentView(view);
        int[] runs = {0};
        AnimationHelper.animateClick(view, () -> runs[0]++, 0.96f);
        // animateClick does not run the action on the spot; nothing happens until the looper's
        // clock moves.
        assertEquals(0, runs[0]);
        // Moving the main looper on by 500 ms lets the press animation finish. The action has then
        // run exactly once and the view's scale is back to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, runs[0]);
        assertEquals(1f, view.getScaleX(), 0f);
    }
}
