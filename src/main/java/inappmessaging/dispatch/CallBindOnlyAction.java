/*
 * Holds one listener and, when run against a dispatcher object, passes it to that object's X
 * method.
 */
package inappmessaging.dispatch;

public final class CallBindOnlyAction implements w9.v_2.a_2 {

    public final b_2.a_2 target;

    @Override
    public final void b(Object o) {
        b_2.a_2 target = this.target;
        ((b_2) o).X(target);
    }

    public CallBindOnlyAction(b_2.a_2 target) {
        this.target = target;
    }
}
