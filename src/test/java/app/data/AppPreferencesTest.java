/*
 * Runs AppPreferences against Robolectric's application context, where its stores start empty for
 * each test, and checks its rules through public calls. The profile is read only while signed in.
 * Lesson and achievement lists keep each entry once. Malformed stored JSON yields empty values,
 * and unset settings come back as fixed defaults.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(context);

    @Test
    public void signInKeepsTheProfileAndSignOutClearsIt() {
        prefs.saveUserProfile("{\"user\":{\"id\":42,\"access_token\":\"t\",\"name\":\"Ann\",\"premium\":{\"product_id\":\"p1\"}}}");
        // A stored profile alone does not sign the user in.
        assertEquals(0, prefs.getSignInStatus());
        assertNull(prefs.getUserProfile());

        // Status 1 makes the stored profile readable; getUserField picks fields by number, here 2
        // for the token and 7 for the product id, and 8 gives the empty string.
        prefs.setSignInStatus(1);
        assertEquals(42, prefs.getUserId());
        assertEquals("t", prefs.getAccessToken());
        assertEquals("Ann", prefs.getUserProfile().getUser().getName());
        assertEquals("t", prefs.getUserField(2));
        assertEquals("p1", prefs.getUserField(7));
        assertEquals("", prefs.getUserField(8));

        // Status 0 hides the profile again, so the id falls back to 0 and the token to the empty
        // string.
        prefs.setSignInStatus(0);
        assertEquals(0, prefs.getSignInStatus());
        assertNull(prefs.getUserProfile());
        assertEquals(0, prefs.getUserId());
        assertEquals("", prefs.getAccessToken());
    }

    @Test
    public void malformedProfileGivesNoUser() {
        // Invalid JSON does not throw: the profile is null, fields are empty strings and the id is
        // 0.
        prefs.saveUserProfile("{not json");
        prefs.setSignInStatus(1);
        assertNull(prefs.getUserProfile());
        assertEquals("", prefs.getUserField(1));
        assertEquals(0, prefs.getUserId());
    }

    @Test
    public void syncedLessonsAreAChainPerLanguage() {
        prefs.addSyncedLesson("12");
        // Adding 12 twice keeps one entry; ids are stored in brackets, in insertion order.
        prefs.addSyncedLesson("12");
        prefs.addSyncedLesson("1");
        assertEquals("(12)(1)", prefs.getLessonSync());
        prefs.removeSyncedLesson("12");
        assertEquals("(1)", prefs.getLessonSync());

        // The chain is kept per app language, so switching to vi shows an empty one.
        prefs.setLanguageApp("vi");
        assertEquals("", prefs.getLessonSync());
    }

    @Test
    public void newAchievementsHoldEachIdOnce() {
        prefs.addNewAchievement(3);
        // Duplicates are dropped and insertion order is kept.
        prefs.addNewAchievement(3);
        prefs.addNewAchievement(5);
        assertEquals(Arrays.asList(3, 5), prefs.getNewAchievements());

        // Writes broken JSON straight to the key new_achievement, which getNewAchievements must
        // turn into an empty list rather than an error.
        prefs.prefs.edit().putString("new_achievement", "[3,").apply();
        assertTrue(prefs.getNewAchievements().isEmpty());
    }

    @Test
    public void settingsHaveTheirDefaultsInTheDefaultFile() {
        assertEquals("en", prefs.getAppLanguage());
        assertEquals("US", prefs.getCountryCode());
        assertEquals(1, prefs.getAudioChange());
        assertEquals(0, prefs.getFontSizeChange());
        assertTrue(prefs.isTitleQuestion());
        assertTrue(prefs.isSoundEffect());
        assertTrue(prefs.isShowHangeul() && prefs.isShowRomaja());
        assertFalse(prefs.isNightMode());
        assertEquals(1, prefs.getStatusShowFlashcard());
        assertEquals(15, prefs.getDefaultPlanTime());
        assertEquals(1, prefs.getTodayPlan());
        assertEquals(1, prefs.getCurrentLevel());
        assertEquals(3, prefs.getHighlightClickCount());
        assertEquals(1, prefs.getNotifyEmailStatus(7));
        assertEquals(-1, prefs.getCurrentQuestionContinue("words", 2));

        // A value written directly into the app's default preferences file is what getAudioChange
        // reads through this other constructor.
        context.getSharedPreferences("com.tortator.heyenglish", Context.MODE_PRIVATE).edit().putInt("audio_change", 2).apply();
        assertEquals(2, new AppPreferences(context, null, 2).getAudioChange());
    }
}
