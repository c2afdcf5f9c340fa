/*
 * Takes a boxed Integer, so implementations must handle a null position before unboxing.
 */
package listener;

/** A page of the exam pager started its audio; state is that page's position. */
public interface AudioPlaybackListener {
    void onPlaybackState(Integer state);
}
