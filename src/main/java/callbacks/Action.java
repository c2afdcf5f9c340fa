/*
 * One abstract method, so Java lambdas and method references satisfy it.
 */
package callbacks;

/**
 * A step to run later, with no argument and no result (a completion, a click's follow-up).
 */
public interface Action {
    void execute();
}
