package app.api;

import app.callback.TextCallback;

import hk.a0_2;
import hk.b_2;
import hk.d_2;

/**
 * Every null, whether from a or from a missing response.b, becomes "", so the listener never gets
 * null and cannot tell a failure from an empty body. A null listener is skipped.
 */
public final class EmptyStringCallback implements d_2<String> {

    private final TextCallback callback;

    public EmptyStringCallback(TextCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<String> call, Throwable t) {
        TextCallback textCallback = callback;

        if (textCallback != null) {
            textCallback.execute("");
        }
    }

    @Override
    public void b(b_2<String> call, a0_2<String> response) {
        String body = response.b;
        if (body != null) {
            TextCallback textCallback = callback;

            if (textCallback != null) {
                textCallback.execute(body);
            }

        } else {
            TextCallback textCallback = callback;

            if (textCallback != null) {
                textCallback.execute("");
            }
        }
    }

}
