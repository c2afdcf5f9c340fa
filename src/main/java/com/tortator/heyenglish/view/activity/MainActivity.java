/*
 * Holds the navigation host and two pieces of public state. The first is the pending microphone
 * action onRecordGranted, which runs at most once when request code 1 is granted. The second is
 * the achievement popup, which is added over android.R.id.content and removes itself through its
 * own hide callback. Back presses are checked against the NavController's current destination, so
 * on the exam screen back posts LessonEvent 7 on the EventBus instead of leaving.
 */
package com.tortator.heyenglish.view.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.tortator.heyenglish.R;

import app.data.AppPreferences;
import app.locale.LocaleContextHelper;
import event.LessonEvent;
import callbacks.Action;
import view.widget.AchievementView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The app's only activity: it hosts every screen in a NavHostFragment whose graph starts at the
 * home screen.
 */
public class MainActivity extends AppCompatActivity {

    // Every screen is shown in the app language chosen in the settings.
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextHelper.createLocalizedContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /** What waits for the microphone that a listen-and-repeat question asked for (request 1). */
    public Action onRecordGranted;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Action action = onRecordGranted;
        if (requestCode == 1) {
            // The action is cleared before it runs, so execute can set a new onRecordGranted for
            // its next request without it being wiped. A result for any other request code leaves
            // the action waiting.
            onRecordGranted = null;
            // The action runs only when the first result is granted. An empty result array, which
            // Android gives for an interrupted request, drops the action, and so does a denial.
            if (action != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                action.execute();
            }
        }
    }

    /** The achievement popup while it shows, else null. */
    public AchievementView achievementView;

    /**
     * Shows the popup of the newest achievement the user has earned (AppPreferences' new
     * achievements) over the screen; it leaves the screen when it is hidden. Nothing happens while
     * one shows.
     */
    public void showNewAchievement() {
        ArrayList<Integer> achievements = new AppPreferences(this).getNewAchievements();
        // An empty list ends here, and so does a popup already on screen, so two popups never
        // stack. The first call after the current popup hides shows whatever is newest by then.
        if (achievements.isEmpty() || achievementView != null) {
            return;
        }
        ViewGroup content = findViewById(android.R.id.content);
        // The hide callback takes the popup out of the content view and clears the field, and
        // clearing the field is what lets the next showNewAchievement through.
        achievementView = new AchievementView(this, () -> {
            content.removeView(achievementView);
            achievementView = null;
        }, null);
        content.addView(achievementView);
        // The newest achievement is the last element: for a list [4, 9] the popup shows 9.
        achievementView.show(achievements.get(achievements.size() - 1));
    }

    /**
     * Back on the exam screen asks first: the exam opens its quit dialog on LessonEvent 7 (or leaves
     * at once while loading or in review). Elsewhere back works as usual.
     */
    @Override
    public void onBackPressed() {
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The host or its current destination can be missing, and then current is null and back
        // falls through to the default.
        NavDestination current = host == null ? null : host.getNavController().getCurrentDestination();
        if (current != null && current.getId() == R.id.prepareExamFragment) {
            EventBus.getDefault().post(new LessonEvent(7));
            // Returning here means the default back never runs on the exam screen, so leaving is
            // left to whatever handles LessonEvent 7.
            return;
        }
        super.onBackPressed();
    }
}
