package app.api;

import app.callback.TextCallback;

import hk.a0_2;
import hk.b_2;
import hk.d_2;

/**
 * Unlike most callbacks here, a null listener is tolerated, and every path checks it before
 * calling.
 */
public final class NullableStringCallback implements d_2<String> {

    private final TextCallback callback;

    public NullableStringCallback(TextCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<String> call, Throwable t) {
        TextCallback textCallback = callback;
        if (textCallback != null) {
            textCallback.execute(null);
        }
    }

    @Override
    public void b(b_2<String> call, a0_2<String> response) {
        // response.b goes out only when response.a() is true, and it may still be null. Otherwise
        // null is sent.
        if (response.a()) {
            TextCallback textCallback = callback;
            if (textCallback != null) {
                String body = response.b;
                textCallback.execute(body);
            }
        } else {
            TextCallback textCallback = callback;
            if (textCallback != null) {
                textCallback.execute(null);
            }
        }
    }
}
