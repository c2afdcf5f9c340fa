/*
 * Tests TheoryFragment in MainActivity. It checks that a lesson's word and grammar lists load from
 * a local server into two tabs, that the ResultDB cache shows them offline, that an offline start
 * shows a placeholder with retry and back, and that word audio and flash cards work. nav() builds
 * the activity lazily, so a test controls when the home screen starts relative to the server and
 * api.host. open() navigates with lesson ID "5", serve() queues both replies and waits for the
 * "5grammar" cache entry, and assertTabs() checks what every loaded state must show.
 */
package com.tortator.heyenglish.view.fragment.question;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.activity.MainActivity;
import com.tortator.heyenglish.viewmodel.database.theoryDB.ResultDB;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.data.SpeakTextHelper;
import entity.TheoryResult;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

/** TheoryFragment hosted in MainActivity, opened on theory_fragment with a lesson id. */
@RunWith(RobolectricTestRunner.class)
public class TheoryFragmentTest {
    /**
     * Apple's meaning starts with "(n) " and has an example, while pear has neither, so the two
     * words take different paths.
     */
    static final String WORDS = "{\"theorize\":{\"lesson_id\":\"5\",\"words\":[{\"word\":\"apple\",\"mean\":\"(n) a red fruit\","
            + "\"results\":[{\"content\":\"I eat an apple.\",\"mean\":\"Apples are food.\"}]},{\"word\":\"pear\",\"mean\":\"a green fruit\"}]}}";
    /**
     * The grammar content holds HTML tags, which assertTabs expects to be shown as plain text.
     */
    static final String GRAMMAR = "{\"theorize\":{\"data\":[{\"title\":\"Present simple\",\"content\":\"<b>I eat</b> every day.\"}]}}";

    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        System.clearProperty("api.host");
        server.shutdown();
    }

    private NavController nav() {
        // The activity is created on the first call only, and later calls reuse it.
        if (activity == null) activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    private void open() {
        Bundle args = new Bundle();
        args.putString("ID", "5");
        nav().navigate(R.id.theory_fragment, args);
        ShadowLooper.idleMainLooper();
    }

    private void online(boolean on) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, and a connected Wi-Fi network makes
        // it look online.
        shadowOf(connectivity).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Serves the word and grammar replies and waits until both are handled. */
    private void serve(Runnable start) throws Exception {
        // MockWebServer hands out queued replies in order, so the word reply must be queued before
        // the grammar reply to match the order of the requests.
        server.enqueue(new MockResponse().setBody(WORDS));
        server.enqueue(new MockResponse().setBody(GRAMMAR));
        server.start();
        nav(); // the home screen's ads request leaves at the start, before the server is set
        System.setProperty("api.host", server.url("/").toString());
        start.run();
        // Replies reach the fragment through the main looper, and the grammar request leaves from the word reply.
        for (int i = 0; i < 50 && !ResultDB.INSTANCE.hasResult(activity, "5grammar"); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        for (String type : new String[]{"word", "grammar"}) {
            // takeRequest returns requests in arrival order, so the word request is checked first
            // and then the grammar request.
            RecordedRequest request = server.takeRequest();
            assertEquals("/resapi/theorizes/listTheory", request.getRequestUrl().encodedPath());
            assertEquals(type, request.getRequestUrl().queryParameter("type"));
            assertEquals("5", request.getRequestUrl().queryParameter("lesson_id"));
        }
    }

    @Test
    public void serverRepliesFillBothTabsAndTheCacheOpensThemOffline() throws Exception {
        serve(this::open);
        assertTabs();

        nav().popBackStack();
        online(false);
        // With the device offline and the server gone, the second open can only be filled from the
        // ResultDB cache.
        server.shutdown();
        open();
        assertTabs();
    }

    @Test
    public void offlineShowsNoConnectionThenRetryLoadsAndBackLeaves() throws Exception {
        nav();
        // Offline with an empty cache, the fragment shows the placeholder instead of the tabs.
        online(false);
        open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.place_holder).getVisibility());
        assertEquals("No internet connection", ((TextView) activity.findViewById(R.id.tv_place_holder)).getText().toString());

        online(true);
        // The retry tap is the start action, so the server and api.host are in place before it
        // fires.
        serve(() -> activity.findViewById(R.id.btn_again).performClick());
        assertTabs();

        activity.findViewById(R.id.btn_back).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void aTappedWordOpensTheLessonsFlashCardsAtItWhichFlipSpeakAndClose() throws Exception {
        nav();
        // Seeding "5word" and "5grammar", the lesson id followed by the type, lets the fragment
        // open from the cache with no server.
        ResultDB.INSTANCE.insertResult(activity, new TheoryResult("5word", WORDS));
        ResultDB.INSTANCE.insertResult(activity, new TheoryResult("5grammar", GRAMMAR));
        online(false);
        open();
        // The pager's first child is the vocabulary list.
        RecyclerView words = (RecyclerView) ((ViewPager) activity.findViewById(R.id.view_pager_voca_gra)).getChildAt(0);
        // The audio is stored before the tap, so SpeakTextHelper plays the local file.
        DataSource apple = cached("apple");
        words.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_speak_word).performClick();
        assertEquals(apple, shadowOf(SpeakTextHelper.player).getDataSource());
        // pear's meaning has no "(n) " in front.
        words.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A one-second idle lets the navigation to the flash cards finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(R.id.theoryFlashCardFragment, nav().getCurrentDestination().getId());

        RecyclerView cards = (RecyclerView) ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment().getView();
        // The card list opens at the tapped word, so position 1 is pear, shown capitalised.
        View card = ((LinearLayoutManager) cards.getLayoutManager()).findViewByPosition(1);
        assertEquals("Pear", ((TextView) card.findViewById(R.id.text_word)).getText().toString());
        ViewFlipper flipper = card.findViewById(R.id.view_flipper);
        assertEquals(0, flipper.getDisplayedChild());
        card.findViewById(R.id.button_flip_front).performClick();
        assertEquals(1, flipper.getDisplayedChild());

        DataSource pear = cached("pear");
        card.findViewById(R.id.button_speak).performClick();
        assertEquals(pear, shadowOf(SpeakTextHelper.player).getDataSource());

        card.findViewById(R.id.button_close).performClick();
        // Closing the card removes it from the list, leaving one of the two words.
        assertEquals(1, cards.getAdapter().getItemCount());
    }

    /** A spoken word's audio, stored where SpeakTextHelper plays it from without fetching. */
    private DataSource cached(String word) throws Exception {
        // A one-byte file is enough because the player is shadowed, and the 500 ms media info lets
        // ShadowMediaPlayer accept it.
        File audio = new File(activity.getFilesDir(), "en/" + word + ".mp3");
        audio.getParentFile().mkdirs();
        Files.write(audio.toPath(), new byte[]{1});
        DataSource source = DataSource.toDataSource(audio.getPath());
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(500, 0));
        return source;
    }

    private void assertTabs() {
        TabLayout tabs = activity.findViewById(R.id.tab_layout_voca_gra);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Vocabulary", tabs.getTabAt(0).getText().toString());
        assertEquals("Grammar", tabs.getTabAt(1).getText().toString());
        ViewPager pager = activity.findViewById(R.id.view_pager_voca_gra);
        // instantiateItem returns the fragment already created for that position, so its view can
        // be read.
        RecyclerView words = (RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        assertEquals(2, words.getAdapter().getItemCount());
        ViewGroup grammar = (ViewGroup) ((ViewGroup) ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView()).getChildAt(0);
        // The title and the content are joined by a newline, and the <b> tags are removed from the
        // content.
        assertEquals("Present simple\nI eat every day.", ((TextView) grammar.getChildAt(0)).getText().toString());
    }
}
