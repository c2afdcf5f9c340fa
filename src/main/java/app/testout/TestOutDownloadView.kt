/*
 * A ConstraintLayout that inflates and binds its own widgets and runs a two-stage sync for a set
 * of tests. fetchTestData posts the ids through a Retrofit-based service and caches the returned
 * tests in LessonDB. startDownloadData then deletes old local copies, and downloadNextFile
 * downloads the file at fileIndex into filesDir. The fields testsObject, baseUrl, fileLinks,
 * fileIndex and dataLoaded carry state between these steps and across retries. A failure ends in
 * showError. A finished run records the lesson as synced, stops and releases the Downloader, and
 * calls finishCallback.
 */
package app.testout

import android.content.Context
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.api.TestOutCallback
import app.api.ApiClient.ApiService
import callback.ResultCallback
import app.data.AppPreferences
import app.data.GlobalHelper
import app.databinding.TestOutDownloadBinding
import app.download.DownloadRequest
import app.download.DownloadTask
import app.downloader.DownloadConfig
import app.downloader.DownloadListener
import app.downloader.Downloader
import app.error.DownloadError
import app.lesson.LessonDBItem
import app.listener.DownloadCallback
import app.api.ApiClient
import ui.DrawableHelper
import com.tortator.heyenglish.R
import com.tortator.heyenglish.model.test_out.IdsObject
import com.tortator.heyenglish.model.test_out.TestOutJSONObject
import com.tortator.heyenglish.viewmodel.database.LessonDB
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TestOutDownloadView(context: Context, var finishCallback: DownloadCallback?) : ConstraintLayout(context) {

    companion object {
        // Gives the view's tasks access to the lazily created helpers
        @JvmStatic
        fun globalHelperOf(view: TestOutDownloadView): GlobalHelper = view.globalHelper

        @JvmStatic
        fun preferenceHelperOf(view: TestOutDownloadView): AppPreferences = view.preferenceHelper
    }

    val binding: TestOutDownloadBinding
    /**
     * Created on first use, which happens during init when the status-bar height and night mode
     * are read.
     */
    private val preferenceHelper by lazy {
        AppPreferences(context)
    }
    private val globalHelper by lazy {
        GlobalHelper()
    }

    /**
     * Set only by a successful fetch. startDownloadData reads its link_data, so a null here
     * behaves like an empty file list.
     */
    var testsObject: TestOutJSONObject.TestsObject? = null
    var id: String? = null
    var ids: List<String>? = null

    /**
     * dataLoaded becomes true once the fetched tests are stored. This lets ConnectivityCheckTask
     * skip the fetch and go straight to downloading.
     */
    var hasData = false
    var dataLoaded = false

    /**
     * Both fields are reset by startDownloadData, and downloadNextFile reads both.
     */
    var fileLinks: List<String>? = null
    var fileIndex = 0
    var progressPercent = 0

    /**
     * Prefixed to each relative link. It is empty when the response has no URL.
     */
    var baseUrl = ""

    val backListener = BackListener(this)

    init {
        // Inflated with attachToRoot false and then added, so root is the layout's own
        // ConstraintLayout, which the binding cast needs.
        val root = LayoutInflater.from(context).inflate(R.layout.view_test_out_download, this, false)
        addView(root)

        // Each lookup below throws with the resource name of the missing view, so a layout
        // mismatch fails inside init.
        fun missingView(viewId: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))

        val btnBack = ViewBindings.findChildViewById<ImageView>(root, R.id.btn_back) ?: missingView(R.id.btn_back)
        val btnTryAgain = ViewBindings.findChildViewById<CardView>(root, R.id.btn_try_again) ?: missingView(R.id.btn_try_again)
        val ivError = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_error) ?: missingView(R.id.iv_error)
        val layoutPb = ViewBindings.findChildViewById<FrameLayout>(root, R.id.layout_pb) ?: missingView(R.id.layout_pb)
        val pbLoading = ViewBindings.findChildViewById<ProgressBar>(root, R.id.pb_loading) ?: missingView(R.id.pb_loading)
        val pbProgress = ViewBindings.findChildViewById<ProgressBar>(root, R.id.pb_progress) ?: missingView(R.id.pb_progress)
        val tvErrorContent = ViewBindings.findChildViewById<TextView>(root, R.id.tv_error_content) ?: missingView(R.id.tv_error_content)
        val tvErrorTitle = ViewBindings.findChildViewById<TextView>(root, R.id.tv_error_title) ?: missingView(R.id.tv_error_title)
        val tvPercent = ViewBindings.findChildViewById<TextView>(root, R.id.tv_percent) ?: missingView(R.id.tv_percent)
        val tvUpdate = ViewBindings.findChildViewById<TextView>(root, R.id.tv_update) ?: missingView(R.id.tv_update)
        val viewLoading = ViewBindings.findChildViewById<CardView>(root, R.id.view_loading) ?: missingView(R.id.view_loading)

        binding = TestOutDownloadBinding(
            root as ConstraintLayout, btnBack, btnTryAgain, ivError, layoutPb, pbLoading, pbProgress,
            tvErrorContent, tvErrorTitle, tvPercent, tvUpdate, viewLoading
        )

        binding.apply {
            // The back button is pushed down only when a status-bar height greater than zero was
            // stored.
            if (preferenceHelper.getStatusBarHeight() > 0) {
                (btnBack.layoutParams as LayoutParams).setMargins(0, preferenceHelper.getStatusBarHeight(), 0, 0)
            }

            btnBack.setOnClickListener(BackListener(this@TestOutDownloadView, 4))

            // The stored night-mode flag picks the night or day resource for the border, the
            // progress drawable and the spinner tint.
            layoutPb.background = DrawableHelper.createStrokeDrawable(context, if (preferenceHelper.isNightMode()) R.color.colorText_Night else R.color.colorGray_15, 1f, 5f)

            pbProgress.progressDrawable = ContextCompat.getDrawable(context, if (preferenceHelper.isNightMode()) R.drawable.curved_progress_bar_accent else R.drawable.curved_progress_bar_green)
            pbLoading.indeterminateDrawable.setColorFilter(ContextCompat.getColor(context, if (preferenceHelper.isNightMode()) R.color.colorAccent else R.color.colorText_Green), PorterDuff.Mode.SRC_ATOP)

            btnTryAgain.setOnClickListener(RetryClickListener(binding, this@TestOutDownloadView, context))
        }
    }

    /**
     * Needs both id and a non-empty ids list. Without them it shows the error state with true and
     * sends no request.
     */
    fun fetchTestData() {
        if (id.isNullOrEmpty() || ids.isNullOrEmpty()) {
            showError(true)
            return
        }

        // The indeterminate spinner shows while the request runs. The percent widgets stay hidden
        // until downloading starts.
        binding.apply {
            layoutPb.visibility = VISIBLE
            tvUpdate.text = context.getString(R.string.updating_data)
            pbLoading.visibility = VISIBLE
            viewLoading.visibility = GONE
            tvPercent.visibility = GONE
        }

        val builder = ApiClient.newBuilder("https://service.example/resapi/")
        builder.converterFactories().add(retrofit2.converter.scalars.ScalarsConverterFactory.create())
        val service = ApiClient.create(builder.converterFactories(), retrofit2.converter.gson.GsonConverterFactory.create(), builder, ApiService::class.java)

        val idsObject = IdsObject(ids!!)
        val callback = object : ResultCallback {
            override fun execute(result: Any?) {
                // A null result and a result without tests both take the error branch.
                val testOut = result as TestOutJSONObject?
                binding.layoutPb.visibility = GONE
                testOut?.tests.let { tests ->
                    if (tests == null) {
                        // The flag is true when the device reports an active network that is
                        // connected or connecting. This tells showError which image and text to
                        // use.
                        showError(context != null && (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnectedOrConnecting == true)
                    } else {
                        testsObject = tests
                        baseUrl = tests.get_url_() ?: ""
                        dataLoaded = true
                        // The tests are cached as JSON under a fixed prefix plus id before the
                        // download stage starts.
                        LessonDB.insertLesson(
                            context, LessonDBItem(
                                "HeyE_" + id, Gson().toJson(testsObject)
                            )
                        )
                        startDownloadData()
                    }
                }
            }
        }

        val token = preferenceHelper.getAccessToken()
        // The ids are sent as a JSON string along with the stored access token. If service is
        // null, nothing is enqueued and the callback never runs.
        service?.getTestsByIds(Gson().toJson(idsObject), token)?.enqueue(TestOutCallback(callback))
    }

    fun startDownloadData() {
        // The Downloader is configured again on every call, including retries, before any file is
        // touched.
        val config = DownloadConfig.Builder().setConnectTimeout(10000).setReadTimeout(10000).build()
        Downloader.setup(context, config)
        binding.apply {
            layoutPb.visibility = VISIBLE
            tvUpdate.text = context.getString(R.string.updating_data)
            pbLoading.visibility = GONE
            viewLoading.visibility = VISIBLE
            pbProgress.progress = 0
            tvPercent.visibility = VISIBLE
            tvPercent.text = "0%"
        }

        // A null or empty link list finishes the sync at once at 100%, with nothing downloaded.
        val files = testsObject?.link_data
        if (files.isNullOrEmpty()) {
            binding.apply {
                pbProgress.progress = 100
                tvPercent.text = "100%"
            }
            preferenceHelper.addSyncedLesson(id!!)
            Downloader.stop()
            Downloader.release()
            finishCallback?.onFinished()
            return
        }

        // Any local file with the same last path segment is deleted first, so each file is
        // downloaded fresh. For example, a/b/c.mp3 maps to filesDir/c.mp3.
        files.forEach { fileLink ->
            val fileName = fileLink.substring(fileLink.lastIndexOf("/") + 1)
            val filePath = context.filesDir.toString() + "/" + fileName
            if (File(filePath).exists()) {
                globalHelper.deleteFile(filePath)
            }
        }
        fileLinks = files
        fileIndex = 0
        downloadNextFile()
    }

    fun downloadNextFile() {
        // Once fileIndex reaches the size of fileLinks, the run finishes the same way as the
        // empty-list case. fileLinks must have been set by startDownloadData first.
        if (fileIndex >= fileLinks!!.size) {
            binding.apply {
                pbProgress.progress = 100
                tvPercent.text = "100%"
            }
            preferenceHelper.addSyncedLesson(id!!)
            Downloader.stop()
            Downloader.release()
            finishCallback?.onFinished()
            return
        }

        val url = baseUrl + fileLinks!![fileIndex]
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        val filePath = context.filesDir.toString() + "/" + fileName
        // This is the share of files before the current one, using integer division. For example,
        // index 2 of 3 links gives 200 / 3 = 66.
        progressPercent = (fileIndex * 100) / fileLinks!!.size

        val request = DownloadRequest(url, context.filesDir.toString(), fileName)
        val task = DownloadTask(request)
        task.progressAction = FileProgressListener(this)
        task.start(object : DownloadListener {
            override fun onDownloadComplete() {
                // On completion, processDownloadedFile runs in a new coroutine on the main
                // dispatcher, with this view and the file's local path.
                CoroutineScope(Dispatchers.Main).launch {
                    processDownloadedFile(this@TestOutDownloadView, filePath)
                }
            }

            // A failed file hides the progress layout and shows the error state. fileIndex is left
            // unchanged.
            override fun onError(error: DownloadError) {
                binding.layoutPb.visibility = GONE
                showError(context != null && (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnectedOrConnecting == true)
            }
        })
    }

    /**
     * The flag chooses both the image and the text. True gives no_wifi with the loading-error
     * text, and false gives no_signal with the no-connection text. The title is the same either
     * way.
     */
    fun showError(connectedToAnyNetwork: Boolean) {
        binding.apply {
            tvErrorTitle.visibility = VISIBLE
            ivError.visibility = VISIBLE
            tvErrorContent.visibility = VISIBLE
            btnTryAgain.visibility = VISIBLE

            ivError.setImageResource(if (connectedToAnyNetwork) R.drawable.no_wifi else R.drawable.no_signal)
            tvErrorTitle.text = context.getString(R.string.whoops)
            tvErrorContent.text = context.getString(if (connectedToAnyNetwork) R.string.loadingError else R.string.no_connect)
        }
    }
}
