/*
 * Rows are bound straight from items, which the caller replaces or fills and must then notify
 * about; each row is a TextView inflated from item_special_vocab.
 */
package com.tortator.heyenglish.view.fragment.specialized_vocabulary

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.callback.TextCallback

import com.tortator.heyenglish.R

import com.tortator.heyenglish.model.TopicResponse

/** SpecialVocabFragment's list: one row per topic with its name; a tap sends the topic's id. */
class VocabTopicAdapter(private val context: Context, private val callback: TextCallback) :
	RecyclerView.Adapter<VocabTopicAdapter.Holder>() {
	var items: MutableList<TopicResponse.Topic> = ArrayList()

	class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
		Holder(LayoutInflater.from(context).inflate(R.layout.item_special_vocab, parent, false) as TextView)

	override fun getItemCount() = items.size

	override fun onBindViewHolder(holder: Holder, position: Int) {
		val topic = items[position]
		holder.text.text = topic.name
		// The listener is set again on every bind, so a recycled row sends the id of the topic it
		// now shows, not the one it first held.
		holder.text.setOnClickListener { callback.execute(topic.id) }
	}
}
