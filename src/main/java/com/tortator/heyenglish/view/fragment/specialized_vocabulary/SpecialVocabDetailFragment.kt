/*
 * Decodes the "unit" argument with Gson and shows only its id through the unit_vocab string; a
 * missing argument makes fromJson return null, so the text falls back to id 0.
 */
package com.tortator.heyenglish.view.fragment.specialized_vocabulary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.tortator.heyenglish.R

import com.tortator.heyenglish.model.UnitResponse

/**
 * The destination of action_to_special_vocab_detail: shows the unit that SpecialVocabUnitFragment
 * passes as Gson JSON under "unit" (the unit list holds only its id).
 */
class SpecialVocabDetailFragment : Fragment() {
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val unit = Gson().fromJson(arguments?.getString("unit"), UnitResponse.Data.Unit::class.java)
		// The layout's root must be a TextView, or this cast throws ClassCastException.
		val view = inflater.inflate(R.layout.fragment_special_vocab_detail, container, false) as TextView
		view.text = getString(R.string.unit_vocab, unit?.id ?: 0)
		return view
	}
}
