// Stand-in for Firebase In-App Messaging's RateLimitProto.Counter, named by a branch of
// app.data.VoskModelCallback that the app never runs.
package af;

public final class r1_2 {
}
