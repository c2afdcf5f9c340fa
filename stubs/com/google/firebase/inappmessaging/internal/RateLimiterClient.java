// Stand-in for Firebase In-App Messaging's com.google.firebase.inappmessaging.internal.RateLimiterClient
// (EMPTY_RATE_LIMITS and isTimeToLive), named by a branch of app.data.VoskModelCallback that the app
// never runs. Only what that class needs to compile.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.model.RateLimit;

public abstract class RateLimiterClient {
    public static RateLimitProto.RateLimit EMPTY_RATE_LIMITS;

    public abstract boolean isTimeToLive(RateLimitProto.Counter counter, RateLimit limit);
}
