/*
 * Screen that loads a lesson's data from the server, then downloads its zip and unpacks it into
 * filesDir, showing progress, errors and rotating tips while it works. loadLessons starts the
 * flow: it reads cached tips and the unit list, starts the tip animation and requests the lesson
 * through Retrofit. On success it caches the lesson and calls startDownload, which either finishes
 * at once when urlData is empty or runs a DownloadTask. That task's DownloadCallback sets
 * localPath and calls startDecompress. Both finishing paths record the lesson as synced at
 * versionLesson, release the Downloader and notify listener. lessonId must be set first, since
 * these steps dereference it with !!.
 */
package app.evvirel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import app.api.LessonCallback as ApiCallback
import app.api.ApiClient

import callback.ResultCallback

import com.tortator.heyenglish.R
import com.tortator.heyenglish.model.lesson.LessonListJSONObject
import com.tortator.heyenglish.model.unit.LessonJSONObject
import com.tortator.heyenglish.model.unit.TipObject
import com.tortator.heyenglish.viewmodel.database.LessonDB
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import databinding.ViewUnitDownloadBinding

import app.lesson.LessonDBItem

import app.data.GlobalHelper
import app.data.AppPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

import listener.UnitDownloadListener

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import ui.DrawableHelper

@SuppressLint("SetTextI18n")
class EvviRelView(context: Context, listener: UnitDownloadListener?) : ConstraintLayout(context) {
    /**
     * The setter's JVM name is setId, so Java code sets this with setId(String), an overload
     * beside View's setId(int).
     */
    @set:JvmName("setId")
    var lessonId: String? = null
    /**
     * Stored as the lesson's synced version once a download finishes.
     */
    var versionLesson: Int = 0
    /**
     * Set only from a successful server response. lessonsLoaded turns true at the same moment.
     */
    var lessons: LessonJSONObject.Lessons? = null
    var isDownloading = false
    /**
     * Lets the retry button skip the server request and go straight to the download.
     */
    var lessonsLoaded = false
    var downloaded = false
    /**
     * Path of the downloaded zip. DownloadCallback sets it, and startDecompress reads it and
     * deletes the file afterwards.
     */
    var localPath = ""
    val binding: ViewUnitDownloadBinding
    /**
     * AppPreferences is built on first use, not while the view is being constructed.
     */
    private val preferenceHelperLazy = lazy { AppPreferences(context) }
    private val preferenceHelper get() = preferenceHelperLazy.value
    private val globalHelperLazy = lazy { GlobalHelper() }
    private val globalHelper get() = globalHelperLazy.value
    var hasData = false
    var isRetrying = false
    var keyId = ""
    /**
     * Each assignment also updates the title text; null shows an empty title.
     */
    var nameLesson: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = value ?: ""
        }

    /**
     * true means a network is present, so the fault lies with the data and the bg_no_data image
     * and loadingError text are shown. false shows no_connection and also makes layoutUpgrade
     * visible.
     */
    fun showError(isInternetConnected: Boolean) {
        binding.apply {
            tvErrorTitle.visibility = View.VISIBLE
            ivError.visibility = View.VISIBLE
            tvErrorContent.visibility = View.VISIBLE
            btnTryAgain.visibility = View.VISIBLE
            layoutUpgrade.visibility = if (isInternetConnected) View.INVISIBLE else View.VISIBLE
            ivError.setImageResource(if (isInternetConnected) R.drawable.bg_no_data else R.drawable.no_connection)
            tvErrorTitle.text = context.getString(R.string.whoops)
            tvErrorContent.text = context.getString(if (isInternetConnected) R.string.loadingError else R.string.no_connect)
        }
    }

    /**
     * Address of the lesson zip. When it is null or empty, startDownload treats the lesson as
     * having nothing to fetch.
     */
    var urlData: String? = null

    var listener = listener

    /**
     * With no arguments the Handler uses the looper of the thread that builds the view. It runs
     * the delayed steps of the tips loop.
     */
    private val handler = Handler()

    // Method to start download
    private fun startDownload() {
        // Set up the downloader with 10 s timeouts
        val config = app.downloader.DownloadConfig.Builder().apply {
            // Both timeouts are in milliseconds, so each is 10 s.
            readTimeout = 10000
            connectTimeout = 10000
        }.build()
        // The Downloader is set up again on each call and is stopped and released once the lesson
        // is marked synced.
        app.downloader.Downloader.setup(context, config)
        binding.apply {
            viewLoading.visibility = View.VISIBLE
            tvUpdate.text = context.getString(R.string.updating_data)
            pbLoading.visibility = View.GONE
            layoutPb.visibility = View.VISIBLE
            pbProgress.progress = 0
            tvPercent.visibility = View.VISIBLE
            tvPercent.text = "0%"
        }
        // With no URL, the bar jumps to 100% and the lesson is recorded as synced at once, the
        // same way as after a successful unzip.
        if (urlData.isNullOrEmpty()) {
            binding.apply {
                pbProgress.progress = 100
                tvPercent.text = "100%"
            }

            preferenceHelper.addSyncedLesson(lessonId!!)
            preferenceHelper.setLessonVersion(
                versionLesson,
                lessonId!!
            )
            // The Downloader is stopped and released before listener is told, since the lesson
            // counts as finished by then.
            app.downloader.Downloader.stop()
            app.downloader.Downloader.release()
            listener?.onDownloadComplete()
        } else {
            // The file name is the text after the last slash: "a/b/lesson.zip" gives "lesson.zip".
            // A URL with no slash gives lastIndexOf -1, so the index becomes 0 and the whole
            // string is used.
            val fileName = urlData!!.substring(urlData!!.lastIndexOf("/") + 1)
            val destinationDirectory = context.filesDir.toString()
            // Same path the task writes to (directory plus file name). DownloadCallback passes it
            // back as localPath.
            val path = "${destinationDirectory}/${fileName}"

            val fetchRequest = app.download.DownloadRequest(
                urlData!!, destinationDirectory, fileName
            )
            app.download.DownloadTask(fetchRequest).apply {
                // Progress of the transfer is reported to this view through
                // DownloadProgressListener.
                progressAction = DownloadProgressListener(this@EvviRelView)

                start(DownloadCallback(this@EvviRelView, path))
            }
        }
    }

    // Method to decompress the downloaded zip
    internal fun startDecompress() {
        // Resets the progress row to 0% so the unzip percentages start from a clean bar.
        binding.apply {
            viewLoading.visibility = View.VISIBLE
            tvUpdate.text = context.getString(R.string.decompressing_data)
            pbLoading.visibility = View.GONE
            layoutPb.visibility = View.VISIBLE
            pbProgress.progress = 0
            tvPercent.visibility = View.VISIBLE
            tvPercent.text = "0%"
            CoroutineScope(Dispatchers.Main).launch {
                // The zip is unpacked into filesDir off the main thread; then, as when there is
                // nothing to fetch, the lesson is marked synced at versionLesson and completion is
                // reported. A zip that cannot be read shows the loading error.
                val unzipped = withContext(Dispatchers.IO) {
                    // unzip runs on the IO dispatcher, so each percent update is posted to the
                    // view's UI thread before it touches the bar and label.
                    unzip(File(localPath), context.filesDir) { percent ->
                        post {
                            pbProgress.progress = percent
                            tvPercent.text = "$percent%"
                        }
                    }
                }
                // The zip is deleted whether or not it unpacked.
                globalHelper.deleteFile(localPath)
                if (!unzipped) {
                    viewLoading.visibility = View.GONE
                    showError(true)
                    return@launch
                }
                preferenceHelper.addSyncedLesson(lessonId!!)
                preferenceHelper.setLessonVersion(versionLesson, lessonId!!)
                app.downloader.Downloader.stop()
                app.downloader.Downloader.release()
                listener?.onDownloadComplete()
            }
        }
    }

    /**
     * An empty or null lessonId shows the loading error and does nothing else. Otherwise tips and
     * cached units are read, the loading view is shown, and the lesson is requested.
     */
    fun loadLessons() {
        if (lessonId.isNullOrEmpty()) {
            showError(true)
        } else {
            context?.let {
                // Tip data that is missing from preferences or is not valid JSON is treated as
                // null, so no tip text is set.
                val dataTips = try {
                    val dataJSONObject =
                        Gson().fromJson<TipObject>(preferenceHelper.getTipData(), object : TypeToken<TipObject>() {}.type)
                    dataJSONObject as TipObject?
                } catch (e: JsonSyntaxException) {
                    null
                }

                val tips = dataTips?.data

                // The cached unit list is stored per app language, under "unit_list_" plus the
                // language code.
                val lessonItem =
                    LessonDB.getLesson(
                        context,
                        "unit_list_" + preferenceHelper.getAppLanguage(),
                    )
                val dataItem = lessonItem?.dataJson
                // cachedUnits is null both when nothing is cached and when the cached JSON fails
                // to parse. In either case only the first tip is shown, without animation.
                val cachedUnits: List<LessonListJSONObject.LessonObject>? = if (dataItem.isNullOrEmpty()) null else {
                    try {
                        Gson().fromJson(
                            dataItem,
                            LessonListJSONObject::class.java
                        ).lessons
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                }

                if (!tips.isNullOrEmpty()) {
                    if (cachedUnits == null) {
                        binding.txtTips.text = HtmlCompat.fromHtml(tips[0].contents, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    } else {
                        // With the app language set to "ru", no tip is set here, even when units
                        // are cached.
                        if (preferenceHelper.getAppLanguage().equals("ru").not()) {
                            // Only tips whose keyId matches this view's keyId take part in the
                            // animation.
                            val keyTips = tips.filter {
                                it.keyId == keyId
                            }

                            if (keyTips.isNotEmpty()) {
                                val animBottomToCenter =
                                    AnimationUtils.loadAnimation(
                                        context,
                                        R.anim.anim_bottom_to_center
                                    )
                                val animCenterToTop =
                                    AnimationUtils.loadAnimation(
                                        context,
                                        R.anim.anim_center_to_top
                                    )
                                // Shared by both animation listeners through the closure, so it
                                // survives across loop cycles.
                                var tipIndex = 0

                                animBottomToCenter?.setAnimationListener(object :
                                    Animation.AnimationListener {
                                    override fun onAnimationEnd(animation: Animation) {
                                        // Each tip stays centred for 8 s before leaving; when the
                                        // exit animation ends it restarts the entry one, so the
                                        // tips loop until the view is detached or loads again.
                                        handler.postDelayed({
                                            binding.txtTips.startAnimation(animCenterToTop)
                                        }, 8000)
                                    }

                                    override fun onAnimationStart(animation: Animation) {
                                        binding.txtTips.text =
                                            HtmlCompat.fromHtml(keyTips[tipIndex].contents, HtmlCompat.FROM_HTML_MODE_LEGACY)
                                        // Advances cyclically. With 3 tips the shown indices run
                                        // 0, 1, 2, 0, and so on.
                                        tipIndex = (tipIndex + 1) % keyTips.size
                                    }

                                    override fun onAnimationRepeat(animation: Animation) {}

                                })

                                // The exit animation's end restarts the entry animation. Together
                                // with the delayed exit above, this forms the endless tips loop.
                                animCenterToTop?.setAnimationListener(object :
                                    Animation.AnimationListener {
                                    override fun onAnimationEnd(animation: Animation) {
                                        binding.txtTips.startAnimation(animBottomToCenter)
                                    }

                                    override fun onAnimationStart(animation: Animation) {
                                    }

                                    override fun onAnimationRepeat(animation: Animation) {}

                                })

                                // A loop of an earlier load stops here.
                                handler.removeCallbacksAndMessages(null)
                                binding.txtTips.startAnimation(animBottomToCenter)

                                // Returning false lets the text view still handle the touch
                                // itself.
                                binding.txtTips.setOnTouchListener { _, event ->
                                    if(event.action == MotionEvent.ACTION_MOVE){

                                        // A move whose y coordinate is more than 3 greater than
                                        // its x starts the exit animation at once, without waiting
                                        // for the 8 s delay.
                                        if (event.y > event.x + 3){
                                            binding.txtTips.startAnimation(animCenterToTop)

                                        }
                                    }
                                    false
                                }
                            }
                        }
                    }
                }
            }

            // The spinner shows during the request. The percent bar stays hidden until a download
            // starts.
            binding.apply {
                viewLoading.visibility = View.VISIBLE
                tvUpdate.text = context.getString(R.string.updating_data)
                pbLoading.visibility = View.VISIBLE
                layoutPb.visibility = View.GONE
                tvPercent.visibility = View.GONE
                layoutUpgrade.setOnClickListener {
                }
            }

            // Increased by one each time lessonId is present and a load starts, retries included.
            var downloadCount = preferenceHelper.prefs.getInt("count_dowload_lesson", 0)

            downloadCount++

            preferenceHelper.prefs.edit().putInt("count_dowload_lesson", downloadCount).apply()

            val baseUrl = "https://lessons-api.example/resapi/"

            val callback = object : ResultCallback {
                // The response is cast to LessonJSONObject. A null response, or one without
                // lessons, shows an error chosen by network state instead of continuing.
                override fun execute(o: Any?) {
                    val data = o as LessonJSONObject?

                    binding.viewLoading.visibility = View.GONE

                    if (data?.lessons == null) showError(
                        context?.let {
                            val activeNetworkInfo =
                                (it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                            activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                        } ?: false
                    )
                    else {
                        Log.d("check_urlData_unit", Gson().toJson(data))

                        lessons = data.lessons!!

                        lessonsLoaded = true

                        // The stored unit total for this keyId is rewritten only when the server's
                        // count differs. A missing unit list counts as 0.
                        if ((data.lessons?.units?.size ?: 0) != preferenceHelper.getUnitTotal(keyId)) {
                            preferenceHelper.setUnitTotal(data.lessons?.units?.size ?: 0, keyId)
                        }

                        // The lesson JSON is cached in LessonDB under "HeyE_" plus lessonId,
                        // before the download starts.
                        LessonDB.insertLesson(
                            context,
                            LessonDBItem(
                                "HeyE_" + lessonId,
                                Gson().toJson(data.lessons)
                            )
                        )

                        // Called only after lessonsLoaded is true, so a later retry resumes here
                        // without a new request.
                        startDownload()
                    }
                }
            }

            // The Scalars converter is registered before Gson, so String response types are read
            // as plain text and other types go to Gson. Callbacks run on ApiClient.MAIN_THREAD.
            Retrofit.Builder()
                .baseUrl(ApiClient.address(baseUrl))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ApiClient.MAIN_THREAD)
                .build()
                .create(ApiClient.ApiService::class.java)
                ?.getLesson(
                    lessonId!!,
                    preferenceHelper.getAccessToken()
                )?.enqueue(
                    ApiCallback(
                        callback
                    )
                )
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    init {
        // The layout is inflated without attaching and then added by hand, so binding is bound to
        // the same child that this view holds.
        binding = ViewUnitDownloadBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.view_unit_download, this, false
            ).also { addView(it) }
        )

        // When a status bar height is stored, the toolbar is pushed down by that much. A value of
        // zero or less leaves it as laid out.
        if (preferenceHelper.getStatusBarHeight() > 0) {
            (binding.toolBar.layoutParams as AppBarLayout.LayoutParams).setMargins(
                0,
                preferenceHelper.getStatusBarHeight(),
                0,
                0
            )
        }

        binding.apply {
            btnBack.setOnClickListener {
                (context as Activity).finish()
            }
            layoutPb.background = DrawableHelper.createStrokeDrawable(
                context, if (preferenceHelper.isNightMode()) R.color.colorText_Night
                else R.color.colorGray_15, 1F, 5F
            )
            pbProgress.progressDrawable = ContextCompat.getDrawable(
                context, if (preferenceHelper.isNightMode()) R.drawable.curved_progress_bar_accent
                else R.drawable.curved_progress_bar_green
            )
            // The spinner's drawable is tinted with the accent color in night mode and green
            // otherwise, using SRC_ATOP.
            pbLoading.indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(
                    (context), if (preferenceHelper.isNightMode()) R.color.colorAccent
                    else R.color.colorText_Green
                ),
                PorterDuff.Mode.SRC_ATOP
            )

            // Retry hides every error element and shows the loading view, then resumes at the
            // download when the lesson data already arrived, or else requests it again.
            btnTryAgain.setOnClickListener {
                this@EvviRelView.isRetrying = true

                btnTryAgain.visibility = View.GONE
                ivError.visibility = View.GONE
                tvErrorTitle.visibility = View.GONE
                tvErrorContent.visibility = View.GONE
                layoutUpgrade.visibility = View.GONE
                viewLoading.visibility = View.VISIBLE

                if (lessonsLoaded) startDownload() else loadLessons()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The tips loop's pending step would keep running and hold the view.
        handler.removeCallbacksAndMessages(null)
    }
}
