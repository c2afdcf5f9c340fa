package view.widget;

import android.view.View;

// Consumes clicks on the content so they don't reach the background.
public final class NoOpClickListener implements View.OnClickListener {

   /**
    * The listener holds no state, so one shared instance serves every view.
    */
   public static final NoOpClickListener instance = new NoOpClickListener();


   @Override
   public final void onClick(View view) {
      // Nothing to do: the handler exists only to claim the click.
   }
}
