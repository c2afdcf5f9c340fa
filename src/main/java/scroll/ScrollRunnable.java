/*
 * Posted after a page change with that page's position; when run, it checks that the pager is
 * still on that page before asking for the audio.
 */
package scroll;

import androidx.fragment.app.Fragment;

import com.tortator.heyenglish.view.fragment.exam.PrepareExamFragment;

import practice.QuestionFragment;

/** Once the exam pager has settled on page position: a question page there asks for its audio. */
public final class ScrollRunnable implements Runnable {
    public final PrepareExamFragment fragment;
    public final int position;
    public final int type;

    public ScrollRunnable(PrepareExamFragment fragment, int position, int type) {
        this.fragment = fragment;
        this.position = position;
        this.type = type;
    }

    @Override
    public void run() {
        // Skips when the pages are gone or the user moved to another page before this ran.
        if (fragment.getPagerAdapter() == null || fragment.getCurrentPosition() != position) {
            return;
        }
        Fragment page = fragment.getPagerAdapter().fragments.get(position);
        // Intro and skill pages have no audio to ask for.
        if (page instanceof QuestionFragment) {
            ((QuestionFragment) page).requestAudio();
        }
    }
}
