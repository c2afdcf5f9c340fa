// Stand-in for ExoPlayer's com.google.android.exoplayer2.util.ListenerSet, whose Event is implemented
// by a branch of transport.storage.PremiumObserver that the app never runs.
package com.google.android.exoplayer2.util;

public final class ListenerSet {
    private ListenerSet() {
    }

    public interface Event {
        void invoke(Object listener);
    }
}
