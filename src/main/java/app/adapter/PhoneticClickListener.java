/*
 * Reports a tap on a PhoneticAdapter row to the adapter's onWordClick callback. It passes the
 * example view's current text and the position fixed at bind time.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import bindings.PhoneticItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneticClickListener implements View.OnClickListener {
    public final PhoneticAdapter adapter;
    public final PhoneticItemBinding binding;
    public final int position;

    public PhoneticClickListener(PhoneticAdapter phoneticAdapter,
                                 PhoneticItemBinding phoneticItemBinding, int i) {
        this.adapter = phoneticAdapter;
        this.binding = phoneticItemBinding;
        this.position = i;
    }

    @Override
    public final void onClick(View it) {
        PhoneticAdapter outer = this.adapter;

        PhoneticItemBinding itemBinding = this.binding;

        int position = this.position;
        Intrinsics.checkNotNullParameter(outer, "this$0");
        Intrinsics.checkNotNullParameter(itemBinding, "$this_apply");
        // The rendered example may contain the "<br>" break, so the reported string has a newline
        // where the break was and no tags.
        outer.onWordClick.invoke(itemBinding.tvExample.getText().toString(), Integer.valueOf(position));
    }
}
