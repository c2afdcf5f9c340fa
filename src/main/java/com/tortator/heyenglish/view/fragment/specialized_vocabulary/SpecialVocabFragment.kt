/*
 * Shows a list of vocabulary topics and opens the unit screen for the tapped one, passing its id
 * and name. On the first view creation, onViewCreated pads the toolbar, wires the back and retry
 * buttons and calls initUI. initUI attaches an adapter over topics, then either sends listCategory
 * with TopicListCallback receiving the result when online, or shows the offline error.
 * setViewState is where the spinner, list and error widgets are toggled. The binding is reused
 * across view recreation, so this setup runs only while hasInitializedRootView is unset.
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

import databinding.FragmentSpecialVocabBinding


import app.callback.TextCallback

import base.BaseFragment

import app.api.OptionalStringCallback
import app.api.ApiClient

import com.tortator.heyenglish.model.TopicResponse

class SpecialVocabFragment : BaseFragment() {
	var binding: FragmentSpecialVocabBinding? = null
	var vocabAdapter: VocabTopicAdapter? = null
	var topics: MutableList<TopicResponse.Topic>? = mutableListOf()

	val topicClickListener = object : TextCallback {
		override fun execute(value: String) {
			// The id is always passed. The name is added only if topics holds that id, and with
			// duplicate ids the last match wins.
			val args = Bundle().apply { putString("id_vocab", value) }
			topics?.forEach {
				if (it.id == value) {
					args.putString("topic", it.name)
				}
			}
			// avoid click twice
			if (navController.currentDestination?.id == R.id.specializedVocabulary) {
				navController.navigate(R.id.action_to_special_vocab_unit, args)
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let { }
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		//		check being initialized or not
		if (binding == null) {
			binding = FragmentSpecialVocabBinding.inflate(inflater, container, false)
		} else {
			// A View can have only one parent, so the reused root is detached from its old
			// container before being returned; attaching it otherwise would throw.
			val parent = binding?.root?.parent as? ViewGroup
			parent?.removeView(binding?.root)
		}
		return binding!!.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
//		check being initialized or not
		if (!hasInitializedRootView) {
			// onViewCreated runs again when the reused view is shown again, so this flag keeps the
			// request and the listener setup to one run.
			hasInitializedRootView = true
			navController = Navigation.findNavController(view)

			if (preferenceHelper.statusBarHeight > 0) {
				(binding!!.toolBar.layoutParams as AppBarLayout.LayoutParams)
					.setMargins(0, preferenceHelper.statusBarHeight, 0, 0)
			}
			initUI()
			//			navigate back
			binding?.icBack?.setOnClickListener(BackClickListener(this))

			binding?.btnTryAgain?.setOnClickListener(RetryClickListener(this, 2))
		}
	}

	fun initUI() {
//		setup recycler view
		setViewState(isLoading = false, isError = false, isContent = true)
		binding?.rcvListVocabulary?.apply {
			layoutManager = LinearLayoutManager(requireContext())
		}
		vocabAdapter = VocabTopicAdapter(requireContext(), topicClickListener).apply {
			items = topics ?: ArrayList()
			notifyDataSetChanged()
		}
		binding?.rcvListVocabulary?.apply { adapter = vocabAdapter }

		val connectivityManager =
			requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		val isConnected = connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true
		if (isConnected) {
//		request api to get list category
			val userId = preferenceHelper.userId
			val callback = TopicListCallback(this)
			val builder = ApiClient.newBuilder("https://api.vocab.example/resapi/")
			builder.addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
			val api = ApiClient.create(
				builder.converterFactories(), retrofit2.converter.gson.GsonConverterFactory.create(), builder, ApiClient.ApiService::class.java
			)
			// enqueue is asynchronous, so initUI returns with the spinner still shown.
			api?.listCategory(userId.toString())?.enqueue(OptionalStringCallback(callback))
		} else {
			binding?.ivError?.setImageResource(R.drawable.no_signal)
			binding?.tvErrorContent?.text = requireContext().getString(R.string.no_connect)
			setViewState(isLoading = false, isError = true, isContent = false)
		}
	}

	/**
	 * The first true flag wins, in the order loading, error, content; all false changes nothing.
	 * Example: (false, true, true) takes the error branch.
	 */
	fun setViewState(isLoading: Boolean, isError: Boolean, isContent: Boolean) {
		if (binding == null) {
			return
		} else if (isLoading) {
			binding!!.rcvListVocabulary.visibility = View.INVISIBLE
			// The list keeps its space but is hidden, and ShowTopicListRunnable runs on the main
			// thread 500 ms later.
			Handler(Looper.getMainLooper()).postDelayed(
				ShowTopicListRunnable(this, binding!!), 500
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
