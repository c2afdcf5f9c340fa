/*
 * Shows the answer screen for one lesson question and builds a tap-to-choose row with one entry
 * per character of the question. onCreateView inflates and binds the layout once and hands back
 * the same root on later calls. onViewCreated does its work only once per fragment instance: it
 * colors the check card from the content's correctness status, wires the click listeners, renders
 * the question and romaja text with tags stripped, and fills the choice flow. The public content
 * field has to be set before onViewCreated runs; when it is null, onViewCreated only marks the
 * root view as initialized. The speaker icon cycles through frames by posting delayed runnables
 * back into updateSpeakerIcon.
 */
package app.lesson.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.practice.HangeulChooseObject;
import com.tortator.heyenglish.model.unit.LessonJSONObject;
import com.tortator.heyenglish.view.custom_view.CustomScrollView;
import com.tortator.heyenglish.view.custom_view.draw_view.DrawView;
import com.tortator.heyenglish.view.custom_view.flow_layout.FlowLayout;

import app.layout.NoOpIntegerListener;
import app.data.AppPreferences;
import base.BaseFragment;
import base.ListAccess;
import callbacks.Action;
import callback.ExplainCallback;
import app.callback.ScrollCallback;
import answers.AnswerItemView;
import androidx.core.content.ContextCompat;
import databinding.Question15AnswerBinding;
import listeners.ShowClickListener;
import listeners.SpeakerClickListener;
import app.practice.answers.ProfileEditClickListener;
import kotlin.text.StringsKt;
import text.StringReplacer;
import text.StringSearch;
import textutil.RegexReplacer;
import textutil.SpanApplier;
import textutil.StringEditor;
import textutil.TextReplacer;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds shared state between lifecycle callbacks. The destroyed flag and the root-initialized flag
 * from BaseFragment together decide, through isActive, whether setup still runs.
 */
public final class Question15AnswerFragment extends BaseFragment {

    /**
     * Created on the first onCreateView call and kept across view recreations, so the same view
     * tree and its listeners are reused.
     */
    public Question15AnswerBinding binding;

    /**
     * Read from the "ID" argument in onCreate, empty when absent, and passed to every
     * AnswerItemView built for the choices.
     */
    public String itemId = "";

    public LessonJSONObject.Content content;

    public ExplainCallback listener;

    /**
     * Either empty or urlDomain joined directly to the content's audio question path; it is set in
     * onViewCreated.
     */
    public String audioPath = "";

    /**
     * Prefix from the "URL_DOMAIN" argument. It is concatenated as is, so any separator must
     * already be part of one of the two parts.
     */
    public String urlDomain = "";

    /**
     * One view per character of the question. The loop in onViewCreated reads choiceViews.get(i)
     * right after adding, which matches only because the list starts empty and that loop runs once
     * per instance.
     */
    public ArrayList<AnswerItemView> choiceViews = new ArrayList<>();

    /**
     * Becomes true when the question has a non-empty <p> target and the content has at least one
     * grammar entry. Nothing in this class sets it back to false.
     */
    public boolean hasGrammar;

    /**
     * -1 means the idle icon. Other values select an animation frame through index % 3.
     */
    public int speakerIndex = -1;

    /**
     * Set in onDestroy so that isActive reports false from then on.
     */
    public boolean destroyed;

    /**
     * Puts the speaker icon back to its idle image by going through the -1 path of
     * updateSpeakerIcon, which also posts no further frame.
     */
    public final Action resetSpeakerListener = new Action() {
        @Override
        public void execute() {
            updateSpeakerIcon(-1);
        }
    };

    /**
     * Lets the DrawView switch scrolling of the root CustomScrollView on or off. If the binding or
     * scroll view is missing, the request is ignored.
     */
    public final ScrollCallback scrollCallback = new ScrollCallback() {
        @Override
        public void enableScrolling(Boolean enable) {
            Question15AnswerBinding localBinding = binding;
            if (localBinding != null) {
                CustomScrollView scrollView = localBinding.scrollView;
                if (scrollView != null) {
                    scrollView.setEnableScrolling(enable.booleanValue());
                }
            }
        }
    };

    /**
     * Returns a single root for the fragment's whole life. On the first call each required child
     * is looked up in a fixed order, and id is updated before each lookup.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindRoot:
        {
            if (binding == null) {
                View inflatedView = inflater.inflate(R.layout.fragment_question15_answer, container, false);
                int id = R.id.btn_check;
                CardView cardView = (CardView) ViewBindings.findChildViewById(inflatedView, R.id.btn_check);
                if (cardView != null) {
                    id = R.id.btn_earse;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflatedView, R.id.btn_earse);
                    if (imageView != null) {
                        id = R.id.btn_ignore;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.btn_ignore);
                        if (textView != null) {
                            id = R.id.btn_show;
                            CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflatedView, R.id.btn_show);
                            if (cardView2 != null) {
                                id = R.id.btn_speaker;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflatedView, R.id.btn_speaker);
                                if (imageView2 != null) {
                                    id = R.id.container_results;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflatedView, R.id.container_results);
                                    if (frameLayout != null) {
                                        id = R.id.draw_view;
                                        DrawView drawView = (DrawView) ViewBindings.findChildViewById(inflatedView, R.id.draw_view);
                                        if (drawView != null) {
                                            id = R.id.fl_choose;
                                            FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(inflatedView, R.id.fl_choose);
                                            if (flowLayout != null) {
                                                id = R.id.fl_question;
                                                FlowLayout flowLayout2 = (FlowLayout) ViewBindings.findChildViewById(inflatedView, R.id.fl_question);
                                                if (flowLayout2 != null) {
                                                    id = R.id.layout_content;
                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflatedView, R.id.layout_content);
                                                    if (relativeLayout != null) {
                                                        id = R.id.layout_queston;
                                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflatedView, R.id.layout_queston);
                                                        if (relativeLayout2 != null) {
                                                            // The inflated root itself is the CustomScrollView.
                                                            // It is passed twice to the binding, as the root and
                                                            // as scrollView.
                                                            CustomScrollView customScrollView = (CustomScrollView) inflatedView;
                                                            id = R.id.tv_hangeul;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.tv_hangeul);
                                                            if (textView2 != null) {
                                                                id = R.id.tv_romaja;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.tv_romaja);
                                                                if (textView3 != null) {
                                                                    id = R.id.tv_title;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.tv_title);
                                                                    if (textView4 != null) {
                                                                        id = R.id.view_question;
                                                                        CardView cardView3 = (CardView) ViewBindings.findChildViewById(inflatedView, R.id.view_question);
                                                                        if (cardView3 != null) {
                                                                            // The binding is built only when every lookup
                                                                            // succeeded. The labeled break skips the failure
                                                                            // path that follows.
                                                                            this.binding = new Question15AnswerBinding(customScrollView, cardView, imageView, textView, cardView2, imageView2, frameLayout, drawView, flowLayout, flowLayout2, relativeLayout, relativeLayout2, customScrollView, textView2, textView3, textView4, cardView3);
                                                                            break bindRoot;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. id still holds that view's id, so the
                // message names the first missing child.
                String missingId = inflatedView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // A reused root view must be detached from its old parent before it is returned again
            ViewParent parent = binding.root.getParent();
            // The parent check matters because a root still attached to an earlier container
            // cannot be added to a new one.
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                viewGroup.removeView(binding.root);
            }
        }
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Because the binding and its views survive view recreation, this guard keeps listeners,
        // spans and choice views from being added a second time.
        if (!getHasInitializedRootView()) {
            setHasInitializedRootView(true);
            LessonJSONObject.Content localContent = content;
            if (localContent != null && isActive()) {
                Question15AnswerBinding localBinding = binding;
                if (localBinding != null) {
                    CardView checkCard = localBinding.checkCard;
                    if (checkCard != null) {
                        // A statusCorrect value of exactly 1 gives the primary color; any other
                        // value, including 0, gives red.
                        checkCard.setCardBackgroundColor(ContextCompat.getColor(requireContext(), localContent.getStatusCorrect() == 1 ? R.color.colorPrimary : R.color.colorRed));
                    }
                }
                Question15AnswerBinding localBinding2 = binding;
                if (localBinding2 != null) {
                    localBinding2.ignoreButton.setVisibility(View.GONE);
                    localBinding2.hangeulText.setOnClickListener(new QuestionTextClickListener(this, localContent, 0));
                    localBinding2.showCard.setOnClickListener(new ShowClickListener(this, 2));
                    localBinding2.speakerButton.setOnClickListener(new SpeakerClickListener(this, 3));
                    Question15AnswerBinding layoutBinding = binding;
                    if (layoutBinding != null && layoutBinding.drawView != null) {
                        ViewTreeObserver viewTreeObserver = layoutBinding.drawView.getViewTreeObserver();
                        if (viewTreeObserver != null) {
                            // Registers LayoutReadyListener on the draw view's tree observer, so
                            // it is called once the draw view has been laid out.
                            viewTreeObserver.addOnGlobalLayoutListener(new LayoutReadyListener(this));
                        }
                    }
                    View drawView = null;
                    Drawable bg;
                    if (binding != null) {
                        drawView = binding.drawView;
                    }
                    if (drawView != null) {
                        Context context = requireContext();
                        // Chooses the draw view background from the night-mode preference; both
                        // drawables are loaded with the fragment's context.
                        if (new AppPreferences(context, null, 2).isNightMode()) {
                            bg = ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_white_2_night);
                        } else {
                            bg = ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_white_2_light);
                        }
                        drawView.setBackground(bg);
                    }
                    Question15AnswerBinding localBinding3 = binding;
                    if (localBinding3 != null) {
                        ImageView earseButton = localBinding3.earseButton;
                        if (earseButton != null) {
                            earseButton.setOnClickListener(new ProfileEditClickListener(this, 2));
                        }
                    }
                    Question15AnswerBinding localBinding4 = binding;
                    if (localBinding4 != null) {
                        CardView cardView = localBinding4.checkCard;
                        if (cardView != null) {
                            cardView.setOnClickListener(new CardClickListener(this, localContent, 0));
                        }
                    }
                }
                String audioQuestion = localContent.getAudioQuestion();
                // For example, urlDomain "d/" and audio question "a.mp3" give "d/a.mp3". A null or
                // empty audio question gives "" even when a domain is set.
                this.audioPath = (audioQuestion == null || audioQuestion.length() == 0) ? "" : urlDomain + audioQuestion;
                String textQuestion = localContent.getTextQuestion();
                if (textQuestion == null) {
                    textQuestion = "";
                }
                CharSequence romajaQuestion = localContent.getRomajaQuestion();
                if (romajaQuestion == null) {
                    romajaQuestion = "";
                }

                // Both flags on shows hangeul with the romaja line below it. Any other combination
                // hides the romaja view and falls to the else branch.
                boolean showHangeul = getPreferenceHelper().isShowHangeul();
                boolean showRomaja = getPreferenceHelper().isShowRomaja();

                if (showHangeul && showRomaja) {
                    Question15AnswerBinding local3 = binding;
                    if (local3 != null) {
                        local3.romajaText.setVisibility(View.VISIBLE);
                        // The <p> target is found by searching for "</p>" from the "<p>" position.
                        // With String.indexOf-style results, "ab<p>cd</p>" gives startTag 2 and
                        // endTag 7.
                        int startTag = StringSearch.indexOf(textQuestion, "<p>", 0, false, 6);
                        int endTag = StringSearch.indexOf(textQuestion, "</p>", startTag, false, 4);

                        String targetHangeul = "";
                        // The target stays empty when "<p>" is absent or "</p>" does not come
                        // after it. In the example, substring(2, 7) is "<p>cd", and removing the
                        // brackets and tags leaves "cd".
                        if (startTag >= 0 && startTag < endTag) {
                            String rawHangeul = textQuestion.substring(startTag, endTag);
                            targetHangeul = StringEditor.stripMarkers(rawHangeul, "this as java.lang.String…ing(startIndex, endIndex)", rawHangeul, "[", "", false, 4, "]", "", false, 4, "<p>", "", false, 4, "</p>", "", false, 4);
                        }
                        if (!Objects.equals(targetHangeul, "")) {
                            LessonJSONObject.Content local = content;
                            Collection grammar2 = local != null ? local.getGrammar() : null;
                            if (grammar2 != null && !grammar2.isEmpty()) {
                                hasGrammar = true;
                            }
                        }
                        LessonJSONObject.Content local2 = content;
                        Collection grammar3 = local2 != null ? local2.getGrammar() : null;
                        CharSequence hangeulText;
                        // Highlighting is tried only when there is grammar. Otherwise the text is
                        // shown with every tag removed and no span.
                        if (grammar3 != null && !grammar3.isEmpty()) {
                            LessonJSONObject.Content grammarContent = content;
                            List<LessonJSONObject.Grammar> grammarList;
                            LessonJSONObject.Grammar firstGrammar;
                            String grammarValue;
                            String cleanKey;
                            // Only the first grammar entry is compared. The list is known to be
                            // non-empty from the check above, so get(0) has an element. Its value
                            // loses its square brackets but keeps what is between them, so "[cd]"
                            // becomes "cd".
                            if (grammarContent != null && (grammarList = grammarContent.getGrammar()) != null
                                    && (firstGrammar = grammarList.get(0)) != null && (grammarValue = firstGrammar.getValue()) != null) {
                                cleanKey = StringReplacer.replace(StringReplacer.replace(grammarValue, "[", "", false, 4), "]", "", false, 4);
                            } else {
                                cleanKey = null;
                            }
                            if (Objects.equals(targetHangeul, cleanKey)) {
                                // Highlight the <p> part in red; its end moves back by the removed "<p>" tag
                                String htmlStripped = RegexReplacer.replaceAll("<.*?>", "compile(pattern)", textQuestion, "", "nativePattern.matcher(in…).replaceAll(replacement)");
                                int startTagIndex = startTag;
                                // Continuing the example, the stripped text is "abcd". startTag 2
                                // and endTag 7 - 3 = 4 give a span over "cd".
                                int endTagIndex = endTag - 3;
                                SpannableString coloredText = new SpannableString(htmlStripped);
                                hangeulText = coloredText;
                                SpanApplier.applyColorSpan(-65536, coloredText, startTagIndex, endTagIndex, 33);
                            } else {
                                // The <p> target does not match the cleaned grammar value, so the
                                // text is shown without a span.
                                hangeulText = RegexReplacer.replaceAll("<.*?>", "compile(pattern)", textQuestion, "", "nativePattern.matcher(in…).replaceAll(replacement)");
                            }
                        } else {
                            hangeulText = RegexReplacer.replaceAll("<.*?>", "compile(pattern)", textQuestion, "", "nativePattern.matcher(in…).replaceAll(replacement)");
                        }
                        local3.hangeulText.setText(hangeulText);
                        TextView textView2 = local3.romajaText;
                        Pattern compile = Pattern.compile("<.*?>");
                        Matcher matcher = compile.matcher(romajaQuestion);
                        // The romaja view gets the romaja question with every <...> tag removed,
                        // the same regex as for the hangeul text.
                        TextReplacer.replaceInto(matcher, "", "nativePattern.matcher(in…).replaceAll(replacement)", textView2);
                    }
                } else {
                    Question15AnswerBinding local4 = binding;
                    if (local4 != null) {
                        // In this branch the romaja view is hidden, and the hangeul view alone
                        // carries the text the preferences select.
                        local4.romajaText.setVisibility(View.GONE);
                        // Same target search, hasGrammar update and red-span logic as the branch
                        // above, so the two must be changed together.
                        int startTag2 = StringSearch.indexOf(textQuestion, "<p>", 0, false, 6);
                        int endTag2 = StringSearch.indexOf(textQuestion, "</p>", startTag2, false, 4);

                        String targetHangeul2 = "";
                        if (startTag2 >= 0 && startTag2 < endTag2) {
                            String rawHangeul2 = textQuestion.substring(startTag2, endTag2);
                            targetHangeul2 = StringEditor.stripMarkers(rawHangeul2, "this as java.lang.String…ing(startIndex, endIndex)", rawHangeul2, "[", "", false, 4, "]", "", false, 4, "<p>", "", false, 4, "</p>", "", false, 4);
                        }
                        if (!Objects.equals(targetHangeul2, "")) {
                            LessonJSONObject.Content local5 = content;
                            Collection grammar5 = local5 != null ? local5.getGrammar() : null;
                            if (grammar5 != null && !grammar5.isEmpty()) {
                                hasGrammar = true;
                            }
                        }
                        LessonJSONObject.Content local6 = content;
                        Collection grammar6 = local6 != null ? local6.getGrammar() : null;
                        CharSequence hangeulText2;
                        if (grammar6 != null && !grammar6.isEmpty()) {
                            LessonJSONObject.Content grammarContent2 = content;
                            List<LessonJSONObject.Grammar> grammarList2;
                            LessonJSONObject.Grammar firstGrammar2;
                            String grammarValue2;
                            String cleanKey2;
                            if (grammarContent2 != null && (grammarList2 = grammarContent2.getGrammar()) != null
                                    && (firstGrammar2 = grammarList2.get(0)) != null && (grammarValue2 = firstGrammar2.getValue()) != null) {
                                cleanKey2 = StringReplacer.replace(StringReplacer.replace(grammarValue2, "[", "", false, 4), "]", "", false, 4);
                            } else {
                                cleanKey2 = null;
                            }
                            if (Objects.equals(targetHangeul2, cleanKey2)) {
                                String htmlStripped2 = RegexReplacer.replaceAll("<.*?>", "compile(pattern)", textQuestion, "", "nativePattern.matcher(in…).replaceAll(replacement)");
                                int startTagIndex2 = startTag2;
                                // Same end adjustment as above: endTag2 - 3 accounts for the
                                // three-character "<p>" removed before the target.
                                int endTagIndex2 = endTag2 - 3;
                                SpannableString coloredText2 = new SpannableString(htmlStripped2);
                                hangeulText2 = coloredText2;
                                SpanApplier.applyColorSpan(-65536, coloredText2, startTagIndex2, endTagIndex2, 33);
                            } else {
                                hangeulText2 = RegexReplacer.replaceAll("<.*?>", "compile(pattern)", textQuestion, "", "nativePattern.matcher(in…).replaceAll(replacement)");
                            }
                        } else {
                            hangeulText2 = RegexReplacer.replaceAll("<.*?>", "compile(pattern)", textQuestion, "", "nativePattern.matcher(in…).replaceAll(replacement)");
                        }
                        TextView viewToUpdate = local4.hangeulText;
                        CharSequence rawTextInput = romajaQuestion;
                        // The hangeul view shows romaja unless hangeul is enabled. When both
                        // preferences are off, romaja appears in the hangeul view.
                        // hangeulText2 has its tags stripped already and keeps the red part.
                        if (showHangeul) {
                            viewToUpdate.setText(hangeulText2);
                        } else {
                            // Only the romaja string is used here, with its tags stripped; the red
                            // span computed in hangeulText2 is not shown.
                            CharSequence plainText = rawTextInput;
                            Pattern compile2 = Pattern.compile("<.*?>");
                            Matcher matcher2 = compile2.matcher(plainText);
                            TextReplacer.replaceInto(matcher2, "", "nativePattern.matcher(in…).replaceAll(replacement)", viewToUpdate);
                        }
                    }
                }
                // Checked again so that no choice views are built when the fragment is already
                // destroyed.
                if (isActive()) {
                    ArrayList characterPool = new ArrayList<>();
                    String textQuestion2 = localContent.getTextQuestion();
                    if (textQuestion2 != null) {
                        // Square-bracket groups are removed together with their contents, then the
                        // tags, then the spaces; this differs from the target cleanup above, which
                        // keeps bracket contents. For example, "[x]가 <p>나</p> 다" becomes "가 나 다",
                        // then "가나다", giving three choices.
                        String innerTags = RegexReplacer.replaceAll("<.*?>", "compile(pattern)", RegexReplacer.replaceAll("\\[.*?]", "compile(pattern)", textQuestion2, "", "nativePattern.matcher(in…).replaceAll(replacement)"), "", "nativePattern.matcher(in…).replaceAll(replacement)");
                        Pattern compile3 = Pattern.compile(" ");
                        Matcher matcher3 = compile3.matcher(innerTags);
                        CharSequence value = matcher3.replaceAll("");
                        String normalized = StringsKt.trim(value).toString();
                        if (normalized != null) {
                            // Each remaining character, in order, becomes its own one-character
                            // string in the pool. Duplicates are kept, so repeated letters give
                            // separate choices.
                            for (Character character : StringsKt.toList(normalized)) {
                                char letter = character.charValue();
                                characterPool.add(String.valueOf(letter));
                            }
                        }
                    }
                    int poolSize = characterPool.size();
                    ArrayList gridObjects = new ArrayList();
                    // Index i links the HangeulChooseObject id, the gridObjects position and the
                    // choiceViews position.
                    for (int i = 0; i < poolSize; i++) {
                        gridObjects.add(new HangeulChooseObject(Integer.valueOf(i), (String) characterPool.get(i), "", "", false));
                        ArrayList<AnswerItemView> out = choiceViews;
                        Context context = requireContext();
                        // Reads back the object just added at position i.
                        HangeulChooseObject chosen = (HangeulChooseObject) ListAccess.getItem(context, "requireContext()", gridObjects, i, "chooseList[i]");
                        // Each choice view gets a NoOpIntegerListener as its callback.
                        out.add(new AnswerItemView(context, chosen, itemId, false, new NoOpIntegerListener()));
                        choiceViews.get(i).setClickEnable(true);
                        Question15AnswerBinding binding2 = binding;
                        if (binding2 != null) {
                            ViewGroup choiceFlow = binding2.choiceFlow;
                            if (choiceFlow != null) {
                                // Choices are added to the flow in pool order, so the on-screen
                                // order follows the stripped question text.
                                choiceFlow.addView(choiceViews.get(i));
                            }
                        }
                    }
                }
                Question15AnswerBinding local8 = binding;
                if (local8 != null) {
                    DrawView drawView2 = local8.drawView;
                    if (drawView2 != null) {
                        // Attached last, after the choices are built. It is attached only on the
                        // single setup pass.
                        drawView2.setEnableScrollViewCallBack(scrollCallback);
                    }
                }
            }
        }
    }

    /**
     * False before the first onViewCreated setup and again after onDestroy.
     */
    public final boolean isActive() {
        return getHasInitializedRootView() && !destroyed;
    }

    /**
     * Stores the index and then sets the icon for it.
     */
    public final void updateSpeakerIcon(int index) {
        speakerIndex = index;
        // -1 shows the idle icon and returns without posting anything.
        if (index == -1) {
            Question15AnswerBinding localBinding = binding;
            if (localBinding != null) {
                ImageView speakerButton = localBinding.speakerButton;
                if (speakerButton != null) {
                    speakerButton.setImageResource(R.drawable.ic_speaker);
                }
            }
            return;
        }
        Question15AnswerBinding iconBinding = binding;
        if (iconBinding != null) {
            ImageView imageView = iconBinding.speakerButton;
            if (imageView != null) {
                // Any other index picks a frame: 4 % 3 = 1 gives ic_speaker_2, and 3 gives
                // ic_speaker_3. Java keeps the sign of the remainder, so negative values other
                // than -1, such as -2, fall to the default.
                switch (index % 3) {
                    case 0:
                        imageView.setImageResource(R.drawable.ic_speaker_3);
                        break;
                    case 1:
                        imageView.setImageResource(R.drawable.ic_speaker_2);
                        break;
                    default:
                        imageView.setImageResource(R.drawable.ic_speaker);
                        break;
                }
            }
        }
        // Every call that is not -1 posts IncrementRunnable 200 ms later on the main looper, even
        // when the binding or icon was missing.
        new Handler(Looper.getMainLooper()).postDelayed(new IncrementRunnable(this), 200);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional. Without them itemId and urlDomain keep their initial empty
        // values.
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getInt("POS_IN_LIST", -1);
            // The "" defaults apply when a key is missing, so itemId and urlDomain are never null
            // after this.
            itemId = arguments.getString("ID", "");
            urlDomain = arguments.getString("URL_DOMAIN", "");
        }
    }

    @Override
    public void onDestroy() {
        // The flag is set before the superclass call, so isActive reports false from the start of
        // teardown.
        destroyed = true;
        super.onDestroy();
    }
}
