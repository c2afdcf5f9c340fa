/*
 * Shows the saved lesson's words or grammar titles in one list. The tab buttons switch between
 * them without reading storage again: they call bind with reload false, so they show whatever the
 * last reload read. bind with reload must therefore run first for anything to appear. Each bind
 * replaces the list's adapter with a TextRowAdapter built from the new rows.
 */
package app.home

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.AppPreferences
import app.listener.ItemClickListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tortator.heyenglish.model.theory.TheoryGrammarLessonObject
import com.tortator.heyenglish.model.theory.TheoryWordLessonObject
import com.tortator.heyenglish.viewmodel.database.theoryDB.ResultDB
import databinding.TheoryBinding

/**
 * The saved theory row (type 6): the words or the grammar of the lesson whose theory is saved
 * (prefs id_has_data_theory; its halves are the ResultDB rows id+"word" and id+"grammar"). A word's
 * row hands the lesson id and the word to showWordCallBack; "see more" goes to clickListener.
 */
class TheoryViewHolder(
    ctx: Context?,
    val binding: TheoryBinding,
    val clickListener: ItemClickListener?,
    val showWordCallBack: (id: String, audio: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    val context: Context = ctx!!
    val prefs = AppPreferences(context)
    /**
     * The id stays empty until the first reload, and "see more" reports it as it stands.
     */
    var lessonId = ""
    var words: List<TheoryWordLessonObject.TheorizeObject.Word> = emptyList()
    /**
     * Grammar items are kept untyped; a map's "title" is the only part that is shown.
     */
    var grammar: List<Any?> = emptyList()

    init {
        binding.recyclerTheory.layoutManager = LinearLayoutManager(context)
        binding.btnVoca.setOnClickListener { bind(true, false) }
        binding.btnGrammar.setOnClickListener { bind(false, false) }
        binding.tvMoreTheory.setOnClickListener { clickListener?.onItemClick(it.id, lessonId) }
    }

    /** vocabulary picks the words' tab or the grammar's; reload reads the saved lesson anew. */
    fun bind(vocabulary: Boolean, reload: Boolean) {
        if (reload) {
            lessonId = prefs.getIdHasDataTheory()
            // The key joins the id and the half, so id "12" reads "12word". A missing row, or a
            // lesson with no theorize or words, gives an empty list, and the tab then shows
            // tvNotTheory.
            words = read(lessonId + "word", TheoryWordLessonObject::class.java)?.theorize?.words ?: emptyList()
            grammar = read(lessonId + "grammar", TheoryGrammarLessonObject::class.java)?.theorize?.data ?: emptyList()
        }
        binding.viewUnderVoca.visibility = if (vocabulary) View.VISIBLE else View.INVISIBLE
        binding.viewUnderGrammar.visibility = if (vocabulary) View.INVISIBLE else View.VISIBLE
        val rows: List<CharSequence> = if (vocabulary) {
            // Each row reads "word – mean"; a null field prints as "null".
            words.map { "${it.word} – ${it.mean}" }
        } else {
            // An item that is not a map, or has no title, still takes a row, shown as an empty
            // text.
            grammar.map { ((it as? Map<*, *>)?.get("title") ?: "").toString() }
        }
        binding.tvNotTheory.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerTheory.adapter = TextRowAdapter(rows) {
            // Taps on the grammar tab do nothing. A word's index matches its row because rows are
            // mapped from words in order. A word with no text passes an empty string.
            if (vocabulary) showWordCallBack(lessonId, words[it].word ?: "")
        }
    }

    private fun <T> read(key: String, type: Class<T>): T? = try {
        // When the result or its data is null, Gson returns null, so the caller falls back to an
        // empty list. Only malformed JSON is caught; any other exception propagates.
        Gson().fromJson(ResultDB.getResult(context, key)?.data, type)
    } catch (e: JsonSyntaxException) {
        null
    }
}
