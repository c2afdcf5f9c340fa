/*
 * One method with no arguments, so a lambda can hand over work to run later without passing any
 * data.
 */
package listener;

/**
 * A follow-up with no argument (after a dialog closes, after a page's work ends).
 */
public interface ActionCallback {
    void onAction();
}
