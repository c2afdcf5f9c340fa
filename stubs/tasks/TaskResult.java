// Stand-in for Play services' tasks.Task, named by a branch of transport.storage.PremiumObserver
// that the app never runs: it only holds its result.
package tasks;

public final class TaskResult {
    public final Object result;

    TaskResult(Object result) {
        this.result = result;
    }
}
