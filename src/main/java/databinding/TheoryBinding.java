/*
 * Holds the twelve views of the saved-theory card as final fields, so adapter code reads them
 * directly instead of searching the tree on each bind. The constructor only stores its arguments,
 * and getRoot returns the outer card.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The view binding of layout item_theory_save: its root and the views HomeAdapter looks up, in the
 * constructor order HomeAdapter passes them.
 */
public final class TheoryBinding {
   public final CardView rootView;
   public final TextView btnGrammar;
   public final TextView btnVoca;
   /**
    * A second CardView, distinct from rootView even though both have the same type.
    */
   public final CardView cardTheory;
   public final RecyclerView recyclerTheory;
   public final RelativeLayout relativeTabLayoutVoca;
   public final TextView tvListVocabulary;
   public final TextView tvMoreTheory;
   public final TextView tvNotTheory;
   public final View viewCenter;
   public final View viewUnderGrammar;
   public final View viewUnderVoca;

   /**
    * Arguments bind by position. There are five TextView, three View and two CardView parameters,
    * so swapped arguments compile but attach fields to the wrong views. No argument is checked for
    * null.
    */
   public TheoryBinding(CardView rootView, TextView btnGrammar, TextView btnVoca, CardView cardTheory, RecyclerView recyclerTheory, RelativeLayout relativeTabLayoutVoca, TextView tvListVocabulary, TextView tvMoreTheory, TextView tvNotTheory, View viewCenter, View viewUnderGrammar, View viewUnderVoca) {
      this.rootView = rootView;
      this.btnGrammar = btnGrammar;
      this.btnVoca = btnVoca;
      this.cardTheory = cardTheory;
      this.recyclerTheory = recyclerTheory;
      this.relativeTabLayoutVoca = relativeTabLayoutVoca;
      this.tvListVocabulary = tvListVocabulary;
      this.tvMoreTheory = tvMoreTheory;
      this.tvNotTheory = tvNotTheory;
      this.viewCenter = viewCenter;
      this.viewUnderGrammar = viewUnderGrammar;
      this.viewUnderVoca = viewUnderVoca;
   }

   public CardView getRoot() {
      return rootView;
   }
}
