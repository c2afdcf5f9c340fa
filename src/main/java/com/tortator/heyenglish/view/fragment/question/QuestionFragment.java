package com.tortator.heyenglish.view.fragment.question;

import base.BaseFragment;

/** A question page; view.widget.ActionClickListener runs app.layout.QuestionAction after a press on it. */
public final class QuestionFragment extends BaseFragment {
}
