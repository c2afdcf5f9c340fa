package app.home

import androidx.core.text.HtmlCompat
import com.tortator.heyenglish.model.unit.TipObject

/** The tips of the tips row, their HTML shown as text; a tap hands the tip to clickCallback. */
class TipItemAdapter(val items: ArrayList<TipObject.Data>, clickCallback: (TipObject.Data) -> Unit, val language: String) :
    TextRowAdapter(items.map { HtmlCompat.fromHtml(it.contents ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT) }, { clickCallback(items[it]) })
