/*
 * Click handler fixed to one TheoryAdapter row: a tap runs AnimationHelper's click animation on
 * the tapped view with factor 0.96, handing it an OpenWordDetailTask built for that adapter and
 * position.
 */
package ui.theory;

import android.view.View;

import app.data.AnimationHelper;

public final class AnimatedClickListener implements View.OnClickListener {


    public final TheoryAdapter adapter;
    public final int position;

    public AnimatedClickListener(final TheoryAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View it) {
        AnimationHelper.animateClick(it, new OpenWordDetailTask(this.adapter, this.position), 0.96f);
    }
}
