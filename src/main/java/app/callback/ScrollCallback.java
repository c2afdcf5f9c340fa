/*
 * A callback that receives a boxed Boolean to switch scrolling.
 */
package app.callback;

/**
 * Lets a drawing view turn the scrolling of the view around it off while a finger draws, and on
 * again afterwards.
 */
public interface ScrollCallback {
    void enableScrolling(Boolean enable);
}
