/*
 * A single method, so one listener can handle taps from every card of a ChoiceAdapter.
 */
package callbacks;

import app.adapter.ChoiceAdapter;

/**
 * A card of a ChoiceAdapter was tapped: its position, its holder and whether it was still
 * enabled.
 */
public interface ItemChoiceCallback {
    void onChoiceClick(int position, ChoiceAdapter.ChoiceViewHolder holder, boolean enabled);
}
