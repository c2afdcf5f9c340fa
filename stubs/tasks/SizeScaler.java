// Stand-in for Play services' tasks.SuccessContinuation (then), implemented by a branch of
// transport.storage.PremiumObserver that the app never runs.
package tasks;

public interface SizeScaler {
    TaskResult then(Object result);
}
