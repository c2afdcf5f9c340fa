/*
 * Speaks English text by playing an mp3. If a file for the text is cached under the app's files
 * directory, it plays that file; otherwise it launches TtsFetchCoroutine to stream the audio and
 * store it. All instances share one static MediaPlayer, so a new request stops whatever is
 * playing. The first speak call on an instance also sets cacheDir and configures the downloader.
 */
package app.data;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import callbacks.Action;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SpeakTextHelper {
    /**
     * Static and reused: each playAudio call resets this player rather than creating a new one.
     */
    public static MediaPlayer player = new MediaPlayer();
    public String cacheDir;
    /**
     * False until the first speak call runs setup.
     */
    public boolean prepared;
    /**
     * Text-to-URL entries that TtsFetchCoroutine adds after building a request.
     */
    public final HashMap<String, String> audioCache = new HashMap<>();
    public final void speak(Context context, String text, Action completionCallback) {
        // Setup runs once per instance, on the first call. The downloader gets 30000 ms read and
        // connect timeouts.
        if (!prepared || cacheDir == null) {
            prepared = true;
            cacheDir = context.getFilesDir() + "/en";
            app.downloader.DownloadConfig.Builder builder = new app.downloader.DownloadConfig.Builder();
            builder.readTimeout = 30000;
            builder.connectTimeout = 30000;
            app.downloader.Downloader.setup(context, builder.build());
        }
        // For example, the text "hello" maps to <filesDir>/en/hello.mp3.
        String path = this.cacheDir + "/" + text + ".mp3";
        File cachedFile = new File(path);

        // A file counts as cached only if it lies inside cacheDir and has at least one byte, so a
        // zero-length file is fetched again.
        if (!isInsideCacheDir(cachedFile) || !cachedFile.exists() || cachedFile.length() <= 0) {
            try {
                // The fetch runs on the IO dispatcher and speak returns at once. If launching
                // throws OutOfMemoryError, the error is swallowed and completionCallback is not
                // called.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TtsFetchCoroutine(this, text, completionCallback, null));
            } catch (OutOfMemoryError ignored) {
            }
        } else {
            playAudio(path, completionCallback);
        }
    }

    private boolean isInsideCacheDir(File file) {
        try {
            String base = new File(this.cacheDir).getCanonicalPath();
            // Compares canonical paths with a trailing separator. For example, the text "../x"
            // gives cacheDir/../x.mp3, which resolves to <filesDir>/x.mp3, outside cacheDir, so
            // the result is false.
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public final void playAudio(String path, Action completionCallback) {
        try {
            // Stopping and resetting first puts the shared player back in its idle state, which
            // setDataSource needs.
            if (player.isPlaying()) {
                player.stop();
            }

            player.reset();
            player.setDataSource(path);
            // Playback starts later in StartOnPreparedListener. This method returns before the
            // audio begins, and PlaybackCompletionListener runs completionCallback when it ends.
            player.prepareAsync();
            player.setOnPreparedListener(StartOnPreparedListener.instance);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(new PlaybackCompletionListener(completionCallback));
        } catch (IOException e) {
            Log.e("error", "IOException_playAudio_speak_text");
            if (completionCallback != null) {
                completionCallback.execute();
            }
        } catch (IllegalStateException e) {
            Log.e("error", "IllegalStateException_playAudio_speak_text");
            if (completionCallback != null) {
                completionCallback.execute();
            }
        }
    }


}
