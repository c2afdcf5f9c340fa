/*
 * Binds a listener to an a8.e record so that b can later pass both to d on the given b_2.
 */
package inappmessaging.dispatch;

public final class CallRecordAction implements w9.v_2.a_2 {

    public final b_2.a_2 target;

    public final a8.e record;

    @Override
    public final void b(Object o) {
        b_2.a_2 target = this.target;
        a8.e record = this.record;
        ((b_2) o).d(target, record);
    }

    public CallRecordAction(b_2.a_2 target, a8.e record) {
        this.target = target;
        this.record = record;
    }
}
