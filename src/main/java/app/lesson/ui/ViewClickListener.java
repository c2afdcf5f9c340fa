/*
 * The shelf branch turns the fragment's lesson id and sentence into an audio path and plays it,
 * selecting the first item when none is selected. The tips branch hands the view and a dismiss
 * action to the click animation helper.
 */
package app.lesson.ui;

import android.view.View;

import com.tortator.heyenglish.view.fragment.user.TipsFragment;

import base.BaseFragment;
import app.data.AnimationHelper;
import kotlin.jvm.internal.Intrinsics;
import tips.TipsDismissAction;

/**
 * Click handler shared by two screens: type 0 speaks the sentence of a {@link ShelfItemFragment},
 * any other type animates the view of a {@link TipsFragment}.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * type must match the fragment passed in: 0 needs a ShelfItemFragment and any other value a
     * TipsFragment, or the cast in onClick throws ClassCastException.
     */
    public ViewClickListener(BaseFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ShelfItemFragment sf = (ShelfItemFragment) target;
                Intrinsics.checkNotNullParameter(sf, "this$0");
                if (sf.sentence.length() > 0) {
                    String audioPath = sf.getGlobalHelper().resolvePath(sf.requireContext(),
                            sf.lessonId,
                            sf.sentence);
                    // An empty sentence or an empty resolved path leaves the click with no effect.
                    if (audioPath.length() > 0) {
                        if (sf.selectedIndex == -1) {
                            sf.selectItem(0);
                        }
                        // Every third tap speaks fast; otherwise the rate steps 0.75, 1.0
                        if (sf.speedClickCount % 3 != 2) {
                            // speedClickCount is only read here: remainder 0 gives 0.75 + 0 =
                            // 0.75, remainder 1 gives 0.75 + 0.25 = 1.0, and remainder 2 takes the
                            // branch below.
                            sf.getGlobalHelper().playAudio(sf.requireContext(),
                                    audioPath, 0.75F + (0.25F * (sf.speedClickCount % 3)), sf.speechCallback);
                        } else {
                            sf.getGlobalHelper().playAudio(sf.requireContext(),
                                    audioPath, 1.2F, sf.speechCallback);
                        }
                    }
                }
                break;
            default:
                TipsFragment tipsFrag = (TipsFragment) target;
                Intrinsics.checkNotNullParameter(tipsFrag, "this$0");
                AnimationHelper.animateClick(view, new TipsDismissAction(tipsFrag), 0.96F);
                break;
        }
    }
}
