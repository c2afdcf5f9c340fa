package app.lesson.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitClickListener implements View.OnClickListener {
    public final OverviewFragment fragment;
    public SubmitClickListener(OverviewFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View it) {
        int i = OverviewFragment.TYPE;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // An empty text or an empty built entry skips the save, as in ExplainSaveTask.
        if (this.fragment.text.length() > 0) {
            String global = this.fragment.getGlobalHelper().resolvePath(this.fragment.requireContext(), this.fragment.key, this.fragment.text);
            if (global.length() > 0) {
                // -1 means nothing is selected, so item 0 is selected before the entry is saved.
                if (this.fragment.selectedIndex == -1) {
                    this.fragment.selectItem(0);
                }
                this.fragment.getGlobalHelper().playAudio(this.fragment.requireContext(), global, this.fragment.entryType);
            }
        }
    }
}
