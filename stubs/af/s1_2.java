// Stand-in for Firebase In-App Messaging's RateLimitProto.RateLimit, named by a branch of
// app.data.VoskModelCallback that the app never runs.
package af;

public final class s1_2 {
}
