package app.lesson.ui;

public final class ExplainSaveTask implements callbacks.Action {
    public final SepiaFragment fragment;

    public ExplainSaveTask(SepiaFragment sepiaFragment) {
        this.fragment = sepiaFragment;
    }

    @Override
    public void execute() {
        // Nothing is saved when the text is empty or the built entry comes back empty.
        if (this.fragment.text.length() > 0) {
            String global = this.fragment.getGlobalHelper().resolvePath(this.fragment.requireContext(), this.fragment.key, this.fragment.text);
            if (global.length() > 0) {
                // Index -1 means no selection, so item 0 is selected before saving.
                if (this.fragment.selectedIndex == -1) {
                    this.fragment.selectItem(0);
                }
                this.fragment.getGlobalHelper().playAudio(this.fragment.requireContext(), global, this.fragment.entryType);
            }
        }
    }
}
