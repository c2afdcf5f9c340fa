/*
 * Builds a word-detail object from a theory word and passes it, serialized by Gson, together with
 * the word text to the adapter's onWordDetailClick callback. The object holds one result with one
 * content entry. Its prefix and meaning come from splitting the word's meaning on ") ", and that
 * single meaning carries every example built from the word's results.
 */
package ui.theory;

import kotlin.collections.CollectionsKt;

import com.tortator.heyenglish.model.theory.TheoryWordLessonObject;
import com.tortator.heyenglish.model.theory.WordDetailObject;
import com.google.gson.Gson;

import text.StringBuilders;

import callbacks.Action;

import java.util.ArrayList;
import java.util.List;

import text.StringSearch;

public final class WordDetailTask implements Action {


    public final TheoryWordLessonObject.TheorizeObject.Word word;
    public final TheoryAdapter adapter;

    @Override
    public void execute() {
        WordDetailObject wordDetail = new WordDetailObject(null, null, null);

        WordDetailObject.ResultObj result = new WordDetailObject.ResultObj(null, null, null);
        result.setWord(word != null ? word.getWord() : null);

        List<WordDetailObject.ResultObj.Content.Mean.Example> transformExample = new ArrayList<>();

        if (word != null) {


            List<TheoryWordLessonObject.TheorizeObject.Word.Result> results = word.getResults();
            if (results != null) {
                // Every result becomes an example of content and meaning, with no cap on how many.
                for (TheoryWordLessonObject.TheorizeObject.Word.Result resultItem : results) {


                    WordDetailObject.ResultObj.Content.Mean.Example element = new WordDetailObject.ResultObj.Content.Mean.Example(resultItem.getContent(), resultItem.getMean());
                    transformExample.add(element);
                }
            }

        }

        List<WordDetailObject.ResultObj.Content> transformContent = new ArrayList<>();
        List<WordDetailObject.ResultObj.Content.Mean> transformMeanList = new ArrayList<>();
        // Text before ") " in the meaning, closed again with ')'
        String meanPrefix = StringBuilders.end(new StringBuilder(), StringSearch.split((word != null ? word.getMean() : null) != null ? word.getMean() : "", new String[]{") "}, false, 0, 6).get(0), ')');
        // The meaning is the part after ") ": "(n) apple" gives the prefix "(n)" and the meaning
        // "apple". A meaning without ") " is taken whole.
        transformMeanList.add(new WordDetailObject.ResultObj.Content.Mean(CollectionsKt.last(StringSearch.split((word != null ? word.getMean() : null) != null ? word.getMean() : "", new String[]{") "}, false, 0, 6)), transformExample));
        // A meaning without ") " still gets a closing bracket in the prefix, so "apple" gives the
        // prefix "apple)" and the meaning "apple". A missing meaning is split as an empty string.
        transformContent.add(new WordDetailObject.ResultObj.Content(meanPrefix, null, transformMeanList));

        result.setContent(transformContent);

        wordDetail.setResult(CollectionsKt.listOf(result));

        kotlin.jvm.functions.Function2<String, String, kotlin.Unit> callback = adapter.onWordDetailClick;
        // The detail object is built even when no callback is set; only the hand-off is skipped.
        if (callback != null) {
            // A missing word is sent as an empty string, while the JSON leaves the word out, since
            // Gson skips null fields by default.
            String str = "";
            if (word != null && word.getWord() != null) {
                str = word.getWord();
            }

            callback.invoke(str, new Gson().toJson(wordDetail));
        }
    }
    public WordDetailTask(final TheoryWordLessonObject.TheorizeObject.Word word, final TheoryAdapter adapter) {
        this.word = word;
        this.adapter = adapter;
    }
}
