// Stand-in for Firebase In-App Messaging's RateLimiterClient (d = the empty rate limits,
// b = isRateLimited), named by a branch of app.data.VoskModelCallback that the app never runs.
// Only what that class needs to compile.
package af;

public abstract class x1_2 {
    public static s1_2 d;

    public abstract boolean b(r1_2 counter, ef.n_2 limit);
}
