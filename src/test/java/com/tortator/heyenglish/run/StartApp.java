/*
 * Runs the app's first screen once and records what it shows. A MockWebServer answers /avatar.png
 * with a generated PNG and the in-house ads path with HomeData.ADS; every other path gets a 404.
 * HomeData.seed stores a learner whose avatar URL points at that server, and api.host points the
 * app at it before MainActivity is built. The run polls until the ads are stored and both requests
 * have come in, prints the visible texts and draws the window into target/screen.png. It then
 * removes the property and stops the server.
 */
package com.tortator.heyenglish.run;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortator.heyenglish.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import app.data.AppPreferences;
import app.home.HomeData;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The README's start command: seeds a signed-in learner's data (HomeData) and serves the server's
 * replies (the in-house ads, the avatar) from a local server that the api.host setting points at,
 * starts MainActivity under Robolectric, prints the texts that its first screen shows and saves a
 * picture of it as target/screen.png. Run it with {@code mvn test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1500dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A 64 by 64 single-colour bitmap is encoded to PNG once, and those bytes are served on
        // every avatar request.
        Bitmap avatar = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        avatar.eraseColor(0xFF8E24AA);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        avatar.compress(Bitmap.CompressFormat.PNG, 100, png);
        MockWebServer server = new MockWebServer();
        // The dispatcher chooses by path prefix, so query strings after either path still match;
        // anything else is answered with 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/avatar.png")) {
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray()));
                }
                return request.getPath().startsWith("/resapi/ads/adsInhouse") ? new MockResponse().setBody(HomeData.ADS) : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Set before the activity is built so its first server calls already come here.
        // LocalServers leaves a property that is already set untouched.
        System.setProperty("api.host", server.url("/").toString());
        AppPreferences prefs = HomeData.seed(context, server.url("/avatar.png").toString(), 7);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The ads reply and the avatar arrive on other threads and are shown from the main one.
            for (int i = 0; i < 50 && (prefs.getAds().isEmpty() || server.getRequestCount() < 2); i++) {
                TimeUnit.MILLISECONDS.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            // Another ten rounds of about one second in total, for work queued after both replies
            // arrived.
            for (int i = 0; i < 10; i++) {
                TimeUnit.MILLISECONDS.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
            printTexts(root);
            // The bitmap takes the decor view's laid-out size, which follows from the
            // w411dp-h1500dp-xhdpi qualifiers; NATIVE graphics mode makes the draw produce real
            // pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== picture saved as " + file.getAbsolutePath());
        } finally {
            System.clearProperty("api.host");
            server.shutdown();
        }
    }

    /**
     * Walks the tree depth-first in child order and prints each non-empty text. A view that is not
     * VISIBLE is skipped along with everything under it.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
