/*
 * Builds the intro page from three string arguments and hands the Next tap to whatever
 * ActionCallback the owner sets. Because it uses requireArguments, it must be created with
 * arguments.
 */
package practice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.tortator.heyenglish.R
import listener.ActionCallback

/**
 * The page that introduces a kind of question of the exam: KIND, its description DES and, when URL
 * is not empty, the image at URL. Next calls callback.
 */
class IntroFragment : Fragment() {
    var callback: ActionCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.exam_intro, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        view.findViewById<TextView>(R.id.tv_title)!!.text = args.getString("KIND")
        // DES may hold HTML; when it is absent the description is empty.
        view.findViewById<TextView>(R.id.tv_des)!!.text = HtmlCompat.fromHtml(args.getString("DES") ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
        val url = args.getString("URL")
        // A null or empty URL leaves the image view as the layout has it.
        if (!url.isNullOrEmpty()) {
            val image = view.findViewById<ImageView>(R.id.iv_image)!!
            image.visibility = View.VISIBLE
            Glide.with(this).load(url).into(image)
        }
        // callback is read at tap time, so a callback set after the view is made still works; with
        // none set, the tap does nothing.
        view.findViewById<View>(R.id.btn_next)!!.setOnClickListener { callback?.onAction() }
    }
}
