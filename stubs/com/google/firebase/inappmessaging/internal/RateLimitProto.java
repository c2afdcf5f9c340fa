// Stand-in for Firebase In-App Messaging's com.google.firebase.inappmessaging.internal.RateLimitProto
// (its RateLimit and Counter messages), named by a branch of app.data.VoskModelCallback that the app
// never runs.
package com.google.firebase.inappmessaging.internal;

public final class RateLimitProto {
    private RateLimitProto() {
    }

    public static final class RateLimit {
    }

    public static final class Counter {
    }
}
