/*
 * A custom layout for one practice question: it shows the question text with an optional red
 * highlight, plays the question audio, places shuffled answer pieces in one flow layout and moves
 * tapped pieces into a second answer flow layout. setUrlDomain and setId supply the prefix and id
 * that setQuestionObject reads; setQuestionObject then builds the text, starts the audio with a
 * speaker animation and calls setupAnswerChoose to rebuild the answer views. The lists chosenViews
 * and answerItemViews track the picked pieces and the answer pieces by id. Listeners created in
 * the constructor add or remove picked pieces, recolour the check button and redraw the ruled
 * answer lines when a flow layout reports a new line count. GlobalHelper and AppPreferences are
 * created lazily and supply audio playback, dialogs, dp conversion, night mode, text size and
 * speed settings.
 */
package app.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.practice.HangeulChooseObject;
import com.tortator.heyenglish.model.unit.LessonJSONObject;
import com.tortator.heyenglish.view.custom_view.flow_layout.FlowLayout;

import items.ChooseItemView;
import callbacks.Action;
import app.callback.ChoiceCallback;
import answers.AnswerItemView;
import app.click.GrammarClickListener;
import app.data.AppPreferences;
import app.data.GlobalHelper;
import app.databinding.QuestionBinding;
import app.lesson.ui.LayoutParamsUtil;
import app.lesson.ui.SpeakerTickRunnable;
import app.practice.answers.ChooseAdapter;
import app.practice.answers.TextSizeUtil;
import app.listener.QuestionListener;
import app.util.DimensionUtil;
import ui.theory.SpeakerClickListener;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * setupAnswerChoose is the only place the answer views are cleared, and it runs on each
 * setQuestionObject call with non-null content.
 */
public final class QuestionView extends ConstraintLayout {
    public static final int ZERO_INDEX = 0;
    /**
     * True only when the last non-null question had a non-empty span between <p> and </p> and a
     * non-empty grammar list; showGrammarDialog does nothing otherwise.
     */
    public boolean hasGrammar;
    public QuestionListener questionListener;
    public LessonJSONObject.Content questionObject;
    public ChooseAdapter chooseAdapter;
    /**
     * Answers in shuffled order. Each id is the answer's original position, which is also its
     * index in answerItemViews. Null until the first setupAnswerChoose.
     */
    public List<HangeulChooseObject> answerChooseList;
    /**
     * Last line count reported by either flow layout through lineCountListener; drawAnswerLines
     * draws at least two lines whatever it holds.
     */
    public int lineCount;
    /**
     * Pixel height of one answer line, measured from flChoose after layout. It is 0 until
     * measured, and drawAnswerLines draws nothing while it is 0.
     */
    public int heightLineAnswer;
    public final QuestionBinding binding;
    public final Lazy preferenceHelperLazy;
    public final Lazy globalHelperLazy;
    public String questionId;
    public String audioPath;
    public String urlDomain;
    /**
     * Picked pieces in the order they were picked, kept in step with the children of flAnswer.
     */
    public ArrayList<ChooseItemView> chosenViews;
    /**
     * One view per answer in original order, so get(id) finds the piece for an answer id; the
     * shuffle only changes the order they are added to flChoose.
     */
    public ArrayList<AnswerItemView> answerItemViews;
    public final ChooseAdapter.ChooseAdapterListener chooseAdapterListener;
    /**
     * Passed to setChosen as a callback that ignores its argument.
     */
    public final NoOpIntegerListener noOpListener;
    public final ChoiceCallback removeListener;
    public final ChoiceCallback lineCountListener;
    public final Action speakerEndListener;
    /**
     * -1 while no speaker animation runs; otherwise a counter whose value mod 3 picks the speaker
     * frame.
     */
    public int speakerAnimateIndex;

    public QuestionView(Context context) {
        super(context);
        // Inflated without attaching and then added as the only child, so the binding root is this
        // child, not the QuestionView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_question_10, this, false);
        addView(view);
        // i holds the id currently being looked up, so when a findChildViewById returns null the
        // exception at the end names that first missing view.
        int i = R.id.btn_check;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.btn_check);
        if (cardView != null) {
            i = R.id.btn_speaker;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_speaker);
            if (imageView != null) {
                i = R.id.fl_answer;
                FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(view, R.id.fl_answer);
                if (flowLayout != null) {
                    i = R.id.fl_choose;
                    FlowLayout flowLayout2 = (FlowLayout) ViewBindings.findChildViewById(view, R.id.fl_choose);
                    if (flowLayout2 != null) {
                        i = R.id.layout_line;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_line);
                        if (linearLayout != null) {
                            i = R.id.tv_mean;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_mean);
                            if (textView != null) {
                                i = R.id.tv_title;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (textView2 != null) {
                                    i = R.id.view_question;
                                    CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, R.id.view_question);
                                    if (cardView2 != null) {
                                        this.binding = new QuestionBinding((ConstraintLayout) view, cardView, imageView, flowLayout, flowLayout2, linearLayout, textView, textView2, cardView2);
                                        // Both lazies must exist before the next lines call
                                        // getPreferenceHelper. Kotlin's lazy caches its first
                                        // value, so each view keeps one AppPreferences and one
                                        // GlobalHelper.
                                        this.preferenceHelperLazy = LazyKt.lazy(new PreferenceHelperProvider(context));
                                        this.globalHelperLazy = LazyKt.lazy(GlobalHelperProvider.INSTANCE);
                                        textView.setTextSize(TextSizeUtil.getTextSize(getPreferenceHelper(), 2, 15));
                                        textView2.setVisibility(getPreferenceHelper().isTitleQuestion() ? View.VISIBLE : View.GONE);
                                        textView.setOnClickListener(new GrammarClickListener(this, context, 2));
                                        cardView.setOnClickListener(new CheckAnswerClickListener(this, 0));
                                        cardView2.setOnClickListener(new SpeakerClickListener(this, context, 0));
                                        imageView.setOnClickListener(new SpeakerClickListener(this, context, 1));
                                        // These start as empty strings so that the length checks
                                        // in playback and the join with urlDomain do not see null
                                        // before any setter runs.
                                        this.questionId = "";
                                        this.audioPath = "";
                                        this.urlDomain = "";
                                        this.chosenViews = new ArrayList<>();
                                        this.answerItemViews = new ArrayList<>();
                                        // Handles a choice picked through the adapter. If the id
                                        // is in answerChooseList and not yet marked chosen, it
                                        // marks it, appends a ChooseItemView to flAnswer,
                                        // recolours the check button and plays the answer audio. A
                                        // piece already marked chosen is ignored, so picking it
                                        // twice adds it only once. With no adapter the chosen
                                        // check is skipped and the piece is added.
                                        this.chooseAdapterListener = new ChooseAdapter.ChooseAdapterListener() {
                                            @Override
                                            public void onChoose(int id, String audio) {
                                                Collection collection = QuestionView.this.answerChooseList;
                                                // There is nothing to match before setupAnswerChoose
                                                // has set a list, or when the question has no
                                                // answers.
                                                if (collection == null || collection.isEmpty()) {
                                                    return;
                                                }
                                                List<HangeulChooseObject> list = QuestionView.this.answerChooseList;
                                                for (HangeulChooseObject hangeulChooseObject : list) {
                                                    Integer itemId = hangeulChooseObject.getId();
                                                    if (itemId == null || itemId.intValue() != id) {
                                                        continue;
                                                    }
                                                    ChooseAdapter chooseAdapter = QuestionView.this.chooseAdapter;
                                                    if (!(chooseAdapter != null && chooseAdapter.isChosen(id))) {
                                                        QuestionView questionView = QuestionView.this;
                                                        ChooseAdapter chooseAdapter2 = questionView.chooseAdapter;
                                                        if (chooseAdapter2 != null) {
                                                            chooseAdapter2.setChosen(id, true, questionView.noOpListener);
                                                        }
                                                        ChooseItemView chooseItemView = new ChooseItemView(context);
                                                        chooseItemView.setChooseObject(hangeulChooseObject);
                                                        chooseItemView.setRemoveListener(QuestionView.this.removeListener);
                                                        QuestionView.this.chosenViews.add(chooseItemView);
                                                        QuestionView.this.binding.flAnswer.addView(chooseItemView);
                                                        QuestionView.updateCardColor(QuestionView.this);
                                                        // An empty audio string, as built when the answer
                                                        // has no audio entry, skips playback; an empty
                                                        // resolved path skips it too.
                                                        if (audio.length() > 0) {
                                                            String resolvePath = QuestionView.globalHelperOf(QuestionView.this).resolvePath(context, QuestionView.this.getQuestionId(), audio);
                                                            if (resolvePath.length() > 0) {
                                                                // Stops any question speaker animation before the
                                                                // answer audio starts; no end callback is passed,
                                                                // because no animation runs for answer audio.
                                                                QuestionView.updateSpeakerAnimate(QuestionView.this, -1);
                                                                // Playback speed: 0.75, 1.0 or 1.2 depending on the audio setting
                                                                int audioChange = QuestionView.preferenceHelperOf(QuestionView.this).getAudioChange() % 3;
                                                                QuestionView.globalHelperOf(QuestionView.this).playAudio(context, resolvePath, audioChange != 2 ? 0.75f + (audioChange * 0.25f) : 1.2f, null);
                                                            }
                                                        }
                                                    }
                                                    // Stops after the first item with this id; ids are
                                                    // distinct positions, so no later item can match.
                                                    break;
                                                }
                                            }
                                        };
                                        this.noOpListener = new NoOpIntegerListener();
                                        // Called by a ChooseItemView when it is taken out of the
                                        // answer. It returns unless num is an id in
                                        // answerChooseList. Otherwise it unmarks the id in the
                                        // adapter, deselects the matching AnswerItemView, removes
                                        // the first chosen view with that id from flAnswer and
                                        // chosenViews, and recolours the check button.
                                        this.removeListener = new ChoiceCallback() {
                                            @Override
                                            public void execute(Integer num) {
                                                Collection collection = QuestionView.this.answerChooseList;
                                                if (collection == null || collection.isEmpty() || num == null) {
                                                    return;
                                                }
                                                List<HangeulChooseObject> list2 = QuestionView.this.answerChooseList;
                                                Iterator<HangeulChooseObject> it = list2.iterator();
                                                while (true) {
                                                    if (!it.hasNext()) {
                                                        return;
                                                    }
                                                    // Reaching the end of the list without a match
                                                    // returns at the top of the loop, so an unknown id
                                                    // changes nothing.
                                                    if (Objects.equals(it.next().getId(), num)) {
                                                        break;
                                                    }
                                                }
                                                ChooseAdapter chooseAdapter = QuestionView.this.chooseAdapter;
                                                if (chooseAdapter != null) {
                                                    chooseAdapter.setChosen(num.intValue(), false, QuestionView.this.noOpListener);
                                                }
                                                int i = 0;
                                                for (ChooseItemView chooseItemView : QuestionView.this.chosenViews) {
                                                    if (chooseItemView.getIdItem() == num.intValue()) {
                                                        // answerItemViews is indexed by id, so get(num) is
                                                        // the piece for this answer.
                                                        QuestionView.this.answerItemViews.get(num).deselect();
                                                        QuestionView.this.binding.flAnswer.removeView(chooseItemView);
                                                        // The return comes straight after this index-based
                                                        // removal inside the for-each, so the iterator never
                                                        // advances after the list changes.
                                                        QuestionView.this.chosenViews.remove(i);
                                                        QuestionView.updateCardColor(QuestionView.this);
                                                        return;
                                                    }
                                                    i++;
                                                }
                                            }
                                        };
                                        // Both flow layouts report their line counts here. The
                                        // count is stored and the lines redrawn only when the
                                        // change matters. For example, with lineCount 3 a report
                                        // of 2 redraws with 2; a later report of 1 leaves
                                        // lineCount at 2 with no redraw; a report of 4 while
                                        // lineCount is 4 does nothing.
                                        this.lineCountListener = new ChoiceCallback() {
                                            @Override
                                            public void execute(Integer num) {
                                                if (num != null) {
                                                    QuestionView questionView = QuestionView.this;
                                                    int intValue = num.intValue();
                                                    // At least two lines are always drawn, so counts up to 2 need no redraw among themselves
                                                    if (intValue > 2 ? questionView.lineCount != intValue : questionView.lineCount > 2) {
                                                        questionView.lineCount = intValue;
                                                        questionView.drawAnswerLines();
                                                    }
                                                }
                                            }
                                        };
                                        // Sets the speaker index back to -1, which restores the
                                        // plain icon. It is passed to playAudio for question audio
                                        // and is run first by each answer piece's callback.
                                        this.speakerEndListener = new Action() {
                                            @Override
                                            public void execute() {
                                                QuestionView.updateSpeakerAnimate(QuestionView.this, -1);
                                            }
                                        };
                                        this.speakerAnimateIndex = -1;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; getResourceName turns the id
        // held in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Opens the grammar dialog with the value, grammar text and explanation of the first grammar
     * entry. Each falls back to "" when the content, list, entry or field is null. The context is
     * cast to Activity, so it must be one.
     */
    public static void showGrammarDialog(QuestionView questionView, Context context, View view) {
        // hasGrammar is true only when setQuestionObject found a non-empty grammar list, so get(0)
        // below has an element for the question that set it.
        if (questionView.hasGrammar) {
            GlobalHelper globalHelper = questionView.getGlobalHelper();
            Activity activity = (Activity) context;
            LessonJSONObject.Content content = questionView.questionObject;
            List<LessonJSONObject.Grammar> list;
            LessonJSONObject.Grammar grammar;
            String value;
            if (content == null || (list = content.getGrammar()) == null || (grammar = list.get(0)) == null
                    || (value = grammar.getValue()) == null) {
                value = "";
            }
            LessonJSONObject.Content content2 = questionView.questionObject;
            List<LessonJSONObject.Grammar> list2;
            LessonJSONObject.Grammar grammar2;
            String grammarText;
            if (content2 == null || (list2 = content2.getGrammar()) == null || (grammar2 = list2.get(0)) == null
                    || (grammarText = grammar2.getGrammar()) == null) {
                grammarText = "";
            }
            LessonJSONObject.Content content3 = questionView.questionObject;
            List<LessonJSONObject.Grammar> list3;
            LessonJSONObject.Grammar grammar3;
            String explainGrammar;
            if (content3 == null || (list3 = content3.getGrammar()) == null || (grammar3 = list3.get(0)) == null
                    || (explainGrammar = grammar3.getExplainGrammar()) == null) {
                explainGrammar = "";
            }
            globalHelper.openGrammarDialog(activity, value, grammarText, explainGrammar, questionView.getPreferenceHelper());
        }
    }

    /**
     * Stores the shuffled list. The first call creates the adapter; later calls swap its items and
     * notify it. The method then waits for the next layout of flChoose to measure one line's
     * height.
     */
    private final void setAnswerChooseList(List<HangeulChooseObject> list) {
        this.answerChooseList = list;
        if (list != null) {
            ChooseAdapter chooseAdapter = this.chooseAdapter;
            if (chooseAdapter == null) {
                Context context = getContext();
                this.chooseAdapter = new ChooseAdapter(context, list, this.chooseAdapterListener);
            } else {
                chooseAdapter.items = list;
                chooseAdapter.notifyDataSetChanged();
            }
            // Removes itself on the first callback, so it runs once per call. Line height is the
            // flChoose height divided by its line count, less 10 dp. For example, 300 px over 3
            // lines with dpToPx(10) returning 20 gives 100 − 20 = 80 px. A zero height or zero
            // line count is skipped, which also prevents division by zero, and an unchanged value
            // causes no redraw.
            this.binding.flChoose.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    QuestionView.this.binding.flChoose.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int height = QuestionView.this.binding.flChoose.getHeight();
                    QuestionView questionView = QuestionView.this;
                    if (height > 0 && questionView.binding.flChoose.getCountLine() != 0) {
                        int countLine = height / questionView.binding.flChoose.getCountLine();
                        GlobalHelper globalHelper = QuestionView.globalHelperOf(questionView);
                        Context context2 = questionView.getContext();
                        int dpToPx = countLine - ((int) globalHelper.dpToPx(10.0f, context2));
                        if (questionView.heightLineAnswer != dpToPx) {
                            QuestionView.updateHeightLineAnswer(questionView, dpToPx);
                        }
                    }
                }
            });
        }
    }

    /**
     * Steps the speaker animation one frame. At -1 the animation has stopped, so nothing is set
     * and no further tick is posted.
     */
    public static void advanceSpeakerAnimate(QuestionView questionView) {
        int i = questionView.speakerAnimateIndex;
        if (i != -1) {
            questionView.setSpeakerAnimate(i + 1);
        }
    }

    /**
     * Replays the stored question audio at the speed from settings and passes speakerEndListener
     * to reset the icon. The animation starts at 0 only when none is running, so a replay during
     * playback keeps the current frame count.
     */
    public static void playQuestionAudio(QuestionView questionView, Context context, View view) {
        if (questionView.audioPath.length() > 0) {
            String resolvePath = questionView.getGlobalHelper().resolvePath(context, questionView.questionId, questionView.audioPath);
            if (resolvePath.length() > 0) {
                if (questionView.speakerAnimateIndex == -1) {
                    questionView.setSpeakerAnimate(0);
                }
                // With audioChange 1 the speed is 0.75 + 1 × 0.25 = 1.0; with 2 the fixed 1.2 is
                // used.
                int audioChange = questionView.getPreferenceHelper().getAudioChange() % 3;
                questionView.getGlobalHelper().playAudio(context, resolvePath, audioChange != 2 ? 0.75f + (audioChange * 0.25f) : 1.2f, questionView.speakerEndListener);
            }
        }
    }

    /**
     * The check button is colorPrimary when at least one piece is picked; otherwise it is
     * colorGray, or colorGray_2 in night mode.
     */
    public static final void updateCardColor(QuestionView questionView) {
        CardView btnCheck = questionView.binding.btnCheck;
        Context context = questionView.getContext();
        boolean nightMode = questionView.getPreferenceHelper().isNightMode();
        int colorId = R.color.colorPrimary;
        boolean hasChosen = !questionView.chosenViews.isEmpty();
        if (nightMode) {
            if (!hasChosen) {
                colorId = R.color.colorGray_2;
            }
        } else if (!hasChosen) {
            colorId = R.color.colorGray;
        }
        btnCheck.setCardBackgroundColor(ContextCompat.getColor(context, colorId));
    }

    /**
     * Re-applies the text size setting to the meaning text, the adapter items, the picked pieces
     * and the answer pieces. It then re-measures the answer line height after the next layout,
     * because a new text size changes the line height.
     */
    public final void refreshTextSize() {
        binding.tvMean.setTextSize(TextSizeUtil.getTextSize(getPreferenceHelper(), 2, 15));
        RecyclerView.Adapter adapter = chooseAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (!chosenViews.isEmpty()) {
            for (ChooseItemView chooseItemView : chosenViews) {
                chooseItemView.refreshTextSize();
            }
        }
        if (!answerItemViews.isEmpty()) {
            for (AnswerItemView answerItemView : answerItemViews) {
                answerItemView.refreshTextSize();
            }
        }
        // The same one-shot measurement as in setAnswerChooseList; the worked example there
        // applies.
        binding.flChoose.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                QuestionView.this.binding.flChoose.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = QuestionView.this.binding.flChoose.getHeight();
                QuestionView questionView = QuestionView.this;
                if (height > 0 && questionView.binding.flChoose.getCountLine() != 0) {
                    int countLine = height / questionView.binding.flChoose.getCountLine();
                    GlobalHelper globalHelper = QuestionView.globalHelperOf(questionView);
                    Context context = questionView.getContext();
                    int dpToPx = countLine - ((int) globalHelper.dpToPx(10.0f, context));
                    if (questionView.heightLineAnswer != dpToPx) {
                        QuestionView.updateHeightLineAnswer(questionView, dpToPx);
                    }
                }
            }
        });
    }

    /**
     * Refreshes the adapter, the picked pieces and the answer pieces, then re-measures the answer
     * line height after the next layout of flChoose.
     */
    public final void refreshChosenItems() {
        RecyclerView.Adapter adapter = chooseAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (!chosenViews.isEmpty()) {
            for (ChooseItemView chooseItemView : chosenViews) {
                chooseItemView.refresh();
            }
        }
        if (!answerItemViews.isEmpty()) {
            for (AnswerItemView answerItemView : answerItemViews) {
                answerItemView.update();
            }
        }
        binding.flChoose.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                QuestionView.this.binding.flChoose.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = QuestionView.this.binding.flChoose.getHeight();
                QuestionView questionView = QuestionView.this;
                if (height > 0 && questionView.binding.flChoose.getCountLine() != 0) {
                    int countLine = height / questionView.binding.flChoose.getCountLine();
                    GlobalHelper globalHelper = QuestionView.globalHelperOf(questionView);
                    Context context = questionView.getContext();
                    int dpToPx = countLine - ((int) globalHelper.dpToPx(10.0f, context));
                    if (questionView.heightLineAnswer != dpToPx) {
                        QuestionView.updateHeightLineAnswer(questionView, dpToPx);
                    }
                }
            }
        });
    }

    /**
     * Stores the question, builds its text, sets and autoplays the question audio, then rebuilds
     * all answer views. Null content is stored but leaves the current views, hasGrammar and
     * audioPath as they were. urlDomain and questionId are read here, so setUrlDomain and setId
     * must be called first.
     */
    public final void setQuestionObject(LessonJSONObject.Content content) {
        this.questionObject = content;
        if (content == null) {
            return;
        }
        String textQuestion = content.getTextQuestion();
        int start;
        if (textQuestion != null) {
            // start is -1 when there is no <p>. With null text both start and end are 0, and the
            // highlight is empty.
            start = textQuestion.indexOf("<p>");
        } else {
            start = 0;
        }
        String textQuestion1 = content.getTextQuestion();
        int end;
        if (textQuestion1 != null) {
            // Searching from start finds the </p> that follows the <p>; a negative start searches
            // from 0.
            end = textQuestion1.indexOf("</p>", start);
        } else {
            end = 0;
        }
        String grammarValue = null;
        String highlighted;
        // Text between <p> and </p>, without brackets and tags
        if (start >= 0 && start < end) {
            String textQuestion2 = content.getTextQuestion();
            // For "I <p>[go]</p> home", start is 2 and end is 9; the substring "<p>[go]" becomes
            // "go".
            if (textQuestion2 != null) {
                highlighted = textQuestion2.substring(start, end)
                        .replace("[", "")
                        .replace("]", "")
                        .replace("<p>", "")
                        .replace("</p>", "");
            } else {
                highlighted = null;
            }
        } else {
            highlighted = "";
        }
        // hasGrammar is set again for each question.
        this.hasGrammar = false;
        // An empty highlight never enables the grammar dialog, even when grammar entries exist.
        if (!Objects.equals(highlighted, "")) {
            Collection grammar = content.getGrammar();
            if (grammar != null && !grammar.isEmpty()) {
                this.hasGrammar = true;
            }
        }
        Collection grammar = content.getGrammar();
        CharSequence text;
        if (grammar != null && !grammar.isEmpty()) {
            List<LessonJSONObject.Grammar> grammarList = content.getGrammar();
            if (grammarList != null) {
                // Only the first grammar entry is compared with the highlight.
                LessonJSONObject.Grammar firstGrammar = grammarList.get(0);
                if (firstGrammar != null) {
                    String value = firstGrammar.getValue();
                    if (value != null) {
                        grammarValue = value.replace("[", "").replace("]", "");
                    }
                }
            }
            // The red span is used only when the highlight equals the first grammar value with
            // brackets removed. Otherwise the text is shown with every tag stripped and no colour.
            if (Objects.equals(highlighted, grammarValue)) {
                String textQuestion3 = content.getTextQuestion();
                // The non-greedy pattern removes each tag on its own, so the text between tags is
                // kept.
                String plainText = textQuestion3 != null ? textQuestion3.replaceAll("<.*?>", "") : "";
                // Highlight the grammar part in red; the offset skips the removed "<p>" tag
                SpannableString spannable = new SpannableString(plainText);
                // The offsets hold only when no tag comes
                // before <p>. For example, "Say <p>hello</p> now" gives start 4 and end 12, and
                // the span [4, 9) covers "hello" in "Say hello now".
                spannable.setSpan(new ForegroundColorSpan(Color.RED), start, end - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text = spannable;
            } else {
                String textQuestion4 = content.getTextQuestion();
                text = textQuestion4 != null ? textQuestion4.replaceAll("<.*?>", "") : "";
            }
        } else {
            String textQuestion4 = content.getTextQuestion();
            text = textQuestion4 != null ? textQuestion4.replaceAll("<.*?>", "") : "";
        }
        this.binding.tvMean.setText(text);
        String audioQuestion = content.getAudioQuestion();
        String path;
        // A null or empty audio name clears audioPath, so playQuestionAudio does nothing for this
        // question.
        if (audioQuestion == null || audioQuestion.length() == 0) {
            path = "";
        } else {
            // The stored path is urlDomain followed directly by the audio name; no separator is
            // added.
            path = this.urlDomain + audioQuestion;
        }
        this.audioPath = path;
        // Question audio plays as soon as the question is set. The speaker animation starts only
        // if it is not already running.
        if (path.length() > 0 && getContext() != null) {
            String resolvePath = getGlobalHelper().resolvePath(getContext(), this.questionId, this.audioPath);
            if (resolvePath.length() > 0) {
                if (this.speakerAnimateIndex == -1) {
                    setSpeakerAnimate(0);
                }
                int audioChange = getPreferenceHelper().getAudioChange() % 3;
                GlobalHelper globalHelper = getGlobalHelper();
                Context context = getContext();
                globalHelper.playAudio(context, resolvePath, audioChange != 2 ? 0.75f + (audioChange * 0.25f) : 1.2f, this.speakerEndListener);
            }
        }
        setupAnswerChoose(content);
    }

    /**
     * The first call creates the helper through GlobalHelperProvider; later calls return the same
     * object.
     */
    private final GlobalHelper getGlobalHelper() {
        return (GlobalHelper) globalHelperLazy.getValue();
    }

    private final AppPreferences getPreferenceHelper() {
        return (AppPreferences) preferenceHelperLazy.getValue();
    }

    /**
     * Any change of line height redraws the lines at once.
     */
    private final void setHeightLineAnswer(int i) {
        this.heightLineAnswer = i;
        drawAnswerLines();
    }

    /**
     * Sets the speaker frame. -1 shows ic_speaker and posts nothing. Other values pick the frame
     * by i mod 3 (0 is ic_speaker_3, 1 is ic_speaker_2, 2 is ic_speaker; index 4 gives
     * ic_speaker_2) and post a SpeakerTickRunnable on the main thread 200 ms later.
     */
    private final void setSpeakerAnimate(int i) {
        this.speakerAnimateIndex = i;
        if (i == -1) {
            binding.btnSpeaker.setImageResource(R.drawable.ic_speaker);
            return;
        }
        ImageView imageView = binding.btnSpeaker;
        int i2 = R.drawable.ic_speaker_3;
        int i3 = i % 3;
        if (i3 != 0) {
            i2 = i3 == 1 ? R.drawable.ic_speaker_2 : R.drawable.ic_speaker;
        }
        imageView.setImageResource(i2);
        new Handler(Looper.getMainLooper()).postDelayed(new SpeakerTickRunnable(this, 1), 200L);
    }

    /**
     * Each answer becomes a HangeulChooseObject whose id is its index, with romaja and audio taken
     * from the same index and audio prefixed by urlDomain. For answers [a, b, c], romaja [x] and
     * no audio, the items are (0, a, x, ""), (1, b, "", "") and (2, c, "", "").
     */
    private final void setupAnswerChoose(LessonJSONObject.Content content) {
        // The views of a previous question go first. Missing lists count as empty. Romaja and
        // audio shorter than the answers are padded with "".
        this.answerItemViews.clear();
        this.binding.flChoose.removeAllViews();
        this.chosenViews.clear();
        this.binding.flAnswer.removeAllViews();
        List answer = content.getAnswer();
        if (answer == null) {
            answer = new ArrayList();
        }
        int size = answer.size();
        List romajaAnswer = content.getRomajaAnswer();
        if (romajaAnswer == null) {
            romajaAnswer = new ArrayList();
        }
        int size2 = romajaAnswer.size();
        List audioAnswer = content.getAudioAnswer();
        if (audioAnswer == null) {
            audioAnswer = new ArrayList();
        }
        int size3 = audioAnswer.size();
        ArrayList<HangeulChooseObject> arrayList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            HangeulChooseObject hangeulChooseObject = new HangeulChooseObject(i, (String) answer.get(i),
                    size2 > i ? (String) romajaAnswer.get(i) : "",
                    size3 > i ? this.urlDomain + (String) audioAnswer.get(i) : "", Boolean.FALSE);
            arrayList.add(hangeulChooseObject);
            ArrayList<AnswerItemView> arrayList2 = this.answerItemViews;
            Context context = getContext();
            // Callback of an answer piece. It stops the speaker animation, then appends a
            // ChooseItemView for the answer with this id to flAnswer and recolours the check
            // button. The lookup is by id, so the shuffled order of answerChooseList does not
            // matter.
            arrayList2.add(new AnswerItemView(context, arrayList.get(i), this.questionId, false, new ChoiceCallback() {
                @Override
                public void execute(Integer integer) {
                    QuestionView.this.speakerEndListener.execute();
                    Collection collection = QuestionView.this.answerChooseList;
                    if (collection == null || collection.isEmpty()) {
                        return;
                    }
                    List<HangeulChooseObject> list3 = QuestionView.this.answerChooseList;
                    for (HangeulChooseObject hangeulChooseObject2 : list3) {
                        if (!Objects.equals(hangeulChooseObject2.getId(), integer)) {
                            continue;
                        }
                        Context context2 = QuestionView.this.getContext();
                        ChooseItemView chooseItemView = new ChooseItemView(context2);
                        chooseItemView.setChooseObject(hangeulChooseObject2);
                        chooseItemView.setRemoveListener(QuestionView.this.removeListener);
                        QuestionView.this.chosenViews.add(chooseItemView);
                        QuestionView.this.binding.flAnswer.addView(chooseItemView);
                        QuestionView.updateCardColor(QuestionView.this);
                        break;
                    }
                }
            }));
        }
        // The shuffle has to happen after all views are created, because arrayList.get(i) above
        // reads the unshuffled order. The choice views go into flChoose in the shuffled order.
        Collections.shuffle(arrayList);
        for (HangeulChooseObject hangeulChooseObject : arrayList) {
            // get(getId()) works because the ids are the original positions used to fill
            // answerItemViews.
            this.binding.flChoose.addView(this.answerItemViews.get(hangeulChooseObject.getId()));
        }
        // The list is set last, so the adapter and the listeners get the shuffled list with every
        // id present.
        setAnswerChooseList(arrayList);
        // Both layouts share one listener and one lineCount, so the last report from either
        // decides how many lines are drawn.
        binding.flAnswer.setListener(this.lineCountListener);
        binding.flChoose.setListener(this.lineCountListener);
    }

    public static final GlobalHelper globalHelperOf(QuestionView questionView) {
        return questionView.getGlobalHelper();
    }

    public static final AppPreferences preferenceHelperOf(QuestionView questionView) {
        return questionView.getPreferenceHelper();
    }

    public static final void updateHeightLineAnswer(QuestionView questionView, int i) {
        questionView.setHeightLineAnswer(i);
    }

    public static final void updateSpeakerAnimate(QuestionView questionView, int i) {
        questionView.setSpeakerAnimate(i);
    }

    /**
     * Rebuilds the ruled lines in layoutLine: at least two, otherwise lineCount, each with margins
     * computed from heightLineAnswer. For example, lineCount 1 draws two lines and lineCount 4
     * draws four.
     */
    public final void drawAnswerLines() {
        if (this.heightLineAnswer == 0) {
            return;
        }
        int i2 = this.lineCount;
        if (i2 < 2) {
            i2 = 2;
        }
        GlobalHelper globalHelper = getGlobalHelper();
        Context context = getContext();
        int dpToPx = (int) globalHelper.dpToPx(1.0f, context);
        GlobalHelper globalHelper2 = getGlobalHelper();
        Context context2 = getContext();
        int dpToPx2 = (int) globalHelper2.dpToPx(8.0f, context2);
        // Old lines are removed first, so repeated calls replace the lines instead of adding more.
        binding.layoutLine.removeAllViews();
        for (int i3 = 0; i3 < i2; i3++) {
            View view = new View(getContext());
            // Each line is 1 dp thick with 8 dp side margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx);
            LayoutParamsUtil.applyMargins(dpToPx2, 5, 8, layoutParams, dpToPx2, DimensionUtil.toDimension(dpToPx2, 11, 8, this.heightLineAnswer), dpToPx2);
            view.setLayoutParams(layoutParams);
            // The line colour follows night mode at draw time, so a mode change shows only after
            // the next redraw.
            view.setBackgroundColor(ContextCompat.getColor(getContext(), getPreferenceHelper().isNightMode() ? R.color.colorText_Night_2 : R.color.colorText_Day_2));
            binding.layoutLine.addView(view);
        }
    }

    /**
     * Re-reads the title setting and shows or hides tvTitle by the same rule as the constructor.
     */
    public final void updateGrammarVisibility() {
        binding.tvTitle.setVisibility(getPreferenceHelper().isTitleQuestion() ? View.VISIBLE : View.GONE);
    }

    public final String getQuestionId() {
        return this.questionId;
    }

    public final QuestionListener getQuestionListener() {
        return this.questionListener;
    }

    public final LessonJSONObject.Content getQuestionObject() {
        return this.questionObject;
    }

    public final String getUrlDomain() {
        return this.urlDomain;
    }

    /**
     * A String overload beside View.setId(int). The value becomes questionId, which is used to
     * resolve audio paths and is given to new answer pieces, so set it before setQuestionObject.
     */
    public final void setId(String str) {
        this.questionId = str;
    }

    public final void setQuestionListener(QuestionListener listener) {
        this.questionListener = listener;
    }

    /**
     * Prefix for question and answer audio paths, read in setQuestionObject and setupAnswerChoose,
     * so set it before either runs.
     */
    public final void setUrlDomain(String str) {
        this.urlDomain = str;
    }
}
