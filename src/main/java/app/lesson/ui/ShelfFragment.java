/*
 * Supplies a lesson page whose rows wrap in MenuBinding's FlowLayout, exposed through
 * lineContainer for the line-height listeners. It also holds the explainCallback and audioPath
 * that ShelfExplainParseTask reads. The two lists are kept for outside code to fill and run.
 */
package app.lesson.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortator.heyenglish.view.custom_view.flow_layout.FlowLayout;

import answers.UpdateTask;
import bindings.MenuBinding;
import callback.ExplainCallback;
import items.TextSizeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A lesson page with a title and a subtitle over a wrapping row, with per-item refresh hooks; its
 * explanation goes to explainCallback with audioPath (ShelfExplainParseTask).
 */
public final class ShelfFragment extends LinePageFragment {
    public MenuBinding binding;
    /**
     * Held for outside code; this class never reads it.
     */
    public final List<TextSizeListener> textSizeCallbacks = new ArrayList<>();
    public final List<UpdateTask> updateTasks = new ArrayList<>();
    /**
     * Null means ShelfExplainParseTask shows no explanation.
     */
    public ExplainCallback explainCallback;
    /** The audio address reported with the explanation. */
    public String audioPath = "";

    @Override
    public FlowLayout lineContainer() {
        // Null before onCreateView, and ShelfLineHeightListener checks the same binding for null.
        return binding == null ? null : binding.container;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding stays null until this runs.
        binding = MenuBinding.inflate(inflater, container);
        return binding.root;
    }
}
