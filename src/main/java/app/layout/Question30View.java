/*
 * Shows one multiple-choice question. The constructor binds the answer grid and prompt text and
 * builds a single tap callback. setQuestionObject stores the question, takes the correct position
 * from its first entry, plays prompt audio when a file is set, and installs a new ChoiceAdapter
 * wired to that callback. On each tap the answer's audio plays at the preferred speed. A right
 * pick hides the other cells, animates the chosen one and posts AnswerReportTask after 1.2 s,
 * while a wrong pick marks and shakes the card and posts AnswerResetTask after 500 ms. The
 * question id and audioFile must be set before the question.
 */
package app.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.unit.LessonJSONObject;

import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;
import ui.DrawableHelper;
import databinding.ViewQuestion30Binding;
import callbacks.ItemChoiceCallback;
import app.listener.QuestionListener;
import app.adapter.ChoiceAdapter;
import app.data.AppPreferences;
import app.data.GlobalHelper;
import kotlin.Lazy;

/**
 * Question view showing a romaji prompt and a two-column grid of answers, with audio feedback.
 */
public final class Question30View extends RelativeLayout {

    /**
     * Assigned only in the constructor once both child views are found; the tap callback uses
     * binding.recycle to look up the other answer cells.
     */
    public final ViewQuestion30Binding binding;
    /**
     * Holds the AppPreferences provider; the value is built on the first getPreferenceHelper call,
     * when audio speed or night mode is first read, and reused afterwards.
     */
    public final Lazy preferenceHelperLazy;
    /**
     * Holds the GlobalHelper provider, built on first use and then reused for every path lookup
     * and playback.
     */
    public final Lazy globalHelperLazy;
    /**
     * One instance serves every ChoiceAdapter made by setQuestionObject, so it reads
     * questionObject and correctAnswer when a tap happens and sees the latest question.
     */
    public final ItemChoiceCallback answerListener;
    /**
     * Kept for tap time: its audio answers are indexed by position, and its answer count bounds
     * the hiding loop.
     */
    public LessonJSONObject.Content questionObject;
    public QuestionListener questionListener;
    /**
     * Passed to resolvePath for both prompt and answer audio, together with a file name.
     */
    public String questionId = "";
    /**
     * Prompt file name; while it is empty, setQuestionObject plays no prompt audio.
     */
    public String audioFile = "";
    /**
     * Only stored and returned in this class.
     */
    public String urlDomain = "";
    /**
     * One-based: position i is correct when this equals i + 1, so a value of 3 marks the third
     * cell (i = 2).
     */
    public int correctAnswer;
    /**
     * Stays null until the first wrong pick, which sets it; later wrong picks leave it unchanged.
     */
    public Boolean wasWrong;

    /**
     * Binds the layout by hand: each child is looked up by id, and the binding, lazies and
     * callback are created only when both exist.
     */
    public Question30View(Context context) {
        super(context);
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // the only child.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_question_30, this, false);
        addView(inflate);
        // Holds the id being looked up, so the exception below names whichever view was missing.
        int i = R.id.recycle;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycle);
        if (recyclerView != null) {
            i = R.id.txt_RomajiQuestion;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_RomajiQuestion);
            if (textView != null) {
                // The cast requires the layout's root to be a RelativeLayout.
                this.binding = new ViewQuestion30Binding((RelativeLayout) inflate, recyclerView, textView);
                // The constructor's context is handed to the provider, which runs on first access.
                this.preferenceHelperLazy = LazyKt.lazy(new PreferenceHelperProvider(context));
                this.globalHelperLazy = LazyKt.lazy(GlobalHelperProvider.INSTANCE);
                this.answerListener = new ItemChoiceCallback() {
                    @Override
                    public void onChoiceClick(int i, ChoiceAdapter.ChoiceViewHolder choiceViewHolder, boolean z) {
                        ChoiceAdapter.ChoiceViewHolder holder;
                        // The position is zero-based and indexes the audio list directly, so that
                        // list needs an entry for every answer shown.
                        String answer = Question30View.this.getQuestionObject().getAudioAnswer().get(i);
                        // The answer's audio name is resolved against the current question id.
                        String audioPath = Question30View.globalHelperOf(Question30View.this).resolvePath(context, Question30View.this.getQuestionId(), answer);
                        // An empty path means no audio for this answer; the click is still
                        // handled.
                        if (audioPath.length() > 0) {
                            // Speed setting 0, 1, 2 maps to 0.75x, 1.0x, 1.2x
                            int speedIndex = Question30View.preferenceHelperOf(Question30View.this).getAudioChange() % 3;
                            // Index 0 gives 0 * 0.25 + 0.75 = 0.75, index 1 gives 1.0, and index 2
                            // is special-cased to 1.2 rather than 1.25.
                            Question30View.globalHelperOf(Question30View.this).playAudio(context, audioPath, (speedIndex == 2 ? 1.2f : (((float) speedIndex) * 0.25f) + 0.75f), null);
                        }
                        // Compared against correctAnswer at tap time, so it follows the latest
                        // setQuestionObject or setCorrectAnswer call.
                        if (Question30View.this.getCorrectAnswer() == i + 1) {
                            FrameLayout frameLayout = choiceViewHolder.cardView;
                            boolean nightMode = Question30View.preferenceHelperOf(Question30View.this).isNightMode();
                            // Night mode gives a dark fill with one green stroke colour; day mode
                            // gives a white fill with another.
                            frameLayout.setBackground(DrawableHelper.createRoundStrokeDrawable(context, nightMode ? R.color.colorBlack_5 : android.R.color.white, nightMode ? R.color.colorGreen_4 : R.color.colorGreen_9, 2.0f, 20.0f));
                            // The answer list is the adapter's data, so the loop covers every
                            // position the grid can show.
                            int size = Question30View.this.getQuestionObject().getAnswer().size();
                            // Hide and disable every other answer
                            for (int i2 = 0; i2 < size; i2++) {
                                if (i2 != i) {
                                    // Only holders the RecyclerView has laid out for that position
                                    // are returned, so a cell without one is left visible and
                                    // clickable.
                                    RecyclerView.ViewHolder found = Question30View.this.binding.recycle.findViewHolderForAdapterPosition(i2);
                                    if (found instanceof ChoiceAdapter.ChoiceViewHolder) {
                                        holder = (ChoiceAdapter.ChoiceViewHolder) found;
                                    } else {
                                        holder = null;
                                    }
                                    // Cells with no holder at that position, or with another
                                    // holder type, are skipped.
                                    if (!(holder == null || holder.itemView == null)) {
                                        View view = holder.itemView;
                                        if (view != null) {
                                            view.setVisibility(View.GONE);
                                        }
                                        View view2 = holder.itemView;
                                        if (view2 != null) {
                                            view2.setClickable(false);
                                        }
                                    }
                                }
                            }
                            // The chosen cell stays visible but is made unclickable too, like the
                            // hidden ones.
                            choiceViewHolder.itemView.setClickable(false);
                            // Only positions 0 to 3 have an animation; any later position stays
                            // still.
                            if (i == 0) {
                                Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_bcc1);
                                choiceViewHolder.itemView.startAnimation(loadAnimation);
                            } else if (i == 1) {
                                Animation loadAnimation2 = AnimationUtils.loadAnimation(context, R.anim.translate_bcc2);
                                choiceViewHolder.itemView.startAnimation(loadAnimation2);
                            } else if (i == 2) {
                                Animation loadAnimation3 = AnimationUtils.loadAnimation(context, R.anim.translate_bcc3);
                                choiceViewHolder.itemView.startAnimation(loadAnimation3);
                            } else if (i == 3) {
                                Animation loadAnimation4 = AnimationUtils.loadAnimation(context, R.anim.translate_bcc4);
                                choiceViewHolder.itemView.startAnimation(loadAnimation4);
                            }
                            // The next step waits 1.2 s so the animation and audio can run first;
                            // getHandler() is null unless the view is attached.
                            Question30View.this.getHandler().postDelayed(new AnswerReportTask(Question30View.this, 0), 1200L);
                        } else {
                            Boolean bool = Question30View.this.wasWrong;
                            Question30View questionView30 = Question30View.this;
                            // setQuestionObject does not clear it, so a value set here carries
                            // over when a new question is set on this view.
                            if (bool == null) {
                                questionView30.wasWrong = Boolean.FALSE;
                            }
                            // The wrong card is made unselectable and unclickable so it cannot be
                            // picked twice while it shakes; the reset task runs after 500 ms.
                            choiceViewHolder.enabled = false;
                            FrameLayout frameLayout2 = choiceViewHolder.cardView;
                            // A red stroke marks the wrong card; the fill follows night mode as on
                            // the right-answer path, but uses a different dark colour.
                            frameLayout2.setBackground(DrawableHelper.createRoundStrokeDrawable(context, Question30View.preferenceHelperOf(Question30View.this).isNightMode() ? R.color.colorBackgroundChild_Night : android.R.color.white, R.color.colorRed_4, 2.0f, 20.0f));
                            Animation loadAnimation5 = AnimationUtils.loadAnimation(context, R.anim.shake_bcc);
                            FrameLayout frameLayout3 = choiceViewHolder.cardView;
                            frameLayout3.startAnimation(loadAnimation5);
                            FrameLayout frameLayout4 = choiceViewHolder.cardView;
                            frameLayout4.setClickable(false);
                            // Each wrong pick posts its own reset task for its own card.
                            Question30View.this.getHandler().postDelayed(new AnswerResetTask(choiceViewHolder, Question30View.this, context), 500L);
                        }
                    }
                };
                // Returning here with every final field set is the only success path; any missing
                // view falls through to the throw.
                return;
            }
        }
        // Reached when either lookup returns null; the message names the id held in i at that
        // point, so it names the text view's id if only that view is missing.
        throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(i));
    }

    /**
     * Static accessor that lets the anonymous callback reach the private lazy getters.
     */
    public static final GlobalHelper globalHelperOf(Question30View view) {
        return view.getGlobalHelper();
    }

    /**
     * Same pattern as globalHelperOf, for the preferences.
     */
    public static final AppPreferences preferenceHelperOf(Question30View view) {
        return view.getPreferenceHelper();
    }

    /**
     * The Lazy is untyped, so its value is cast; the first call runs the provider, and later calls
     * return the same object.
     */
    private final AppPreferences getPreferenceHelper() {
        return (AppPreferences) preferenceHelperLazy.getValue();
    }

    /**
     * Same caching as getPreferenceHelper.
     */
    private final GlobalHelper getGlobalHelper() {
        return (GlobalHelper) globalHelperLazy.getValue();
    }

    public final QuestionListener getQuestionListener() {
        return this.questionListener;
    }

    public final void setQuestionListener(QuestionListener questionListener2) {
        this.questionListener = questionListener2;
    }

    public final String getQuestionId() {
        return this.questionId;
    }

    /**
     * Overloads View.setId(int) with a String; the question id is used for audio lookups, so set
     * it before setQuestionObject.
     */
    public final void setId(String str) {
        this.questionId = str;
    }

    public final LessonJSONObject.Content getQuestionObject() {
        return this.questionObject;
    }

    /**
     * Null just clears the question and leaves the views as they were. audioFile and the question
     * id must already be set for the prompt audio to play.
     */
    public final void setQuestionObject(LessonJSONObject.Content content) {
        this.questionObject = content;
        if (content == null) {
            return;
        }
        // The first entry must be an integer string; an empty list or non-numeric text throws.
        setCorrectAnswer(Integer.parseInt(content.getCorectAnswer().get(0)));
        if (this.audioFile.length() > 0) {
            String audioPath = getGlobalHelper().resolvePath(getContext(), this.questionId, this.audioFile);
            if (audioPath.length() > 0) {
                // Same speed mapping as in the callback. For example, a stored 4 gives 4 % 3 = 1,
                // so 1.0x. Java keeps the sign, so a stored -1 gives -1 * 0.25 + 0.75 = 0.5x.
                int speedIndex = getPreferenceHelper().getAudioChange() % 3;
                GlobalHelper globalHelper = getGlobalHelper();
                Context context = getContext();
                globalHelper.playAudio(context, audioPath, (speedIndex == 2 ? 1.2f : (((float) speedIndex) * 0.25f) + 0.75f), null);
            }
        }
        // getQuestionObject() here is the content just stored, which is known to be non-null.
        this.binding.txtRomajiQuestion.setText(getQuestionObject().getRomajaQuestion());
        RecyclerView recyclerView = this.binding.recycle;
        Context context2 = getContext();
        // Two columns, so the answers are laid out in rows of two.
        recyclerView.setLayoutManager(new GridLayoutManager(context2, 2));
        // Fixed size lets the RecyclerView skip resizing itself when adapter items change.
        this.binding.recycle.setHasFixedSize(true);
        RecyclerView recyclerView2 = this.binding.recycle;
        // A new adapter replaces any earlier choices each time a question is set.
        recyclerView2.setAdapter(new ChoiceAdapter(getQuestionObject().getAnswer(), this.answerListener));
    }

    public final int getCorrectAnswer() {
        return this.correctAnswer;
    }

    /**
     * Public, so it can replace the value parsed in setQuestionObject; taps use whatever value is
     * stored when they happen.
     */
    public final void setCorrectAnswer(int i) {
        this.correctAnswer = i;
    }

    public final String getUrlDomain() {
        return this.urlDomain;
    }

    public final void setUrlDomain(String str) {
        this.urlDomain = str;
    }

}
