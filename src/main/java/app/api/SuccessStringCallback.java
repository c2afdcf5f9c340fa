package app.api;

import app.callback.TextCallback;

import hk.a0_2;
import hk.b_2;
import hk.d_2;

public final class SuccessStringCallback implements d_2<String> {

    private final TextCallback callback;

    public SuccessStringCallback(TextCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<String> call, Throwable t) {
        callback.execute(null);
    }

    @Override
    public void b(b_2<String> call, a0_2<String> response) {
        // When response.a() is false nothing is sent, unlike a, which sends null.
        if (response.a()) callback.execute(response.b);
    }

}
