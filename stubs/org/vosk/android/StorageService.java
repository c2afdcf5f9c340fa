// Stand-in for vosk-android's org.vosk.android.StorageService (the AAR is not served by Maven
// Central). unpack copies a model folder from the app's assets into its files and opens it as an
// org.vosk.Model on a worker thread, reporting on the main thread.
// No model ships with this build and Vosk's native library is not here, so in practice it reports an
// IOException, and the recognizer keeps hearing no words.
package org.vosk.android;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.vosk.Model;

public final class StorageService {
    private StorageService() {
    }

    public interface Callback<R> {
        void onComplete(R result);
    }

    /**
     * This stub copies the whole asset folder on every call and reports a missing native library
     * as an IOException; vosk-android's own unpack first compares a uuid file in the assets with
     * the copy already on disk and skips the copy when they match.
     */
    public static void unpack(Context context, String sourcePath, String targetPath, Callback<Model> completeCallback, Callback<IOException> errorCallback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File target = new File(context.getFilesDir(), targetPath);
                if (copy(context.getAssets(), sourcePath, target) == 0) {
                    throw new IOException("No model in the assets at " + sourcePath);
                }
                Model model;
                try {
                    model = new Model(target.getAbsolutePath());
                } catch (LinkageError error) {
                    throw new IOException("Vosk's native library is not available", error);
                }
                main.post(() -> completeCallback.onComplete(model));
            } catch (IOException error) {
                main.post(() -> errorCallback.onComplete(error));
            }
        }).start();
    }

    // Copies the asset file or folder at path to target; returns the number of files copied.
    private static int copy(AssetManager assets, String path, File target) throws IOException {
        String[] children = assets.list(path);
        if (children != null && children.length > 0) {
            int count = 0;
            for (String child : children) {
                count += copy(assets, path + "/" + child, new File(target, child));
            }
            return count;
        }
        target.getParentFile().mkdirs();
        try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (java.io.FileNotFoundException missing) {
            return 0;
        }
        return 1;
    }
}
