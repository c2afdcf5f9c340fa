/*
 * Binds a listener and a boolean so that b later calls e0 on the b_2 argument with exactly those
 * values.
 */
package inappmessaging.dispatch;

public final class CallFlagAction implements w9.v_2.a_2 {

    public final b_2.a_2 target;
    public final boolean flag;

    @Override
    public final void b(Object o) {
        b_2.a_2 listener = this.target;
        boolean flag = this.flag;
        ((b_2) o).e0(listener, flag);
    }

    public CallFlagAction(b_2.a_2 target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }
}
