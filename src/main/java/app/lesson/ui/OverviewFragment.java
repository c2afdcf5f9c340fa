/*
 * Supplies a lesson page whose answer tiles wrap in TitleBinding's FlowLayout. That container is
 * exposed through lineContainer for the line-height listeners. The page holds text, lessonId and
 * selectedIndex for the play-audio click listener. selectedIndex goes to 0 when playback starts
 * from nothing, and back to -1 through onDone once it finishes.
 */
package app.lesson.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortator.heyenglish.view.custom_view.flow_layout.FlowLayout;

import answers.AnswerItemView;
import bindings.TitleBinding;
import callbacks.Action;
import items.ChooseItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * A lesson page with five texts over chips and answer tiles in a wrapping row, and a text to play
 * (OverviewPlayAudioClickListener): selectedIndex is the item shown as playing, -1 when none;
 * onDone ends that when playback is done.
 */
public final class OverviewFragment extends LinePageFragment {
    public TitleBinding binding;
    /**
     * Held for outside code to fill. This class never reads it.
     */
    public final List<ChooseItemView> chooseItems = new ArrayList<>();
    public final List<AnswerItemView> answerItems = new ArrayList<>();
    /**
     * An empty text makes OverviewPlayAudioClickListener play nothing.
     */
    public String text = "";
    /** The lesson id the text's audio is looked up under. */
    public String lessonId = "";
    /**
     * -1 means no item is shown as playing; the click listener checks exactly -1 before selecting
     * item 0.
     */
    public int selectedIndex = -1;
    /**
     * Handed to playAudio as the completion action, so finishing playback always clears the
     * selection to -1.
     */
    public final Action onDone = new Action() {
        @Override
        public void execute() {
            selectItem(-1);
        }
    };

    /**
     * Only stores the index; any visual change must come from code that reads selectedIndex.
     */
    public void selectItem(int index) {
        selectedIndex = index;
    }

    @Override
    public FlowLayout lineContainer() {
        // Null until onCreateView has run, which makes applyLineHeight and the listeners skip the
        // page.
        return binding == null ? null : binding.container;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TitleBinding.inflate(inflater, container);
        return binding.root;
    }
}
