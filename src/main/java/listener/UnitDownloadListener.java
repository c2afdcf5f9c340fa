/*
 * Takes no arguments, so the receiver learns only that the work finished, not what was fetched.
 */
package listener;

/**
 * Told by EvviRelView once a unit's lessons are fetched, downloaded and unpacked.
 */
public interface UnitDownloadListener {
    void onDownloadComplete();
}
