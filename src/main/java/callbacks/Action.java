package callbacks;

/**
 * A step to run later, with no argument and no result (a completion, a click's follow-up). The
 * same interface was called app.callback.Action, callback.Action, i5.Action and app.record.Action.
 */
public interface Action {
    void execute();
}
