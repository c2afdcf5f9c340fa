/*
 * Stores a listener and an exception; b casts its argument to b_2 and reports them through d0,
 * adding no handling of its own.
 */
package inappmessaging.dispatch;

public final class CallFailureAction implements w9.v_2.a_2 {

    public final b_2.a_2 target;
    public final Exception failure;

    @Override
    public final void b(Object o) {
        b_2.a_2 target = this.target;
        Exception failure = this.failure;
        ((b_2) o).d0(target, failure);
    }

    public CallFailureAction(b_2.a_2 listener, Exception failure) {
        this.target = listener;
        this.failure = failure;
    }
}
