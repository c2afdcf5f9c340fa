/*
 * Shows a fixed list of texts. Each row is a plain TextView made in code, full width, with 6 dp of
 * padding above and below.
 */
package app.home

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.GlobalHelper

/**
 * A list of one-line texts, as the home screen's sections show them (saved words, tips, history);
 * a tap on a row reports the row's position.
 */
open class TextRowAdapter(val rows: List<CharSequence>, private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<TextRowAdapter.RowHolder>() {

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val text = TextView(parent.context)
        // The padding is converted from dp to pixels, so the gap stays the same physical size on
        // every screen density.
        val padding = GlobalHelper.instance.dpToPx(6f, parent.context).toInt()
        text.setPadding(0, padding, 0, padding)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RowHolder(text)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.text.text = rows[position]
        // adapterPosition is read when the tap happens, not when the row is bound, so the reported
        // index follows later moves. It is RecyclerView.NO_POSITION (-1) while the row is being
        // removed.
        holder.text.setOnClickListener { onClick(holder.adapterPosition) }
    }
}
