/*
 * Forwards a tap on an alphabet row to the owning AlphabetAdapter's onCharacterClick callback,
 * passing the position captured when the row was bound.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AlphabetClickListener implements View.OnClickListener {
    public final AlphabetAdapter adapter;
    public final int position;

    public AlphabetClickListener(AlphabetAdapter alphabetAdapter, int i) {
        this.adapter = alphabetAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View it) {
        AlphabetAdapter outer = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(outer, "this$0");
        // The position is the one fixed at bind time, not the holder's current adapter position.
        outer.onCharacterClick.invoke(Integer.valueOf(position));
    }
}
