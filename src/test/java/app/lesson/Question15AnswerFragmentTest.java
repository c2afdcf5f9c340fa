/*
 * Drives the page where letters are drawn for review and checks how it shows and acts. It runs in
 * a ViewPager next to a status page inside MainActivity. Setup gives the page fixed JSON content,
 * arguments and a listener, then places the pager so the view binding exists. Tests read the
 * rendered text spans, letter tiles and speaker icons, and the draw pad's bitmap. They also check
 * what the listener receives after the check card's press animation.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.unit.LessonJSONObject;
import com.tortator.heyenglish.view.activity.MainActivity;
import com.tortator.heyenglish.view.custom_view.draw_view.DrawView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.AppPreferences;
import app.fontscale.FontSizePagerAdapter;
import app.lesson.ui.Question15AnswerFragment;
import app.lesson.ui.StatusFragment;
import databinding.Question15AnswerBinding;

/** The draw-the-letters review page, in a lesson pager placed in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class Question15AnswerFragmentTest {
    /**
     * Fixed content: the HTML is stripped for display, the grammar value "[ab]" lines up with the
     * highlighted "ab", and the explain entry uses the {{ }} and (( )) markers.
     */
    static final String CONTENT = "{\"textQuestion\":\"<p>ab</p> [c]\",\"romajaQuestion\":\"<b>ab</b>\",\"audioQuestion\":\"a.mp3\","
            + "\"statusCorrect\":1,\"grammar\":[{\"value\":\"[ab]\",\"grammar\":\"G\",\"explainGrammar\":\"E\"}],\"explain\":[\"{{S}}((C))rest\"]}";

    /**
     * Collects the listener's reports as "|"-joined strings, in the order they arrive.
     */
    private final List<String> reported = new ArrayList<>();
    private MainActivity activity;
    private Question15AnswerFragment page;
    private Question15AnswerBinding binding;

    /** Places a ViewPager of the given pages over MainActivity's screen; every page gets its view. */
    static FontSizePagerAdapter placePager(MainActivity activity, List<Fragment> pages) {
        ViewPager pager = new ViewPager(activity);
        // A ViewPager needs a view id before a fragment adapter can attach pages to it.
        pager.setId(View.generateViewId());
        // Keeping every page offscreen-alive makes all pages create their views, not just the
        // first.
        pager.setOffscreenPageLimit(pages.size());
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(pager, new ViewGroup.LayoutParams(-1, -1));
        FontSizePagerAdapter adapter = new FontSizePagerAdapter(activity.getSupportFragmentManager(), pages);
        pager.setAdapter(adapter);
        // Idling runs the pending fragment transactions, so each page has its binding on return.
        shadowOf(Looper.getMainLooper()).idle();
        return adapter;
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        page = new Question15AnswerFragment();
        Bundle args = new Bundle();
        args.putString("ID", "q1");
        args.putString("URL_DOMAIN", "https://x/");
        page.setArguments(args);
        page.content = new Gson().fromJson(CONTENT, LessonJSONObject.Content.class);
        page.listener = (correct, sentence, romaja, rest, audio, flag) ->
                reported.add(correct + "|" + sentence + "|" + romaja + "|" + rest + "|" + audio + "|" + flag);
        // The status page sits second, so the review page is the one shown.
        placePager(activity, Arrays.asList(page, new StatusFragment()));
        // Read only after placePager, since the binding exists once the page's view is made.
        binding = page.binding;
    }

    @Test
    public void showsTheReviewWithTheGrammarPartInRedAndOneTilePerLetter() {
        // Tags are dropped from "<p>ab</p> [c]", leaving "ab [c]".
        assertEquals("ab [c]", binding.hangeulText.getText().toString());
        Spanned hangeul = (Spanned) binding.hangeulText.getText();
        ForegroundColorSpan red = hangeul.getSpans(0, hangeul.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, red.getForegroundColor());
        assertEquals(0, hangeul.getSpanStart(red));
        // The red span covers characters 0 to 2, the "ab" part.
        assertEquals(2, hangeul.getSpanEnd(red));
        assertEquals("ab", binding.romajaText.getText().toString());
        // One tile per letter: "ab" gives two tiles, "a" then "b".
        assertEquals(2, binding.choiceFlow.getChildCount());
        assertEquals("a", ((TextView) binding.choiceFlow.getChildAt(0)).getText().toString());
        assertEquals("b", ((TextView) binding.choiceFlow.getChildAt(1)).getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), binding.checkCard.getCardBackgroundColor().getDefaultColor());
        assertEquals(View.GONE, binding.ignoreButton.getVisibility());
        assertEquals("https://x/a.mp3", page.audioPath);

        // The highlighted part matched the grammar, so a tap on the text opens its grammar.
        binding.hangeulText.performClick();
        TextView value = ShadowDialog.getLatestDialog().findViewById(R.id.tv_value);
        assertEquals("[ab]", value.getText().toString());

        // With romaja off, the hangeul view alone keeps the red part.
        new AppPreferences(activity).setShowRomaja(false);
        Question15AnswerFragment alone = new Question15AnswerFragment();
        alone.setArguments(page.getArguments());
        alone.content = page.content;
        // A second pager with the single page shows the red part is kept on the hangeul view when
        // romaja is off.
        placePager(activity, Arrays.asList(alone));
        Spanned only = (Spanned) alone.binding.hangeulText.getText();
        assertEquals(Color.RED, only.getSpans(0, only.length(), ForegroundColorSpan.class)[0].getForegroundColor());
    }

    @Test
    public void eraseClearsThePad() throws Exception {
        DrawView pad = binding.drawView;
        // A touch first, then the drawing bitmap is reached by reflection since the test cannot
        // get it any other way.
        pad.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Field strokes = DrawView.class.getDeclaredField("bitmap");
        strokes.setAccessible(true);
        Bitmap bitmap = (Bitmap) strokes.get(pad);
        // A finished stroke lies on the pad's bitmap.
        bitmap.setPixel(25, 25, Color.BLACK);
        // earseButton is the erase control; after it the marked pixel must be transparent.
        binding.earseButton.performClick();
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(25, 25));
    }

    @Test
    public void speakerPlaysTheAudioAndAnimatesUntilItEnds() {
        // 1000 ms of media, so the track ends inside the later 1200 ms of idling.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://x/a.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ImageView speaker = binding.speakerButton;
        speaker.performClick();
        assertEquals(DataSource.toDataSource("https://x/a.mp3"), shadowOf(page.getGlobalHelper().mediaPlayer).getDataSource());
        // Playback starts on ic_speaker_3; 200 ms later the animation has moved to ic_speaker_2.
        assertEquals(R.drawable.ic_speaker_3, shadowOf(speaker.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(R.drawable.ic_speaker_2, shadowOf(speaker.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Once the track completes, speakerIndex returns to -1 and the icon to the still
        // ic_speaker.
        assertEquals(-1, page.speakerIndex);
        assertEquals(R.drawable.ic_speaker, shadowOf(speaker.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void checkCardStopsTheSpeakerAndReportsTheParsedExplanation() {
        // Puts the speaker in a playing state so the check card's effect on it can be seen.
        page.updateSpeakerIcon(0);
        binding.checkCard.performClick();
        // The speaker is stopped at once, but the explanation waits for the press animation.
        assertEquals(-1, page.speakerIndex);
        assertTrue(reported.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After 500 ms the parsed explanation arrives with the full audio path.
        assertEquals(Arrays.asList("true|S|C|rest|https://x/a.mp3|false"), reported);
    }
}
