package app.callback;

/**
 * Receives a text (a tapped word or link, a server reply string). The same interface was called
 * callback.TextCallback, callbacks.TextCallback, i5.TextCallback and callbacks.StringCallback.
 * Not app.api.TextCallback, which is a Retrofit callback.
 */
public interface TextCallback {
    void execute(String value);
}
