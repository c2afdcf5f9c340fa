package listener;

/**
 * A follow-up with no argument (after a dialog closes, after a page's work ends). Also called
 * callbacks.ActionCallback (run).
 */
public interface ActionCallback {
    void onAction();
}
