/*
 * Coroutine body that SpeakTextHelper launches on the IO dispatcher when text has no cached mp3.
 * It builds a speech request URL for the text, starts streaming it through speaker.playAudio and
 * records the URL in audioCache. When the file name stays inside cacheDir, it also downloads the
 * mp3 there, so later speak calls play the local file.
 */
package app.data;

import app.api.ApiClient;
import callbacks.Action;

import common.DownloadResultListener;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.example.speakapp.viewmodel.utils.SpeakTextHelper$getFileAudio$1", f = "SpeakTextHelper.kt", l = {}, m = "invokeSuspend")
public final class TtsFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Action callback;
    public final String text;
    public final SpeakTextHelper speaker;
    // The completion argument is the coroutine continuation. super(2, ...) sets the arity to two
    // for invoke.
    public TtsFetchCoroutine(final SpeakTextHelper speaker, String text, final Action callback, final Continuation<? super TtsFetchCoroutine> completion) {
        super(2, (Continuation) completion);
        this.speaker = speaker;
        this.text = text;
        this.callback = callback;
    }
    // Builds a fresh instance with the same speaker, text and callback for each start, as
    // coroutine builders expect.
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TtsFetchCoroutine(speaker, text, callback, (Continuation<? super TtsFetchCoroutine>) continuation);
    }
    public Object invoke(final Object o, final Object o2) {
        // Creates a fresh copy and runs its body right away with Unit as the resume value.
        return ((TtsFetchCoroutine) (Object) create(o, (Continuation<?>) o2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the coroutine resumed with a failure. Otherwise the body runs straight
        // through, since it has no suspension points.
        ResultKt.throwOnFailure(o);
        final SpeakTextHelper speaker = this.speaker;
        final String text = this.text;
        final Action callback = this.callback;
        Objects.requireNonNull(speaker);
        final StringBuilder sb = new StringBuilder();
        sb.append("https://translate.google.com/translate_tts?ie=UTF-8&client=tw-ob&q=");
        // Encodes the text as a query value. For example, "good morning" becomes "good+morning".
        sb.append(URLEncoder.encode(text));
        sb.append("&tl=en");
        // The setting "tts.host" points the speech server at another host, such as a local test server.
        final String url = ApiClient.address("tts.host", sb.toString());
        // A null or empty address sets skip, so no request is made and the callback never runs.
        final boolean isEmpty = url == null || url.length() == 0;
        int skip = 0;
        if (isEmpty) {
            skip = 1;
        }
        if (skip == 0) {
            speaker.audioCache.put(text, url);
            // Playback starts from the remote URL at once. The download below runs on its own, so
            // this first play does not wait for the file.
            speaker.playAudio(url, callback);
            Objects.requireNonNull(speaker);
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(text);
            sb2.append(".mp3");
            final String fileName = sb2.toString();
            final String cacheDir = speaker.cacheDir;
            // A text such as "../x" resolves outside cacheDir, so its file is not written, though
            // it still played above.
            if (isInsideDir(cacheDir, fileName)) {
                final app.download.DownloadRequest downloadRequest = new app.download.DownloadRequest(url, cacheDir, fileName);
                new app.download.DownloadTask(downloadRequest).start(new DownloadResultListener());
            }
        }
        return Unit.INSTANCE;
    }

    // The same containment test as SpeakTextHelper.isInsideCacheDir, but on a directory string. A
    // null dir or an IOException gives false.
    private static boolean isInsideDir(final String dir, final String fileName) {
        if (dir == null) {
            return false;
        }
        try {
            final String base = new File(dir).getCanonicalPath();
            return new File(dir, fileName).getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
