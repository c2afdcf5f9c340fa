/*
 * Handles two kinds of click, chosen by the kind passed with the target. Kind 0 hides an
 * AchievementView after the click animation, and any other kind plays a ReadingFragment's audio.
 * The target is cast by kind, so a mismatched pair throws a ClassCastException.
 */
package view.widget;

import android.content.Context;
import android.view.View;

import app.data.AnimationHelper;
import app.data.GlobalHelper;

import app.lesson.ui.ReadingFragment;

public final class ViewClickListener implements View.OnClickListener {

   public final int kind;
   public final Object target;

   public ViewClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(kind) {
         case 0: {
            AchievementView page = (AchievementView)target;
            // The AchievementView is hidden through a HideAction passed to animateClick with
            // 0.96F, instead of being hidden directly.
            AnimationHelper.animateClick(view, new HideAction(page), 0.96F);
            break;
         }
         default: {
            ReadingFragment page = (ReadingFragment)target;
            int length = page.text.length();
            int one = 1;
            // This matches the chapter branch of ActionClickListener: it needs non-empty text and
            // a non-empty resolved path, and it selects item 0 when the selection is -1 before
            // playing with page.onDone.
            if ((length > 0 ? 1 : 0) != 0) {
               String text = page.getGlobalHelper().resolvePath(page.requireContext(), page.lessonId, page.text);
               if ((text.length() <= 0 ? 0 : one) != 0) {
                  if (page.selectedIndex == -1) {
                     page.select(0);
                  }

                  GlobalHelper globalHelper = page.getGlobalHelper();
                  Context context = page.requireContext();
                  globalHelper.playAudio(context, text, page.onDone);
               }
            }
         }
      }

   }
}
