/*
 * Shows the units of one vocabulary topic and opens the detail screen for the tapped unit.
 * onCreate reads the topic id and name from the arguments. The first onViewCreated then sets the
 * title and attaches an adapter fed with unit ids. When online with a non-empty id, it sends
 * getCategory with UnitListCallback receiving the result; otherwise it shows an error. A tapped id
 * is matched against units, and the matching unit is passed on as JSON. setViewState toggles the
 * spinner, list and error widgets.
 */
package com.tortator.heyenglish.view.fragment.specialized_vocabulary

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager

import com.tortator.heyenglish.R
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson

import databinding.FragmentSpecialVocabUnitBinding


import app.callback.ChoiceCallback

import com.tortator.heyenglish.model.UnitResponse

import base.BaseFragment

import app.api.OptionalStringCallback
import app.api.ApiClient

import app.layout.TryAgainClickListener

class SpecialVocabUnitFragment : BaseFragment() {
	var binding: FragmentSpecialVocabUnitBinding? = null
	var unitAdapter: VocabUnitAdapter? = null
	var units: MutableList<UnitResponse.Data.Unit>? = mutableListOf()
	var unitIds: MutableList<Int>? = mutableListOf()
	var idVocab = ""
	var topic = ""

	val unitClickListener = object : ChoiceCallback {
		override fun execute(value: Int?) {
			units?.forEach {
				// value is nullable, and == then also matches a unit whose id is null. With
				// duplicate ids only the first match navigates, because the current destination
				// has already changed when the check below runs again.
				if (value == it.id) {
					val args = Bundle()
					val unitJson = Gson().toJson(it)
					args.putString("unit", unitJson)
					val currentDest = navController.currentDestination
					// Check current destination to avoid click twice
					if (currentDest?.id == R.id.specializedVocabularyUnit) {
						navController.navigate(R.id.action_to_special_vocab_detail, args)
					}
				}
			}

		}

	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			// Missing keys become empty strings. An empty id makes initUI show the loading error
			// instead of sending a request.
			idVocab = it.getString("id_vocab") ?: ""
			topic = it.getString("topic") ?: ""
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		//		check being initialized or not
		if (binding == null) {
			binding = FragmentSpecialVocabUnitBinding.inflate(inflater, container, false)
		} else {
			val parent = binding?.root?.parent as? ViewGroup
			// The reused root must leave its old parent, since a View can have only one.
			parent?.removeView(binding?.root)
		}
		return binding!!.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
//		check being initialized or not
		if (!hasInitializedRootView) {
			// Guards against onViewCreated running again for the reused view, so the request and
			// listeners are set up once.
			hasInitializedRootView = true
			navController = Navigation.findNavController(view)

			if (preferenceHelper.statusBarHeight > 0) {
				(binding!!.toolBar.layoutParams as AppBarLayout.LayoutParams)
					.setMargins(0, preferenceHelper.statusBarHeight, 0, 0)
			}
			initUI()
			//			navigate back
			binding?.icBack?.setOnClickListener(UnitBackListener(this, 4))

			binding?.btnTryAgain?.setOnClickListener(TryAgainClickListener(this, 1))
		}
	}

	fun initUI() {
		binding?.tvTitle?.text = topic
		setViewState(isLoading = false, isError = false, isContent = true)
		binding?.rcvListVocabulary?.apply {
			layoutManager = LinearLayoutManager(requireContext())
		}
		unitAdapter = VocabUnitAdapter(requireContext(), unitClickListener).apply {
			for (item in units.orEmpty()) {
				// A null id is listed as 0. units starts empty, so unless it was filled before
				// this call the adapter starts with no rows.
				unitIds?.add(item.id ?: 0)
			}
			items = unitIds ?: ArrayList()
			notifyDataSetChanged()
		}
		binding?.rcvListVocabulary?.apply { adapter = unitAdapter }
//		CHECK CONNECTION
		val connectivityManager =
			requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		val isConnected = connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true

//		REQUEST GET VOCAB BY ID
		if (isConnected) {
			// Checked only when online, so being offline takes precedence over a missing id.
			if (idVocab.isNotEmpty()) {
				val callback = UnitListCallback(this)
				val builder = ApiClient.newBuilder("https://api.vocab.example/resapi/")
				builder.addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
				val api = ApiClient.create(
					builder.converterFactories(), retrofit2.converter.gson.GsonConverterFactory.create(), builder, ApiClient.ApiService::class.java
				)
				api?.getCategory(idVocab)?.enqueue(OptionalStringCallback(callback))
				// Skips the error state below while the request is pending, so the spinner stays
				// shown.
				return
			} else {
				binding?.ivError?.setImageResource(R.drawable.no_connection)
				binding?.tvErrorContent?.text = requireContext().getString(R.string.loadingError)
			}

		} else {
			binding?.ivError?.setImageResource(R.drawable.no_signal)
			binding?.tvErrorContent?.text = requireContext().getString(R.string.no_connect)
		}
		// Both failure paths end here after setting their own image and text.
		setViewState(isLoading = false, isError = true, isContent = false)
	}

	/**
	 * The first true flag wins, in the order loading, error, content; all false leaves the views
	 * as they are.
	 */
	fun setViewState(isLoading: Boolean, isError: Boolean, isContent: Boolean) {
		if (binding == null) {
			return
		} else if (isLoading) {
			binding!!.rcvListVocabulary.visibility = View.INVISIBLE
			// Hides the list but keeps its space, then runs ShowUnitListRunnable on the main
			// thread 500 ms later.
			Handler(Looper.getMainLooper()).postDelayed(
				ShowUnitListRunnable(this, binding!!), 500
			)
			binding!!.pbLoadingCircle.visibility = View.GONE
		} else if (isError) {
			binding!!.pbLoadingCircle.visibility = View.GONE
			binding!!.rcvListVocabulary.visibility = View.GONE

			binding!!.ivError.visibility = View.VISIBLE
			binding!!.tvErrorTitle.visibility = View.VISIBLE
			binding!!.tvErrorContent.visibility = View.VISIBLE
			binding!!.btnTryAgain.visibility = View.VISIBLE
			// Returns early so the block below does not hide the error widgets just shown.
			return
		} else if (isContent) {
			binding!!.pbLoadingCircle.visibility = View.VISIBLE
			binding!!.rcvListVocabulary.visibility = View.GONE
		} else {
			return
		}

		binding!!.ivError.visibility = View.GONE
		binding!!.tvErrorTitle.visibility = View.GONE
		binding!!.tvErrorContent.visibility = View.GONE
		binding!!.btnTryAgain.visibility = View.GONE
	}

	companion object {
		const val defaultIndex = 0
	}
}
