// Stand-in for Play services' tasks.Tasks (completed = forResult), named by a branch of
// transport.storage.PremiumObserver that the app never runs.
package tasks;

public final class CourseClickAction {
    private CourseClickAction() {
    }

    public static TaskResult completed(Object result) {
        return new TaskResult(result);
    }
}
