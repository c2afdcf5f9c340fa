/*
 * Captures a listener and an exception, and on b forwards both to i0 on the b_2 object it is
 * given.
 */
package inappmessaging.dispatch;

public final class CallErrorAction implements w9.v_2.a_2 {

    public final b_2.a_2 target;
    public final Exception error;

    @Override
    public final void b(Object o) {
        b_2.a_2 target = this.target;
        Exception error = this.error;
        ((b_2) o).i0(target, error);
    }

    public CallErrorAction(b_2.a_2 target, Exception error) {
        this.target = target;
        this.error = error;
    }
}
