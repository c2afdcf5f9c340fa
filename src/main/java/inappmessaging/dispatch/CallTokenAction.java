/*
 * Stores a listener and an a8.e token; b casts its argument to b_2 and passes them to T.
 */
package inappmessaging.dispatch;

public final class CallTokenAction implements w9.v_2.a_2 {

    public final b_2.a_2 target;
    public final a8.e token;

    @Override
    public final void b(Object o) {
        b_2.a_2 listener = this.target;
        a8.e token = this.token;
        ((b_2) o).T(listener, token);
    }

    public CallTokenAction(b_2.a_2 target, a8.e token) {
        this.target = target;
        this.token = token;
    }
}
