/*
 * RecyclerView adapter that shows theory words as two-faced flash cards held in a view flipper.
 * Binding fills the word and meaning, rebuilds up to two example rows, chooses the face shown
 * first from a stored preference, and wires the flip, close and speak buttons. WordLayoutListener
 * stores the first laid-out card height in measuredHeight. WordViewHolder.animateFlip later
 * compares example row bottoms against that height to trim the row ending exactly there, then runs
 * a two-stage 3D rotation to the next face. Lists arrive through setWords, which redraws every
 * row.
 */
package ui.theory;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.theory.TheoryWordLessonObject;

import databinding.ItemFlashCardBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import androidx.core.content.ContextCompat;
import app.callback.ChoiceCallback;
import kotlin.text.StringsKt;
import app.data.AppPreferences;
import app.data.GlobalHelper;

public final class TheoryWordAdapter extends RecyclerView.Adapter<TheoryWordAdapter.WordViewHolder> {
    public final boolean nightMode;
    public final Context context;
    public final ChoiceCallback speakerListener;

    /**
     * The list must be non-null, since getItemCount calls size on it; notifyDataSetChanged then
     * rebinds every row.
     */
    public final void setWords(List<TheoryWordLessonObject.TheorizeObject.Word> words) {
        this.words = words;
        notifyDataSetChanged();
    }

    public List<TheoryWordLessonObject.TheorizeObject.Word> words;

    public TheoryWordAdapter(final Context context, final ChoiceCallback speakerListener, boolean nightMode) {
        super();
        this.context = context;
        this.speakerListener = speakerListener;
        this.nightMode = nightMode;
        // The list starts empty, so getItemCount is 0 until setWords is called.
        this.words = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    // In on create view holder
    @Override
    public WordViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final ItemFlashCardBinding binding = ItemFlashCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WordViewHolder(binding);
    }

    /**
     * Card root height in pixels, 0 until WordLayoutListener records it; animateFlip matches
     * example row bottoms against it.
     */
    public int measuredHeight;

    // In on bind view holder
    @Override
    public void onBindViewHolder(final WordViewHolder holder, final int position) {
        final TheoryWordLessonObject.TheorizeObject.Word word = words.get(position);
        ItemFlashCardBinding binding = holder.binding;


        // A missing word sets null text, which the TextView shows as empty. capitalize uppercases
        // only the first character, so "apple" becomes "Apple".
        binding.textWord.setText(word.getWord() != null ? StringsKt.capitalize(word.getWord(), Locale.getDefault()) : null);

        binding.textPhonetic.setVisibility(View.GONE);


        binding.textWordBack.setText(word.getWord() != null ? StringsKt.capitalize(word.getWord(), Locale.getDefault()) : null);
        binding.textPhoneticBack.setVisibility(View.GONE);

        binding.textMean.setText(word.getMean() != null ? StringsKt.capitalize(word.getMean(), Locale.getDefault()) : null);
        binding.layoutFront.setBackground(nightMode ?
                ContextCompat.getDrawable(this.context, R.drawable.bg_button_white_15_night) :
                ContextCompat.getDrawable(this.context, R.drawable.bg_button_white_15));
        binding.layoutBack.setBackground(nightMode ?
                ContextCompat.getDrawable(this.context, R.drawable.bg_button_white_15_night) :
                ContextCompat.getDrawable(this.context, R.drawable.bg_button_white_15));

        // Holders are recycled, so the example rows of a previously bound word are cleared before
        // new ones are added.
        binding.layoutMean.removeAllViews();
        final Iterable results = word.getResults();
        int index = 0;
        // At most two example rows are shown on the card
        for (final Object o : results == null ? kotlin.collections.EmptyList.INSTANCE : results) {
            // The counter rises before the check, so the third result is the first one rejected.
            if (++index > 2) {
                break;
            }
            final TheoryWordLessonObject.TheorizeObject.Word.Result result = (TheoryWordLessonObject.TheorizeObject.Word.Result) o;
            final ResultItemView resultItemView = new ResultItemView(this.context);
            resultItemView.setupData(result);
            binding.layoutMean.addView(resultItemView);
        }

        // The preference is read on every bind: 1 shows child 0, 2 shows child 1, and any other
        // value picks one of the two at random.
        int statusShowFlashcard = new AppPreferences(this.context, null, 2).getStatusShowFlashcard();

        if (statusShowFlashcard != 1) {
            if (statusShowFlashcard != 2) {
                // A new Random on each bind means the same row may open on a different face each
                // time it is rebound.
                binding.viewFlipper.setDisplayedChild(new Random().nextInt(2));
            } else {
                binding.viewFlipper.setDisplayedChild(1);
            }
        } else {
            binding.viewFlipper.setDisplayedChild(0);
        }

        binding.buttonFlipFront.setOnClickListener(new FlipToBackClickListener(holder, 0));
        binding.buttonFlipBack.setOnClickListener(new FlipToFrontClickListener(holder, 0));
        // The close and speak listeners keep the bind-time position, not the word.
        binding.buttonClose.setOnClickListener(new CardCloseAction(this, position));
        binding.buttonSpeak.setOnClickListener(new SpeakCardClickListener(this, position));

        // The height is measured only while none is stored, so each bind before the first layout
        // adds its own listener.
        if (this.measuredHeight == 0) {
            holder.binding.root.getViewTreeObserver().addOnGlobalLayoutListener(new WordLayoutListener(holder, this));
        }
        // The word is stored last so that animateFlip on this holder sees the word just bound.
        holder.boundWord = word;
    }


    public final class WordViewHolder extends RecyclerView.ViewHolder {

        public final ItemFlashCardBinding binding;
        /**
         * Word last bound to this holder; animateFlip reads its ellipsized flag.
         */
        public TheoryWordLessonObject.TheorizeObject.Word boundWord;

        public WordViewHolder(final ItemFlashCardBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        /**
         * Flips the card to the next face of the flipper. With auto set, it first arranges a
         * one-time trim of the example rows for a word not yet marked ellipsized. That trim runs
         * on the next layout pass of the title, not immediately.
         */
        public final void animateFlip(boolean auto) {
            if (auto) {
                if (this.boundWord != null) {
                    // The child count is taken now. If layoutMean holds fewer children when the
                    // listener fires, the null child triggers the IndexOutOfBoundsException below.
                    final int count = this.binding.layoutMean.getChildCount();
                    if (!boundWord.isEllipsized()) {
                        ViewTreeObserver vto = this.binding.layoutTitle.getViewTreeObserver();
                        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                WordViewHolder.this.binding.layoutTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // The running bottom starts below the title plus a 16 dp gap, and
                                // each row's height is added in turn.
                                int top = WordViewHolder.this.binding.layoutTitle.getHeight() + (int) (new GlobalHelper().dpToPx(16f, context));
                                // Trims the example row whose bottom reaches the measured card height
                                for (int index = 0; index < count; ++index) {
                                    ViewGroup layoutMean = WordViewHolder.this.binding.layoutMean;
                                    View view = layoutMean.getChildAt(index);
                                    if (view == null) {
                                        StringBuilder stringBuilder = new StringBuilder();
                                        stringBuilder.append("Index: ");
                                        stringBuilder.append(index);
                                        stringBuilder.append(", Size: ");
                                        stringBuilder.append(layoutMean.getChildCount());
                                        throw new IndexOutOfBoundsException(stringBuilder.toString());
                                    }
                                    int originalHeight = view.getHeight();
                                    top += originalHeight;
                                    // Only an exact match trims a row. For example, a title plus
                                    // gap of 248 px and rows of 150 and 190 px give bottoms of 398
                                    // and 588, so with measuredHeight 588 only the second row is
                                    // trimmed.
                                    if (top == measuredHeight) {
                                        if (view instanceof ResultItemView) {

                                            // Rows under 180 px are hidden whole; INVISIBLE keeps
                                            // their space, so later rows do not shift.
                                            if (originalHeight < 180) {

                                                ((ResultItemView) view).setVisibility(View.INVISIBLE);
                                            } else {

                                                // Taller rows keep their content text cut to (height
                                                // - 90) / 90 lines, so 270 px gives 2 lines and 200
                                                // px gives 1. The mean and extra lines are limited
                                                // to one line and hidden.
                                                int lines = (originalHeight - 90) / 90;
                                                ((ResultItemView) view).binding.textContent.setMaxLines(lines);
                                                ((ResultItemView) view).binding.textContent.setEllipsize(TextUtils.TruncateAt.END);

                                                ((ResultItemView) view).binding.textMean.setMaxLines(1);
                                                ((ResultItemView) view).binding.textMean.setEllipsize(TextUtils.TruncateAt.END);

                                                ((ResultItemView) view).binding.textExtra.setMaxLines(1);
                                                ((ResultItemView) view).binding.textExtra.setEllipsize(TextUtils.TruncateAt.END);

                                                ((ResultItemView) view).binding.textMean.setVisibility(View.INVISIBLE);
                                                ((ResultItemView) view).binding.textExtra.setVisibility(View.INVISIBLE);

                                            }
                                        }
                                    }
                                }

                                // The word is marked even if no row matched, so later auto flips
                                // for it skip the trim.
                                if (boundWord != null) {
                                    boundWord.setEllipsized(true);
                                }
                            }
                        });
                    }
                }
            }

            final ViewAnimator vf = this.binding.viewFlipper;
            final View fromView = vf.getCurrentView();
            final int fromIndex = vf.getDisplayedChild();
            // The index wraps to the first child after the last; with two faces, child 0 goes to 1
            // and child 1 goes back to 0.
            final int toIndex = (fromIndex + 1) % vf.getChildCount();
            vf.getChildAt(toIndex);
            // 2 when wrapping back to the first child, 1 when moving forward
            final int direction = (toIndex < fromIndex) ? 2 : 1;
            final Animation[] animations = {null, null};
            // Both rotations pivot on the centre of the face being left.
            final float centerX = fromView.getWidth() / 2.0f;
            final float centerY = fromView.getHeight() / 2.0f;
            float fromDegree = 0.0f;
            float toDegree = 0.0f;
            // The out rotation ends at +90 or -90 degrees, and the in rotation below always starts
            // from the opposite sign, so the arriving face finishes the same turn.
            switch (FlipDirection.index(direction)) {
                case 0:
                    toDegree = 90.0f;
                    break;
                case 1:
                    toDegree = -90.0f;
                    break;
                case 2:
                    toDegree = 90.0f;
                    break;
                case 3:
                    toDegree = -90.0f;
                    break;
            }
            final Flip3dAnimation rotate = new Flip3dAnimation(0.0f, toDegree, centerX, centerY, 0.3f, 2);
            rotate.setDuration(300L);
            rotate.setFillAfter(true);
            rotate.setInterpolator(new AccelerateInterpolator());
            if (direction != 4 && direction != 3) {
                rotate.corner = 1;
            } else {
                rotate.corner = 0;
            }
            final AnimationSet animationOut = new AnimationSet(true);
            animationOut.addAnimation(rotate);
            animations[0] = animationOut;
            switch (FlipDirection.index(direction)) {
                case 0:
                    fromDegree = -90.0f;
                    break;
                case 1:
                    fromDegree = 90.0f;
                    break;
                case 2:
                    fromDegree = -90.0f;
                    break;
                case 3:
                    fromDegree = 90.0f;
                    break;
            }
            final Flip3dAnimation rotate2 = new Flip3dAnimation(fromDegree, 0.0f, centerX, centerY, 0.3f, 1);
            rotate2.setDuration(300L);
            rotate2.setFillAfter(true);
            rotate2.setInterpolator(new AccelerateInterpolator());
            // This half starts 300 ms late, exactly when the 300 ms out rotation ends, so the flip
            // runs as two back-to-back halves lasting 600 ms.
            rotate2.setStartOffset(300L);
            if (direction != 4 && direction != 3) {
                rotate2.corner = 1;
            } else {
                rotate2.corner = 0;
            }
            final AnimationSet animationIn = new AnimationSet(true);
            animationIn.addAnimation(rotate2);
            animations[1] = animationIn;
            // Both animations must be set before showNext, which plays them on the leaving and
            // arriving children.
            vf.setOutAnimation(animations[0]);
            vf.setInAnimation(animations[1]);
            vf.showNext();
        }
    }



}
