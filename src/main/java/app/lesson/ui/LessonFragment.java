/*
 * A LinePageFragment built from PanelBinding, whose container serves as the FlowLayout line
 * container. The chip and answer lists are final and start empty, and the binding is set only in
 * onCreateView.
 */
package app.lesson.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortator.heyenglish.view.custom_view.flow_layout.FlowLayout;

import answers.AnswerItemView;
import bindings.PanelBinding;
import items.ChooseItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * A lesson page with five texts over chips and answer tiles in a wrapping row.
 */
public final class LessonFragment extends LinePageFragment {
    public PanelBinding binding;
    public final List<ChooseItemView> chooseItems = new ArrayList<>();
    public final List<AnswerItemView> answerItems = new ArrayList<>();

    @Override
    public FlowLayout lineContainer() {
        // Before onCreateView, binding is null, so this returns null too.
        return binding == null ? null : binding.container;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PanelBinding.inflate(inflater, container);
        return binding.root;
    }
}
