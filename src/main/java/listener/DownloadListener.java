/*
 * All request details travel as arguments. Together they let the receiver locate both the remote
 * audio and the stored file.
 */
package listener;

/**
 * An exam question page needs its audio: the page's position (indexPattern), the audio's URL, the
 * folder under the app's files to keep it in, the number that prefixes its file name (position) and
 * the question's skill.
 */
public interface DownloadListener {
    void onDownload(int indexPattern, String urlAudio, String pathAudio, int position, int indexSkill);
}
