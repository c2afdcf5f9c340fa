/*
 * Subclasses get their helpers from getters that build each helper on the first call and reuse it
 * afterwards. The setup flag and the NavController are only stored here; subclasses must set them.
 * EventBus registration follows onStart and onStop, so lesson events reach a fragment only between
 * those two calls.
 */
package base;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.data.AppPreferences;
import app.data.GlobalHelper;
import event.LessonEvent;

/**
 * Base of the app's fragments. It keeps the once-only setup flag, the NavController found in
 * onViewCreated, the preference and global helpers (built on first use), and receives LessonEvent
 * from the EventBus while the fragment is started.
 */
public class BaseFragment extends Fragment {
    /**
     * This stays false until a subclass sets it. Nothing here resets it, so it outlives view
     * recreation for as long as this fragment instance lives.
     */
    private boolean hasInitializedRootView;
    /**
     * This is null until setNavController is called, because the getter never looks the controller
     * up itself.
     */
    private NavController navController;
    private AppPreferences preferenceHelper;
    private GlobalHelper globalHelper;

    public final boolean getHasInitializedRootView() {
        return hasInitializedRootView;
    }

    public final void setHasInitializedRootView(boolean initialized) {
        hasInitializedRootView = initialized;
    }

    public final NavController getNavController() {
        return navController;
    }

    public final void setNavController(NavController navController) {
        this.navController = navController;
    }

    public final AppPreferences getPreferenceHelper() {
        // The helper is built with requireContext, so the first call must come while the fragment
        // is attached. Later calls return the same object, even after detaching.
        if (preferenceHelper == null) {
            preferenceHelper = new AppPreferences(requireContext());
        }
        return preferenceHelper;
    }

    public final GlobalHelper getGlobalHelper() {
        // This helper needs no context, so unlike the preferences it can be built at any point in
        // the lifecycle.
        if (globalHelper == null) {
            globalHelper = new GlobalHelper();
        }
        return globalHelper;
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an already-registered object registers again, so this check keeps
        // repeated onStart calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop ends event delivery before the framework's stop work
        // runs.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** Subclasses override this to act on lesson events; the base does nothing with them. */
    @Subscribe
    public void onLessonEvent(LessonEvent event) {
    }
}
