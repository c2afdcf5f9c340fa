/*
 * Action that plays a DetailFragment's audio. It resolves path under lessonId through
 * GlobalHelper, marks position 0 as playing if nothing is selected, then passes the resolved path
 * and the fragment's onDone to playAudio.
 */
package app.lesson.ui;

import android.content.Context;

import callbacks.Action;
import app.data.GlobalHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DetailPlayAudioTask implements Action {
    public final DetailFragment fragment;

    public DetailPlayAudioTask(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        // Nothing happens when path is empty, or when the resolved path below comes back empty.
        if (this.fragment.path.length() > 0) {
            // requireContext throws if the fragment is not attached, so this task should run only
            // while it is.
            String pathResult = this.fragment.getGlobalHelper().resolvePath(this.fragment.requireContext(), this.fragment.lessonId, this.fragment.path);
            if (pathResult.length() > 0) {
                // When selectedIndex is -1, position 0 is selected before the file is opened.
                if (this.fragment.selectedIndex == -1) {
                    this.fragment.selectPosition(0);
                }
                GlobalHelper globalHelper = this.fragment.getGlobalHelper();
                Context context = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // When GlobalHelper runs onDone, selectedIndex goes back to -1.
                globalHelper.playAudio(context, pathResult, this.fragment.onDone);
            }
        }
    }
}
