package app.api;

import dj.a_2;

import hk.a0_2;
import hk.b_2;
import hk.d_2;

import vi.l_2;

public final class SuccessActionCallback implements d_2<String> {

    private final a_2<l_2> factory;

    public SuccessActionCallback(a_2<l_2> factory) {
        this.factory = factory;
    }

    /**
     * This is empty. The factory runs only from b when response.a() is true, and a null factory is
     * skipped.
     */
    @Override
    public void a(b_2<String> call, Throwable t) {
    }

    @Override
    public void b(b_2<String> call, a0_2<String> response) {
        if (response.a()) {
            if (factory != null) {
                factory.invoke();
            }
        }
    }

}
