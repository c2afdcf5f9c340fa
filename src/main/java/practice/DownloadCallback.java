/*
 * Keeps the details of one audio request so the result can be sent back to PrepareExamFragment. On
 * success, the page position, URL and the pager's current position go to the adapter. On error,
 * the stored file's path is rebuilt from the same values so the file can be deleted, and a toast
 * is shown.
 */
package practice;

import android.widget.Toast;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.view.fragment.exam.PrepareExamFragment;

import java.io.File;

import app.downloader.DownloadListener;
import app.error.DownloadError;

/**
 * The end of a question audio download of PrepareExamFragment: the page at position is told the
 * file is ready; on an error the partial file is dropped, so that the next request fetches it again.
 */
public final class DownloadCallback implements DownloadListener {
    public final PrepareExamFragment fragment;
    public final int position;
    public final String url;
    public final String pathAudio;
    public final int index;
    public final int indexSkill;

    public DownloadCallback(PrepareExamFragment fragment, int position, String url, String pathAudio, int index, int indexSkill) {
        this.fragment = fragment;
        this.position = position;
        this.url = url;
        this.pathAudio = pathAudio;
        this.index = index;
        this.indexSkill = indexSkill;
    }

    @Override
    public void onDownloadComplete() {
        // Without an adapter, the completion is dropped.
        if (fragment.getPagerAdapter() != null) {
            fragment.getPagerAdapter().onDownloaded(position, url, fragment.getCurrentPosition());
        }
    }

    @Override
    public void onError(DownloadError error) {
        // Errors that arrive after the fragment is detached are ignored, because requireActivity
        // and requireContext below would throw.
        if (!fragment.isAdded()) {
            return;
        }
        // The file is rebuilt as filesDir/pathAudio/index_name. With index 3 and a URL whose
        // fileName is a.mp3, that gives pathAudio/3_a.mp3 under filesDir.
        File file = new File(new File(fragment.requireActivity().getFilesDir(), pathAudio), index + "_" + fragment.getGlobalHelper().fileName(url));
        fragment.getGlobalHelper().deleteFile(file.getPath());
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
    }
}
