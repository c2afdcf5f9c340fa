/*
 * Reuses VocabTopicAdapter.Holder and item_special_vocab, so both lists share one row; items holds
 * plain ids that the caller fills and must notify about.
 */
package com.tortator.heyenglish.view.fragment.specialized_vocabulary

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.callback.ChoiceCallback

import com.tortator.heyenglish.R

/** SpecialVocabUnitFragment's list: one row per unit id ("Unit 3"); a tap sends that id. */
class VocabUnitAdapter(private val context: Context, private val callback: ChoiceCallback) :
	RecyclerView.Adapter<VocabTopicAdapter.Holder>() {
	var items: MutableList<Int> = ArrayList()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
		VocabTopicAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_special_vocab, parent, false) as TextView)

	override fun getItemCount() = items.size

	override fun onBindViewHolder(holder: VocabTopicAdapter.Holder, position: Int) {
		val id = items[position]
		// Formatted through unit_vocab, and the click is rebound on each bind so a recycled row
		// sends its current id, such as 0 for a unit listed without one.
		holder.text.text = context.getString(R.string.unit_vocab, id)
		holder.text.setOnClickListener { callback.execute(id) }
	}
}
