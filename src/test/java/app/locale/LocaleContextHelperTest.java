/*
 * Stores "vi" as the app language in shared preferences before MainActivity is built, then checks
 * that the activity's resources use the vi-VN locale.
 */
package app.locale;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.tortator.heyenglish.view.activity.MainActivity;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocaleContextHelperTest {
    @Test
    public void mainActivityShowsTheChosenAppLanguage() {
        Context app = RuntimeEnvironment.getApplication();
        // Written before the activity is built, since the locale is read while it is created.
        app.getSharedPreferences("com.tortator.heyenglish", 0).edit().putString("language_app", "vi").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(new Locale("vi", "VN"), activity.getResources().getConfiguration().getLocales().get(0));
    }
}
