/*
 * Shows a lesson's theory as up to two pages, vocabulary and grammar, in a tabbed view pager. On
 * the first view setup it looks for both lessons as JSON in ResultDB under keys made from the
 * lesson id. It skips the network only when both entries exist and both parse. Otherwise it
 * requests the word lesson, and only inside that response's callback does it request the grammar
 * lesson, caching each valid answer. setupViewPager then builds the pages that loaded, or shows a
 * placeholder. The loaded flags and lesson objects are shared state: the cache path and the
 * network callbacks write them, and setupViewPager reads them.
 */
package com.tortator.heyenglish.view.fragment.question

import android.content.Context
import android.database.sqlite.SQLiteException
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.viewpager.widget.ViewPager
import com.tortator.heyenglish.model.theory.TheoryGrammarLessonObject
import com.tortator.heyenglish.model.theory.TheoryWordLessonObject
import com.tortator.heyenglish.viewmodel.database.theoryDB.ResultDB
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import app.api.ApiClient
import app.api.BodyStringCallback
import androidx.viewbinding.ViewBindings
import databinding.FragmentTheoryBinding
import callback.ResultCallback
import app.callback.TextCallback
import ui.theory.TabPagerAdapter
import base.BaseFragment
import listener.BackButtonClickListener
import listener.BackImageClickListener
import listener.RetryClickListener
import entity.TheoryResult
import ui.DrawableHelper
import theory.GrammarFragment
import theory.VocabularyFragment
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import com.tortator.heyenglish.R
import java.util.ArrayList

/**
 * The binding is kept across view recreation, so the loaded pages and state outlive a destroyed
 * view and are not rebuilt.
 */
class TheoryFragment : BaseFragment() {
    /**
     * Set from the "ID" argument. It prefixes both cache keys, goes out with both requests and is
     * passed along when navigating to the flash cards.
     */
    private var lessonId: String? = null
    /**
     * Created once in onCreateView and reused afterwards, so every later view for this fragment is
     * the same tree.
     */
    private var binding: FragmentTheoryBinding? = null

    /**
     * True only when the matching lesson object passed validation. setupViewPager picks the pages
     * from these flags together with the objects, and the tab layout from the flags alone.
     */
    private var wordLoaded = false
    private var grammarLoaded = false

    /**
     * Null when the lesson is absent, fails to parse or fails validation. A non-null value is
     * serialized again into the page arguments.
     */
    private var wordLesson: TheoryWordLessonObject? = null
    private var grammarLesson: TheoryGrammarLessonObject? = null

    /**
     * Handed to the vocabulary page as its callback. It receives a string of words and opens the
     * flash card screen with that string and the lesson id.
     */
    private val wordClickListener = object : TextCallback {
        override fun execute(data: String) {
            val nav = navController
            // A click can arrive after navigation has already left this screen, for example on a
            // second quick tap. Navigating by an action id the current destination does not define
            // throws, so such clicks are ignored.
            if (nav.currentDestination?.id == R.id.theory_fragment) {
                val args = Bundle()
                args.putString("LIST_WORD", data)
                args.putString("ID", lessonId)
                navController.navigate(R.id.action_theory_fragment_to_theoryFlashCardFragment, args)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // With arguments present but no "ID" key, the default gives an empty string. lessonId
            // stays null only when there are no arguments at all.
            lessonId = requireArguments().getString("ID", "")
            @Suppress("UNUSED_VARIABLE")
            val mPosUnit = requireArguments().getInt("POS_UNIT", DEFAULT_TAB)

            @Suppress("UNUSED_VARIABLE")
            val keyId = requireArguments().getString("KEY_ID", "")
        }
    }

    @Suppress("LocalVariableName")
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // Inflates and binds only on the first call. Later calls detach the kept root from its old
        // parent first, because a view can have just one parent and adding it to the new container
        // would otherwise fail.
        if (binding == null) {
            val view = inflater.inflate(R.layout.fragment_theory, container, false)
            // Every child view is required; the first missing one is reported by its resource name
            fun missingView(id: Int) =
                    NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
            val appBarLayout: AppBarLayout =
                    ViewBindings.findChildViewById(view, R.id.app_bar) ?: throw missingView(R.id.app_bar)
            val btnAgain: CardView =
                    ViewBindings.findChildViewById(view, R.id.btn_again) ?: throw missingView(R.id.btn_again)
            val btnBack: ImageView =
                    ViewBindings.findChildViewById(view, R.id.btn_back) ?: throw missingView(R.id.btn_back)
            val cardLoading: CardView =
                    ViewBindings.findChildViewById(view, R.id.card_loading) ?: throw missingView(R.id.card_loading)
            val cardTabLayout: CardView =
                    ViewBindings.findChildViewById(view, R.id.card_tab_layout) ?: throw missingView(R.id.card_tab_layout)
            val coordinator: CoordinatorLayout =
                    ViewBindings.findChildViewById(view, R.id.coordinator) ?: throw missingView(R.id.coordinator)
            val imgBack: ImageView =
                    ViewBindings.findChildViewById(view, R.id.img_back) ?: throw missingView(R.id.img_back)
            val ivPlaceHolder: ImageView =
                    ViewBindings.findChildViewById(view, R.id.iv_place_holder) ?: throw missingView(R.id.iv_place_holder)
            val layoutTips: LinearLayout =
                    ViewBindings.findChildViewById(view, R.id.layout_tips) ?: throw missingView(R.id.layout_tips)
            val pbLoading: ProgressBar =
                    ViewBindings.findChildViewById(view, R.id.pb_loading) ?: throw missingView(R.id.pb_loading)
            val placeHolder: RelativeLayout =
                    ViewBindings.findChildViewById(view, R.id.place_holder) ?: throw missingView(R.id.place_holder)
            // The inflated root is cast to RelativeLayout and used as the binding root. A layout
            // with any other root type throws ClassCastException here.
            val placeTalTab: RelativeLayout = view as RelativeLayout
            val tabLayoutVocaGra: TabLayout =
                    ViewBindings.findChildViewById(view, R.id.tab_layout_voca_gra)
                            ?: throw missingView(R.id.tab_layout_voca_gra)
            val toolbar: Toolbar =
                    ViewBindings.findChildViewById(view, R.id.tool_bar) ?: throw missingView(R.id.tool_bar)
            val tvLoading: TextView =
                    ViewBindings.findChildViewById(view, R.id.tv_loading) ?: throw missingView(R.id.tv_loading)
            val tvLoadingPercent: TextView =
                    ViewBindings.findChildViewById(view, R.id.tv_loading_percent)
                            ?: throw missingView(R.id.tv_loading_percent)
            val tvPlaceHolder: TextView =
                    ViewBindings.findChildViewById(view, R.id.tv_place_holder) ?: throw missingView(R.id.tv_place_holder)
            val tvPlaceHolderTitle: TextView =
                    ViewBindings.findChildViewById(view, R.id.tv_place_holder_title)
                            ?: throw missingView(R.id.tv_place_holder_title)
            val txtTips: TextView =
                    ViewBindings.findChildViewById(view, R.id.txt_tips) ?: throw missingView(R.id.txt_tips)
            val txtTitle: TextView =
                    ViewBindings.findChildViewById(view, R.id.txt_title) ?: throw missingView(R.id.txt_title)
            val viewPagerVocaGra: ViewPager =
                    ViewBindings.findChildViewById(view, R.id.view_pager_voca_gra)
                            ?: throw missingView(R.id.view_pager_voca_gra)
            // The views are passed by position. Several share a type, so swapping two arguments
            // would compile yet bind the wrong views.
            binding = FragmentTheoryBinding(
                placeTalTab,
                appBarLayout,
                btnAgain,
                btnBack,
                cardLoading,
                cardTabLayout,
                coordinator,
                imgBack,
                ivPlaceHolder,
                layoutTips,
                pbLoading,
                placeHolder,
                placeTalTab,
                tabLayoutVocaGra,
                toolbar,
                tvLoading,
                tvLoadingPercent,
                tvPlaceHolder,
                tvPlaceHolderTitle,
                txtTips,
                txtTitle,
                viewPagerVocaGra
                                    )
        } else {
            (binding!!.root.parent as? ViewGroup)?.removeView(binding!!.root)
        }
        // The same root object is returned on every call after the first.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs only once, because the view and binding are reused. Listeners, drawables and
        // loading are not repeated when the view is created again.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true
            navController = Navigation.findNavController(view)
            // Moves the coordinator down by the stored status bar height. The cast assumes its
            // layout params come from a RelativeLayout parent.
            if (preferenceHelper.statusBarHeight > 0) {
                binding?.coordinator?.layoutParams?.let {
                    (it as RelativeLayout.LayoutParams).setMargins(
                            0,
                            preferenceHelper.statusBarHeight,
                            0,
                            0
                                                                  )
                }
            }
            // The retry button gets a red rounded background with a corner radius of 30.
            binding!!.btnAgain.background = DrawableHelper.createRoundedDrawable(requireContext(), R.color.colorRed, 30f)
            if (context != null) {
                binding?.cardTabLayout?.background =
                        DrawableHelper.createRoundStrokeDrawable(requireContext(), R.color.colorWhite_7, R.color.colorGreen_9, 1f, 30f)
                binding?.btnBack?.setOnClickListener(BackButtonClickListener(this, 2))
                binding?.imgBack?.setOnClickListener(BackImageClickListener(this, 4))
                binding?.btnAgain?.setOnClickListener(RetryClickListener(this, 3))
                val key = lessonId + "word"
                val keyGrammar = lessonId + "grammar"
                // The cache path needs both keys. If only one lesson is cached, the else branch
                // checks the connection and fetches both again.
                if (ResultDB.hasResult(requireContext(), keyGrammar) && ResultDB.hasResult(requireContext(), key)) {
                    var wordLessonTemp = ""
                    var grammarLessonTemp = ""
                    // A read failure leaves the string empty. The parse below then yields no
                    // lesson, and control moves to loadLessonsFromApi.
                    try {
                        wordLessonTemp = ResultDB.getResult(requireContext(), key)?.data.toString()
                    } catch (e: SQLiteException) {
                    }
                    try {
                        grammarLessonTemp = ResultDB.getResult(requireContext(), keyGrammar)?.data.toString()
                    } catch (e: SQLiteException) {
                    }
                    // Malformed cached JSON is caught and becomes null instead of crashing the
                    // screen.
                    wordLesson = try {
                        Gson().fromJson(wordLessonTemp, TheoryWordLessonObject::class.java)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                    grammarLesson = try {
                        Gson().fromJson(grammarLessonTemp, TheoryGrammarLessonObject::class.java)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                    // Both cached lessons must parse. One good cached lesson is not shown alone;
                    // both are fetched from the network instead.
                    if (wordLesson != null && grammarLesson != null) {
                        wordLoaded = true
                        grammarLoaded = true
                        this.setupViewPager()
                    } else {
                        // Cached lessons could not be parsed, load them again
                        loadLessonsFromApi()
                    }
                } else {
                    // Nothing is cached, so the connection is checked before any request. A null
                    // active network counts as offline.
                    val connectivityManager =
                            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    val isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting
                    if (!isConnected) {
                        this.showNoConnection()
                    } else {
                        // Shows the loading card, tips and back image, and hides the main content
                        // and the placeholder while the requests run.
                        this.setSectionVisibility(false, place = false, loading = true)
                        loadLessonsFromApi()
                    }
                }
            }
        }
    }

    @Suppress("LocalVariableName")
    fun loadLessonsFromApi() {
        val key = lessonId + "word"
        val keyGrammar = lessonId + "grammar"
        val root = "https://api.example/resapi/"

        // This local copy is used for the word request. The grammar request reads the field
        // through this@TheoryFragment at the time the word answer arrives.
        val lessonId = lessonId

        val accessToken = preferenceHelper.getAccessToken()
        val callback = object : ResultCallback {
            override fun execute(value: Any?) {
                // The callback value must be a String or null, otherwise the cast throws. A null
                // or empty body counts as no word lesson.
                val data = value as String?

                if (data != null && data.isNotEmpty()) {
                    wordLesson = try {
                        Gson().fromJson(data, TheoryWordLessonObject::class.java)
                    } catch (e: JsonSyntaxException) {
                        null
                    }

                    // A word lesson needs theorize and a words list; anything else clears it. An
                    // empty but present words list still passes this check.
                    if (wordLesson == null || wordLesson?.getTheorize() == null || wordLesson?.getTheorize()?.getWords() == null) {
                        wordLoaded = false
                        wordLesson = null
                    } else {
                        // Each word is stamped with the lesson_id from the response, so the
                        // vocabulary page gets it with each word it receives.
                        for (word in wordLesson?.getTheorize()?.getWords()!!) {
                            word.setIdLesson(wordLesson?.getTheorize()?.getLesson_id())
                        }
                        // If the fragment is no longer attached, execute returns before caching
                        // and before starting the grammar request, because requireContext would
                        // throw. Loading stops at this point.
                        if (!isAdded) {
                            return
                        }
                        // Stored under the same word key that the cache path in onViewCreated
                        // reads, so the next visit can skip the network.
                        ResultDB.insertResult(requireContext(), TheoryResult(key, Gson().toJson(wordLesson)))
                        wordLoaded = true
                    }
                } else {
                    wordLoaded = false
                    wordLesson = null
                }
                val callbackGrammar = object : ResultCallback {
                    override fun execute(value: Any?) {
                        // Same cast rule as the word answer: a null or empty body leaves grammar
                        // not loaded.
                        val data1 = value as String?

                        if (data1 != null && data1.isNotEmpty()) {
                            grammarLesson = try {
                                Gson().fromJson(data1, TheoryGrammarLessonObject::class.java)
                            } catch (e: JsonSyntaxException) {
                                null
                            }

                            // Grammar needs a non-empty data list. For example, a response whose
                            // data is an empty list counts as not loaded, unlike an empty words
                            // list for vocabulary.
                            if (grammarLesson == null || grammarLesson?.getTheorize() == null || grammarLesson?.getTheorize()
                                    ?.getData() == null || grammarLesson?.getTheorize()?.getData()?.isEmpty() == true
                            ) {
                                grammarLoaded = false
                                grammarLesson = null
                            } else {
                                // When detached, execute returns here, so setupViewPager is not
                                // called and nothing is cached.
                                if (!isAdded) {
                                    return
                                }
                                // Cached under the grammar key only after validation, so the cache
                                // path never sees an empty grammar lesson written here.
                                ResultDB.insertResult(requireContext(), TheoryResult(keyGrammar, Gson().toJson(grammarLesson)))
                                grammarLoaded = true
                            }
                        } else {
                            grammarLoaded = false
                            grammarLesson = null
                        }
                        // Runs whether grammar loaded or not, so a lesson with only words still
                        // shows its vocabulary page.
                        setupViewPager()
                    }
                }
                // Each request gets its own builder. ScalarsConverterFactory lets Retrofit convert
                // a response body to a String, and the Gson factory is passed to ApiClient.create
                // alongside it.
                val grammarBuilder = ApiClient.newBuilder(root)
                grammarBuilder.addConverterFactory(ScalarsConverterFactory.create())
                val grammarService = ApiClient.create(
                        grammarBuilder.converterFactories(), GsonConverterFactory.create(), grammarBuilder, ApiClient.ApiService::class.java
                )
                grammarService?.listTheory(this@TheoryFragment.lessonId, "grammar", preferenceHelper.getAccessToken())
                        ?.enqueue(BodyStringCallback(callbackGrammar))
            }
        }

        val builder = ApiClient.newBuilder(root)
        builder.addConverterFactory(ScalarsConverterFactory.create())
        val service = ApiClient.create(
                builder.converterFactories(), GsonConverterFactory.create(), builder, ApiClient.ApiService::class.java
        )
        // Starts the chain with the "word" request. Everything after it runs from the callbacks,
        // not from this method.
        service?.listTheory(lessonId, "word", accessToken)?.enqueue(BodyStringCallback(callback))
    }

    @Suppress("LocalVariableName")
    private fun setupViewPager() {
        // Can be called from a network callback after the fragment has detached. getString and
        // requireContext below need it attached.
        if (!isAdded) {
            return
        }

        // Nothing loaded: offline shows the no-connection placeholder, and online means the lesson
        // has no theory data.
        if (!wordLoaded && !grammarLoaded) {
            val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            val isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting
            if (!isConnected) {
                this.showNoConnection()
            } else {
                // Empty-lesson placeholder. The back image is made visible after
                // setSectionVisibility has hidden it, and the retry button is hidden.
                binding?.tvPlaceHolder?.text = getString(R.string.no_data_theory)
                if (binding?.ivPlaceHolder != null) {
                    binding!!.ivPlaceHolder?.setImageResource(R.drawable.ic_box_empty)
                }
                setSectionVisibility(false, place = true, loading = false)
                binding?.imgBack?.visibility = View.VISIBLE
                binding?.btnAgain?.visibility = View.INVISIBLE
            }
        } else {
            // The two lists run in parallel: the page at index i gets title i. The vocabulary page
            // comes first whenever it is present.
            val fragmentList: MutableList<Fragment> = ArrayList()
            val title: MutableList<String> = ArrayList()

            if (wordLoaded && wordLesson != null) {
                val bundle = Bundle()
                // The vocabulary page gets the lesson id and the word lesson as JSON, while the
                // grammar page gets only its own JSON.
                bundle.putString("ID", lessonId.toString())
                bundle.putString("JSON_VOCA_GRAMA", Gson().toJson(wordLesson))
                val voca = VocabularyFragment()
                voca.callback = wordClickListener
                voca.arguments = bundle
                fragmentList.add(voca)
                title.add(getString(R.string.tu_vung))
            }
            if (grammarLoaded && grammarLesson != null) {
                val bun = Bundle()
                bun.putString("JSON_GRAMMAR", Gson().toJson(grammarLesson))
                val grammarFragment = GrammarFragment()
                grammarFragment.arguments = bun
                fragmentList.add(grammarFragment)
                title.add(getString(R.string.ngu_phap))
            }

            // Pages go into childFragmentManager, so they are nested in this fragment and their
            // lifecycle follows it.
            val adapter = TabPagerAdapter(childFragmentManager, fragmentList, title)
            binding?.viewPagerVocaGra?.adapter = adapter
            if (binding != null) {
                binding!!.viewPagerVocaGra
                        ?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding!!.tabLayoutVocaGra))
            }
            // The offscreen limit equals the page count, one or two, so both pages stay alive
            // while switching tabs.
            binding?.viewPagerVocaGra?.offscreenPageLimit = adapter.count
            binding?.viewPagerVocaGra?.currentItem = DEFAULT_TAB
            // setupWithViewPager rebuilds the tabs from the adapter titles, and the setText calls
            // below set the labels again to match.
            binding?.tabLayoutVocaGra?.setupWithViewPager(binding?.viewPagerVocaGra)
            // With one source loaded, index 0 is that page and the tab card is hidden. For
            // example, grammar only gives one page titled grammar with no tab strip. With both
            // loaded, the tabs show vocabulary at 0 and grammar at 1, matching the order the pages
            // were added.
            if (wordLoaded && !grammarLoaded) {
                binding?.cardTabLayout?.visibility = View.GONE
                binding?.tabLayoutVocaGra?.getTabAt(0)!!.setText(getString(R.string.tu_vung))
            } else if (!wordLoaded && grammarLoaded) {
                binding?.cardTabLayout?.visibility = View.GONE
                binding?.tabLayoutVocaGra?.getTabAt(0)!!.setText(getString(R.string.ngu_phap))
            } else if (wordLoaded) {
                binding?.cardTabLayout?.visibility = View.VISIBLE
                binding?.tabLayoutVocaGra?.getTabAt(0)!!.setText(getString(R.string.tu_vung))
                binding?.tabLayoutVocaGra?.getTabAt(1)!!.setText(getString(R.string.ngu_phap))
            } else {
                if (!wordLoaded && !grammarLoaded) {
                    binding?.cardTabLayout?.visibility = View.GONE
                } else {
                    binding?.cardTabLayout?.visibility = View.GONE
                }
            }
            // Shows the pager and hides the placeholder and loading views, including the back
            // image.
            setSectionVisibility(true, place = false, loading = false)
        }
    }

    /**
     * No-connection placeholder: the text and the page-not-found image. It leaves the retry
     * button's visibility as it was.
     */
    private fun showNoConnection() {
        binding?.tvPlaceHolder?.text = getString(R.string.no_connect)
        if (binding?.ivPlaceHolder != null) {
            binding!!.ivPlaceHolder?.setImageResource(R.drawable.ic_page_not_found)
        }
        setSectionVisibility(false, place = true, loading = false)
    }

    /**
     * Drives the three screen states. The back image follows the loading flag, so a caller that
     * wants it shown in another state must set it after this call, as the empty-lesson branch
     * does.
     */
    private fun setSectionVisibility(main: Boolean, place: Boolean, loading: Boolean) {
        binding?.coordinator?.visibility = if (main) View.VISIBLE else View.GONE
        binding?.placeHolder?.visibility = if (place) View.VISIBLE else View.GONE
        binding?.cardLoading?.visibility = if (loading) View.VISIBLE else View.GONE
        binding?.layoutTips?.visibility = if (loading) View.VISIBLE else View.GONE
        binding?.imgBack?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Index of the first page, and the page the pager opens on.
         */
        const val DEFAULT_TAB = 0

    }
}
