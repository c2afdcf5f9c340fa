// Stand-in for Firebase Remote Config's ConfigContainer, named by a branch of
// transport.storage.PremiumObserver that the app never runs.
package remote;

public final class UpdateSignal {
}
