/*
 * Builds a RecyclerView in code and wires TheoryAdapter's three callbacks. Word and example taps
 * both go through speak, each with its own button, and a detail tap passes its JSON on. One
 * SpeakTextHelper serves the whole tab, created with the fragment.
 */
package theory;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tortator.heyenglish.model.theory.TheoryWordLessonObject;

import app.callback.TextCallback;
import app.data.SpeakTextHelper;
import kotlin.Unit;
import ui.theory.TheoryAdapter;

/**
 * The words tab of TheoryFragment: the words of the lesson in JSON_VOCA_GRAMA, listed by
 * TheoryAdapter. The speakers say a word or its example; a tapped word's detail goes to callback,
 * which opens the flash cards.
 */
public final class VocabularyFragment extends Fragment {
    public TextCallback callback;
    private final SpeakTextHelper speaker = new SpeakTextHelper();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        TheoryWordLessonObject lesson = new Gson().fromJson(requireArguments().getString("JSON_VOCA_GRAMA"), TheoryWordLessonObject.class);
        TheoryAdapter adapter = new TheoryAdapter(lesson.getTheorize().getWords());
        // Speaks the word's text and animates the word button of the tapped row.
        adapter.wordSpeakListener = (word, position, mode, holder) -> speak(word.getWord(), holder.binding.buttonSpeakWord, adapter, position);
        adapter.exampleSpeakListener = (text, position, mode, holder) -> speak(text, holder.binding.buttonSpeakExample, adapter, position);
        // A Kotlin function type, so the lambda must return Unit; with no callback set, the tap
        // does nothing.
        adapter.onWordDetailClick = (word, json) -> {
            if (callback != null) {
                callback.execute(json);
            }
            return Unit.INSTANCE;
        };
        list.setAdapter(adapter);
        return list;
    }

    /** Says text, animating button when it shows audio_anim; the row is bound again at the end. */
    private void speak(String text, View button, TheoryAdapter adapter, int position) {
        // Only a background that is an AnimationDrawable is animated; any other button just
        // speaks.
        if (button.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) button.getBackground()).start();
        }
        View list = requireView();
        // Posting to the list runs notifyItemChanged on the main thread, whichever thread the
        // speaker finishes on.
        speaker.speak(requireContext(), text, () -> list.post(() -> adapter.notifyItemChanged(position)));
    }
}
