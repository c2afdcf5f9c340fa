// Stand-in for Firebase In-App Messaging's model.RateLimit, named by a branch of
// app.data.VoskModelCallback that the app never runs.
package ef;

public final class n_2 {
}
