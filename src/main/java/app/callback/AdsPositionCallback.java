/*
 * A callback that receives the position of a tapped ad.
 */
package app.callback;

/** Told which in-house ad of the home screen's ad pager the user tapped, by its position. */
public interface AdsPositionCallback {
    void onAdsPosition(int position);
}
