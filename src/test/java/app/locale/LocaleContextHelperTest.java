package app.locale;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.tortator.heyenglish.view.activity.MainActivity;

import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocaleContextHelperTest {
    // The home screen, which every start shows first, asks the server for its ads: here a closed
    // port of this machine stands for the server.
    @BeforeClass
    public static void pointTheServerHere() {
        System.setProperty("api.host", "http://127.0.0.1:1/");
    }

    @AfterClass
    public static void clearServer() {
        System.clearProperty("api.host");
    }

    @Test
    public void mainActivityShowsTheChosenAppLanguage() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.tortator.heyenglish", 0).edit().putString("language_app", "vi").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(new Locale("vi", "VN"), activity.getResources().getConfiguration().getLocales().get(0));
    }
}
