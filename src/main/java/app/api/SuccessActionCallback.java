package app.api;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import kotlin.Unit;

public final class SuccessActionCallback implements Callback<String> {

    private final Function0<Unit> factory;

    public SuccessActionCallback(Function0<Unit> factory) {
        this.factory = factory;
    }

    /**
     * This is empty. The factory runs only from onResponse when response.isSuccessful() is true, and a null factory is
     * skipped.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (factory != null) {
                factory.invoke();
            }
        }
    }

}
