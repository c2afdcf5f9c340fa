/*
 * Inflates fragment_tips without attaching it to the container, which is left to the fragment
 * manager. Only btn_close gets a listener: a ViewClickListener built with this fragment and mode
 * 1.
 */
package com.tortator.heyenglish.view.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortator.heyenglish.R;

import app.lesson.ui.ViewClickListener;
import base.BaseFragment;

/** The tips page: its close button dismisses it after the press animation. */
public final class TipsFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tips, container, false);
        view.findViewById(R.id.btn_close).setOnClickListener(new ViewClickListener(this, 1));
        return view;
    }
}
