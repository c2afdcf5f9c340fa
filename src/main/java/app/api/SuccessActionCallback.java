package app.api;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import kotlin.Unit;

public final class SuccessActionCallback implements Callback<String> {

    private final Function0<Unit> onSuccess;

    public SuccessActionCallback(Function0<Unit> onSuccess) {
        this.onSuccess = onSuccess;
    }

    /**
     * This is empty. onSuccess runs only from onResponse when response.isSuccessful() is true, and a null onSuccess is
     * skipped.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (onSuccess != null) {
                onSuccess.invoke();
            }
        }
    }

}
