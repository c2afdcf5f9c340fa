/*
 * Lets a home screen section report a click to its owner as a view id and the item shown.
 */
package app.listener;

/**
 * Told of a click in a home screen section: the id of the view clicked and the item it shows
 * (null when it shows none).
 */
public interface ItemClickListener {
    void onItemClick(int viewId, Object item);
}
