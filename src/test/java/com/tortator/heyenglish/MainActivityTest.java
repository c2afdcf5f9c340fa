/*
 * Starts MainActivity under Robolectric and checks that its navigation host's first screen is
 * HomeFragment.
 */
package com.tortator.heyenglish;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.tortator.heyenglish.view.activity.MainActivity;
import com.tortator.heyenglish.view.fragment.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheHomeScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The navigation host makes the destination it shows the primary navigation fragment of
        // its child manager, so that is where the current screen is found.
        Fragment first = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(first instanceof HomeFragment);
    }
}
