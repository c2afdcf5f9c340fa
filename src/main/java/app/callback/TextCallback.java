/*
 * A callback that receives one string; it is not the Retrofit one.
 */
package app.callback;

/**
 * Receives a text (a tapped word or link, a server reply string). Not app.api.TextCallback, which is a Retrofit callback.
 */
public interface TextCallback {
    void execute(String value);
}
