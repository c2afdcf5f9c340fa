/*
 * Wraps a fixed list of exam pages for a ViewPager and forwards audio and explanation requests to
 * the pages that are question pages. Every forwarding method first resolves its position through
 * questionAt, so a position that is out of range or holds another kind of page is quietly ignored.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import practice.QuestionFragment;

/**
 * The pages of an exam (skill, intro and question pages), and what PrepareExamFragment asks of its
 * question pages: play, stop or pause their audio and tell whether they have explanations.
 */
public final class ExamPagerAdapter extends FragmentPagerAdapter {
    /**
     * Read directly by getCount and getItem, so its order is the page order; it is held as passed
     * in, and changes to it are seen by the adapter.
     */
    public final List<Fragment> fragments;

    public ExamPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behaviour only the page on screen reaches the resumed state; the pages beside
        // it stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    private QuestionFragment questionAt(int position) {
        // For example, position -1, position size(), or an intro page all yield null, and callers
        // treat null as nothing to do.
        if (position < 0 || position >= fragments.size() || !(fragments.get(position) instanceof QuestionFragment)) {
            return null;
        }
        return (QuestionFragment) fragments.get(position);
    }

    /** The audio at url of page position is on the device; the page plays it if it is the current one. */
    public void onDownloaded(int position, String url, int currentPosition) {
        QuestionFragment page = questionAt(position);
        if (page != null) {
            page.onDownloaded(url, currentPosition);
        }
    }

    /** Stops the audio of page position. */
    public void deactivatePage(int position) {
        QuestionFragment page = questionAt(position);
        if (page != null) {
            page.stopAudio();
        }
    }

    /** Pauses the audio of page position, which keeps its place. */
    public void activatePage(int position) {
        QuestionFragment page = questionAt(position);
        if (page != null) {
            page.pauseAudio();
        }
    }

    /**
     * Whether page position is a question page, already created, that has explanation texts (its
     * count reads the question's texts, whatever the language lang).
     */
    public boolean hasExplanation(int position, String lang) {
        QuestionFragment page = questionAt(position);
        // A page that is not yet attached to its activity reports no explanation rather than
        // loading content it cannot show.
        if (page == null || !page.isAdded()) {
            return false;
        }
        // The content is loaded (with false) before counting, so the count reflects the question's
        // texts even when the page has not drawn them yet.
        page.loadContent(false);
        return page.getExplainCount() > 0;
    }
}
