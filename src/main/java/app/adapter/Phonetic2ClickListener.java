/*
 * Reports a tap on a Phonetic2Adapter row to the adapter's onWordClick callback. It passes the
 * example view's current text and the position fixed at bind time.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import bindings.Phonetic2ItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class Phonetic2ClickListener implements View.OnClickListener {
    public final Phonetic2Adapter adapter;
    public final Phonetic2ItemBinding binding;
    public final int position;

    public Phonetic2ClickListener(Phonetic2Adapter phonetic2Adapter,
                                  Phonetic2ItemBinding phonetic2ItemBinding,
                                  int i) {
        this.adapter = phonetic2Adapter;
        this.binding = phonetic2ItemBinding;
        this.position = i;
    }

    @Override
    public final void onClick(View it) {
        Phonetic2Adapter outer = this.adapter;

        Phonetic2ItemBinding itemBinding = this.binding;

        int position = this.position;
        Intrinsics.checkNotNullParameter(outer, "this$0");
        Intrinsics.checkNotNullParameter(itemBinding, "$this_apply");
        // The text comes from the view, not the list, so it is the rendered form without tags:
        // "<b>cat</b>" arrives as "cat".
        outer.onWordClick.invoke(itemBinding.tvExample.getText().toString(), Integer.valueOf(position));
    }
}
