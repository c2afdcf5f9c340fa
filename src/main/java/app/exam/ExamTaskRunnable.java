/*
 * Builds and shows deferred screen content from one Runnable, with the branch chosen by an int tag
 * that is fixed at construction. The flash-card path reads and writes many fields of the fragment
 * it is given, including loadState, dataReady, sectionsBuilt, contents, question, sections,
 * adapter and binding. It first shows loading and refreshes. It then turns each content string,
 * plus any non-blank audio text or translation, into a titled section. Next it makes one
 * ExplainFragment page per section and hands the pages to a TabPagerAdapter wired to the binding's
 * ViewPager and TabLayout. The result path only toggles visibility of the result views and replays
 * a list layout animation, and the third path forwards to matchViews under a crash shield.
 */
package app.exam;

import kotlin.jvm.internal.Intrinsics;

import ui.theory.TabPagerAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import callback.ExplainCallback;

import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.exam.ExamJSONObject;
import com.google.android.material.tabs.TabLayout;
import com.facebook.appevents.codeless.CodelessMatcher;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import databinding.FlashCardBinding;
import explain.ExplainFragment;
import databinding.ResultLayoutBinding;
import render.ExplainRenderer;
import result.ResultFragment;

import app.collections.IteratorSupplier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Runnable that dispatches on type. Type 0 builds the flash-card pages of a FlashCardFragment, 1
 * reveals a ResultFragment's list, and any other value calls matchViews on a CodelessMatcher target. target must be of
 * the class its type expects, or run throws ClassCastException.
 */
public final class ExamTaskRunnable implements Runnable {
    /**
     * Only 0 and 1 select their own branches; every other value, negatives included, goes to the
     * CodelessMatcher branch.
     */
    public final int type;
    /**
     * Held as Object and cast in run on each execution, so a target of the wrong class is only
     * detected when the task runs, not when it is built.
     */
    public final Object target;

    /**
     * Stores both values without checks; nothing here ties type to the class of obj, so callers
     * must pair them correctly.
     */
    public ExamTaskRunnable(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * The first two branches change views and call Fragment methods, which Android expects on the
     * main thread, so this task should be posted there.
     */
    @Override // java.lang.Runnable
    public final void run() {
        if (this.type == 0) {
            FlashCardFragment flashCardFragment = (FlashCardFragment) this.target;
            int id = FlashCardFragment.ID;
            // A null target passes the cast above, since casting null never fails, and is rejected
            // by this check instead.
            Intrinsics.checkNotNullParameter(flashCardFragment, "this$0");
            // The loading indicator is shown only when loadState is 0; any other load state leaves
            // the current indicator as it is.
            if (flashCardFragment.loadState == 0) {
                flashCardFragment.showLoading(true);
            }
            // Once dataReady is true, the whole build is skipped, so repeated runs after a
            // successful build only repeat the loading check above.
            if (!flashCardFragment.dataReady) {
                // pageCount is read right after this call. If it is still zero or negative, run
                // returns with dataReady false and without calling finishLoad, so a later run of
                // the same task tries again.
                flashCardFragment.refresh(false, 0);
                if (flashCardFragment.pageCount <= 0) {
                    return;
                }
                // Set before the sections are built, so a fragment that is not added still counts
                // as ready and finishLoad below receives 1 even though no pages were made.
                flashCardFragment.dataReady = true;
                // sectionsBuilt is raised before the work starts, which makes the build one-shot.
                // isAdded guards the getString, requireContext and getChildFragmentManager calls
                // below, which need an attached fragment.
                if (!flashCardFragment.sectionsBuilt && flashCardFragment.isAdded()) {
                    flashCardFragment.sectionsBuilt = true;
                    // A fresh list replaces any earlier one, so sections only ever holds the
                    // entries built in this pass.
                    flashCardFragment.sections = new ArrayList<>();
                    List<String> contents = flashCardFragment.contents;
                    // contents must be non-null here. checkNotNull throws when it is null, and
                    // that happens after dataReady and sectionsBuilt are already true.
                    Intrinsics.checkNotNull(contents);
                    int size = contents.size();
                    for (int i = 0; i < size; i++) {
                        List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                        Intrinsics.checkNotNull(sectionList);
                        String sectionTitle;
                        // With several contents, each section gets a numbered title. For example,
                        // three contents give the question_number format filled with 1, 2 and 3. A
                        // single content instead gets a title chosen by the question kind.
                        if (size > 1) {
                            String string = flashCardFragment.getString(R.string.question_number);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.question_number)");
                            // The format receives a one-element argument array holding i + 1, so
                            // numbering starts at 1 rather than at the zero-based loop index.
                            sectionTitle = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1));
                            Intrinsics.checkNotNullExpressionValue(sectionTitle, "format(format, *args)");
                        } else {
                            ExamJSONObject.Question question = flashCardFragment.question;
                            // A null question yields a null kind, which matches neither string
                            // below, so the title falls back to the explain resource.
                            String kind = question != null ? question.getKind() : null;
                            // Only the exact kinds "picture description" and "question - response"
                            // get the keyword title; the comparison is case-sensitive and any
                            // other kind gets explain.
                            sectionTitle = flashCardFragment.getString(Intrinsics.areEqual(kind, "picture description")
                                    || Intrinsics.areEqual(kind, "question - response") ? R.string.keyword : R.string.explain);
                            Intrinsics.checkNotNullExpressionValue(sectionTitle, "when (questionObject?.ki\u2026                        }");
                        }
                        List<String> contentList = flashCardFragment.contents;
                        Intrinsics.checkNotNull(contentList);
                        // Sections keep the same order as contents, so section i always holds
                        // contents.get(i) under the title chosen above.
                        sectionList.add(new FlashCardFragment.Section(sectionTitle, contentList.get(i)));
                    }
                    ExamJSONObject.Question question = flashCardFragment.question;
                    // Unlike the null-tolerant kind lookup above, this point requires a question;
                    // a null question makes checkNotNull throw.
                    Intrinsics.checkNotNull(question);
                    ExamJSONObject.General general = question.getGeneral();
                    // Without general data, no subtitle or translation sections are added, and
                    // only the content sections become pages.
                    if (general != null) {
                        String languageApp = flashCardFragment.getString(R.string.language_app);
                        // The app language comes from a string resource and is matched with exact,
                        // case-sensitive equality. A value such as "en" or "zh-cn" matches no
                        // named case and lands in default.
                        switch (languageApp) {
                            // Appends up to three sections in fixed order: the audio text as
                            // subtitle, the audio translation and the reading translation. Both
                            // translations use the same translation title, so two sections can
                            // share it.
                            case "es": {
                                String txtAudio = general.getTxtAudio();
                                if (txtAudio != null) {
                                    // The non-greedy pattern removes each tag separately. For
                                    // example, "<b>a</b> <i>b</i>" keeps "a b", where a greedy
                                    // pattern would strip everything from the first "<" to the
                                    // last ">".
                                    Pattern pattern = Pattern.compile("<.*?>");
                                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                                    // The stripped text is used only for the blank test; the
                                    // section added below keeps the original markup.
                                    String plainText = pattern.matcher(txtAudio).replaceAll("");
                                    Intrinsics.checkNotNullExpressionValue(plainText, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                    // Markup with no visible text is dropped. For example, "<p>
                                    // </p>" strips to " ", trims to an empty string and adds
                                    // nothing, while "<i>Hi</i>" strips to "Hi" and is added.
                                    if (kotlin.text.StringsKt.trim(plainText).toString().length() > 0) {
                                        List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                                        Intrinsics.checkNotNull(sectionList);
                                        String subtitle = flashCardFragment.getString(R.string.subtitle);
                                        Intrinsics.checkNotNullExpressionValue(subtitle, "getString(R.string.subtitle)");
                                        // The original txtAudio, tags included, is stored, because
                                        // the pages render it as HTML later.
                                        sectionList.add(new FlashCardFragment.Section(subtitle, txtAudio));
                                    }
                                }
                                // Missing translation objects and missing Spanish text are each
                                // skipped without error; only non-blank text after tag removal
                                // produces a section.
                                ExamJSONObject.Trans txtAudioTrans = general.getTxtAudioTrans();
                                if (txtAudioTrans != null) {
                                    String translated = txtAudioTrans.getEs();
                                    if (translated != null) {
                                        Pattern pattern = Pattern.compile("<.*?>");
                                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                                        String plainText = pattern.matcher(translated).replaceAll("");
                                        Intrinsics.checkNotNullExpressionValue(plainText, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                        if (kotlin.text.StringsKt.trim(plainText).toString().length() > 0) {
                                            List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                                            Intrinsics.checkNotNull(sectionList);
                                            String translation = flashCardFragment.getString(R.string.translation);
                                            Intrinsics.checkNotNullExpressionValue(translation, "getString(R.string.translation)");
                                            sectionList.add(new FlashCardFragment.Section(translation, translated));
                                        }
                                    }
                                }
                                // The reading translation passes the same null and blank checks as
                                // the audio translation and is appended after it, so it sits later
                                // in the list when both exist.
                                ExamJSONObject.Trans txtReadTrans = general.getTxtReadTrans();
                                if (txtReadTrans != null) {
                                    String translated = txtReadTrans.getEs();
                                    if (translated != null) {
                                        Pattern pattern = Pattern.compile("<.*?>");
                                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                                        String plainText = pattern.matcher(translated).replaceAll("");
                                        Intrinsics.checkNotNullExpressionValue(plainText, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                        if (kotlin.text.StringsKt.trim(plainText).toString().length() > 0) {
                                            List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                                            Intrinsics.checkNotNull(sectionList);
                                            String translation = flashCardFragment.getString(R.string.translation);
                                            Intrinsics.checkNotNullExpressionValue(translation, "getString(R.string.translation)");
                                            sectionList.add(new FlashCardFragment.Section(translation, translated));
                                        }
                                    }
                                }
                                break;
                            }
                            // Same three checks and order as the es case, but the two translations
                            // are read through getFr.
                            case "fr": {
                                String txtAudio = general.getTxtAudio();
                                if (txtAudio != null) {
                                    Pattern pattern = Pattern.compile("<.*?>");
                                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                                    String plainText = pattern.matcher(txtAudio).replaceAll("");
                                    Intrinsics.checkNotNullExpressionValue(plainText, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                    if (kotlin.text.StringsKt.trim(plainText).toString().length() > 0) {
                                        List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                                        Intrinsics.checkNotNull(sectionList);
                                        String subtitle = flashCardFragment.getString(R.string.subtitle);
                                        Intrinsics.checkNotNullExpressionValue(subtitle, "getString(R.string.subtitle)");
                                        sectionList.add(new FlashCardFragment.Section(subtitle, txtAudio));
                                    }
                                }
                                ExamJSONObject.Trans txtAudioTrans = general.getTxtAudioTrans();
                                if (txtAudioTrans != null) {
                                    String translated = txtAudioTrans.getFr();
                                    if (translated != null) {
                                        Pattern pattern = Pattern.compile("<.*?>");
                                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                                        String plainText = pattern.matcher(translated).replaceAll("");
                                        Intrinsics.checkNotNullExpressionValue(plainText, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                        if (kotlin.text.StringsKt.trim(plainText).toString().length() > 0) {
                                            List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                                            Intrinsics.checkNotNull(sectionList);
                                            String translation = flashCardFragment.getString(R.string.translation);
                                            Intrinsics.checkNotNullExpressionValue(translation, "getString(R.string.translation)");
                                            sectionList.add(new FlashCardFragment.Section(translation, translated));
                                        }
                                    }
                                }
                                ExamJSONObject.Trans txtReadTrans = general.getTxtReadTrans();
                                if (txtReadTrans != null) {
                                    String translated = txtReadTrans.getFr();
                                    if (translated != null) {
                                        Pattern pattern = Pattern.compile("<.*?>");
                                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                                        String plainText = pattern.matcher(translated).replaceAll("");
                                        Intrinsics.checkNotNullExpressionValue(plainText, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                        if (kotlin.text.StringsKt.trim(plainText).toString().length() > 0) {
                                            List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                                            Intrinsics.checkNotNull(sectionList);
                                            String translation = flashCardFragment.getString(R.string.translation);
                                            Intrinsics.checkNotNullExpressionValue(translation, "getString(R.string.translation)");
                                            sectionList.add(new FlashCardFragment.Section(translation, translated));
                                        }
                                    }
                                }
                                break;
                            }
                            // Same three checks and order as the es case, but the two translations
                            // are read through getKo.
                            case "ko": {
                                String txtAudio = general.getTxtAudio();
                                if (txtAudio != null) {
                                    Pattern pattern = Pattern.compile("<.*?>");
                                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                                    String plainText = pattern.matcher(txtAudio).replaceAll("");
                                    Intrinsics.checkNotNullExpressionValue(plainText, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                    if (kotlin.text.StringsKt.trim(plainText).toString().length() > 0) {
                                        List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                                        Intrinsics.checkNotNull(sectionList);
                                        String subtitle = flashCardFragment.getString(R.string.subtitle);
                                        Intrinsics.checkNotNullExpressionValue(subtitle, "getString(R.string.subtitle)");
                                        sectionList.add(new FlashCardFragment.Section(subtitle, txtAudio));
                                    }
                                }
                                ExamJSONObject.Trans txtAudioTrans = general.getTxtAudioTrans();
                                if (txtAudioTrans != null) {
                                    String translated = txtAudioTrans.getKo();
                                    if (translated != null) {
                                        Pattern pattern = Pattern.compile("<.*?>");
                                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                                        String plainText = pattern.matcher(translated).replaceAll("");
                                        Intrinsics.checkNotNullExpressionValue(plainText, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                        if (kotlin.text.StringsKt.trim(plainText).toString().length() > 0) {
                                            List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                                            Intrinsics.checkNotNull(sectionList);
                                            String translation = flashCardFragment.getString(R.string.translation);
                                            Intrinsics.checkNotNullExpressionValue(translation, "getString(R.string.translation)");
                                            sectionList.add(new FlashCardFragment.Section(translation, translated));
                                        }
                                    }
                                }
                                ExamJSONObject.Trans txtReadTrans = general.getTxtReadTrans();
                                if (txtReadTrans != null) {
                                    String translated = txtReadTrans.getKo();
                                    if (translated != null) {
                                        Pattern pattern = Pattern.compile("<.*?>");
                                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                                        String plainText = pattern.matcher(translated).replaceAll("");
                                        Intrinsics.checkNotNullExpressionValue(plainText, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                        if (kotlin.text.StringsKt.trim(plainText).toString().length() > 0) {
                                            List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                                            Intrinsics.checkNotNull(sectionList);
                                            String translation = flashCardFragment.getString(R.string.translation);
                                            Intrinsics.checkNotNullExpressionValue(translation, "getString(R.string.translation)");
                                            sectionList.add(new FlashCardFragment.Section(translation, translated));
                                        }
                                    }
                                }
                                break;
                            }
                            // Same three checks and order as the es case, but the two translations
                            // are read through getVi.
                            case "vi": {
                                String txtAudio = general.getTxtAudio();
                                if (txtAudio != null) {
                                    Pattern pattern = Pattern.compile("<.*?>");
                                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                                    String plainText = pattern.matcher(txtAudio).replaceAll("");
                                    Intrinsics.checkNotNullExpressionValue(plainText, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                    if (kotlin.text.StringsKt.trim(plainText).toString().length() > 0) {
                                        List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                                        Intrinsics.checkNotNull(sectionList);
                                        String subtitle = flashCardFragment.getString(R.string.subtitle);
                                        Intrinsics.checkNotNullExpressionValue(subtitle, "getString(R.string.subtitle)");
                                        sectionList.add(new FlashCardFragment.Section(subtitle, txtAudio));
                                    }
                                }
                                ExamJSONObject.Trans txtAudioTrans = general.getTxtAudioTrans();
                                if (txtAudioTrans != null) {
                                    String translated = txtAudioTrans.getVi();
                                    if (translated != null) {
                                        Pattern pattern = Pattern.compile("<.*?>");
                                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                                        String plainText = pattern.matcher(translated).replaceAll("");
                                        Intrinsics.checkNotNullExpressionValue(plainText, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                        if (kotlin.text.StringsKt.trim(plainText).toString().length() > 0) {
                                            List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                                            Intrinsics.checkNotNull(sectionList);
                                            String translation = flashCardFragment.getString(R.string.translation);
                                            Intrinsics.checkNotNullExpressionValue(translation, "getString(R.string.translation)");
                                            sectionList.add(new FlashCardFragment.Section(translation, translated));
                                        }
                                    }
                                }
                                ExamJSONObject.Trans txtReadTrans = general.getTxtReadTrans();
                                if (txtReadTrans != null) {
                                    String translated = txtReadTrans.getVi();
                                    if (translated != null) {
                                        Pattern pattern = Pattern.compile("<.*?>");
                                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                                        String plainText = pattern.matcher(translated).replaceAll("");
                                        Intrinsics.checkNotNullExpressionValue(plainText, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                        if (kotlin.text.StringsKt.trim(plainText).toString().length() > 0) {
                                            List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                                            Intrinsics.checkNotNull(sectionList);
                                            String translation = flashCardFragment.getString(R.string.translation);
                                            Intrinsics.checkNotNullExpressionValue(translation, "getString(R.string.translation)");
                                            sectionList.add(new FlashCardFragment.Section(translation, translated));
                                        }
                                    }
                                }
                                break;
                            }
                            // Same three checks and order as the es case, but the two translations
                            // are read through getZhCN.
                            case "zh-CN": {
                                String txtAudio = general.getTxtAudio();
                                if (txtAudio != null) {
                                    Pattern pattern = Pattern.compile("<.*?>");
                                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                                    String plainText = pattern.matcher(txtAudio).replaceAll("");
                                    Intrinsics.checkNotNullExpressionValue(plainText, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                    if (kotlin.text.StringsKt.trim(plainText).toString().length() > 0) {
                                        List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                                        Intrinsics.checkNotNull(sectionList);
                                        String subtitle = flashCardFragment.getString(R.string.subtitle);
                                        Intrinsics.checkNotNullExpressionValue(subtitle, "getString(R.string.subtitle)");
                                        sectionList.add(new FlashCardFragment.Section(subtitle, txtAudio));
                                    }
                                }
                                ExamJSONObject.Trans txtAudioTrans = general.getTxtAudioTrans();
                                if (txtAudioTrans != null) {
                                    String translated = txtAudioTrans.getZhCN();
                                    if (translated != null) {
                                        Pattern pattern = Pattern.compile("<.*?>");
                                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                                        String plainText = pattern.matcher(translated).replaceAll("");
                                        Intrinsics.checkNotNullExpressionValue(plainText, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                        if (kotlin.text.StringsKt.trim(plainText).toString().length() > 0) {
                                            List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                                            Intrinsics.checkNotNull(sectionList);
                                            String translation = flashCardFragment.getString(R.string.translation);
                                            Intrinsics.checkNotNullExpressionValue(translation, "getString(R.string.translation)");
                                            sectionList.add(new FlashCardFragment.Section(translation, translated));
                                        }
                                    }
                                }
                                ExamJSONObject.Trans txtReadTrans = general.getTxtReadTrans();
                                if (txtReadTrans != null) {
                                    String translated = txtReadTrans.getZhCN();
                                    if (translated != null) {
                                        Pattern pattern = Pattern.compile("<.*?>");
                                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                                        String plainText = pattern.matcher(translated).replaceAll("");
                                        Intrinsics.checkNotNullExpressionValue(plainText, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                        if (kotlin.text.StringsKt.trim(plainText).toString().length() > 0) {
                                            List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                                            Intrinsics.checkNotNull(sectionList);
                                            String translation = flashCardFragment.getString(R.string.translation);
                                            Intrinsics.checkNotNullExpressionValue(translation, "getString(R.string.translation)");
                                            sectionList.add(new FlashCardFragment.Section(translation, translated));
                                        }
                                    }
                                }
                                break;
                            }
                            // Same three checks and order as the es case, but the two translations
                            // are read through getZhTW.
                            case "zh-TW": {
                                String txtAudio = general.getTxtAudio();
                                if (txtAudio != null) {
                                    Pattern pattern = Pattern.compile("<.*?>");
                                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                                    String plainText = pattern.matcher(txtAudio).replaceAll("");
                                    Intrinsics.checkNotNullExpressionValue(plainText, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                    if (kotlin.text.StringsKt.trim(plainText).toString().length() > 0) {
                                        List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                                        Intrinsics.checkNotNull(sectionList);
                                        String subtitle = flashCardFragment.getString(R.string.subtitle);
                                        Intrinsics.checkNotNullExpressionValue(subtitle, "getString(R.string.subtitle)");
                                        sectionList.add(new FlashCardFragment.Section(subtitle, txtAudio));
                                    }
                                }
                                ExamJSONObject.Trans txtAudioTrans = general.getTxtAudioTrans();
                                if (txtAudioTrans != null) {
                                    String translated = txtAudioTrans.getZhTW();
                                    if (translated != null) {
                                        Pattern pattern = Pattern.compile("<.*?>");
                                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                                        String plainText = pattern.matcher(translated).replaceAll("");
                                        Intrinsics.checkNotNullExpressionValue(plainText, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                        if (kotlin.text.StringsKt.trim(plainText).toString().length() > 0) {
                                            List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                                            Intrinsics.checkNotNull(sectionList);
                                            String translation = flashCardFragment.getString(R.string.translation);
                                            Intrinsics.checkNotNullExpressionValue(translation, "getString(R.string.translation)");
                                            sectionList.add(new FlashCardFragment.Section(translation, translated));
                                        }
                                    }
                                }
                                ExamJSONObject.Trans txtReadTrans = general.getTxtReadTrans();
                                if (txtReadTrans != null) {
                                    String translated = txtReadTrans.getZhTW();
                                    if (translated != null) {
                                        Pattern pattern = Pattern.compile("<.*?>");
                                        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                                        String plainText = pattern.matcher(translated).replaceAll("");
                                        Intrinsics.checkNotNullExpressionValue(plainText, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                        if (kotlin.text.StringsKt.trim(plainText).toString().length() > 0) {
                                            List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                                            Intrinsics.checkNotNull(sectionList);
                                            String translation = flashCardFragment.getString(R.string.translation);
                                            Intrinsics.checkNotNullExpressionValue(translation, "getString(R.string.translation)");
                                            sectionList.add(new FlashCardFragment.Section(translation, translated));
                                        }
                                    }
                                }
                                break;
                            }
                            default: {
                                // Other app languages only get the subtitle section
                                String txtAudio = general.getTxtAudio();
                                if (txtAudio != null) {
                                    Pattern pattern = Pattern.compile("<.*?>");
                                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                                    String plainText = pattern.matcher(txtAudio).replaceAll("");
                                    Intrinsics.checkNotNullExpressionValue(plainText, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                    if (kotlin.text.StringsKt.trim(plainText).toString().length() > 0) {
                                        List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                                        Intrinsics.checkNotNull(sectionList);
                                        String subtitle = flashCardFragment.getString(R.string.subtitle);
                                        Intrinsics.checkNotNullExpressionValue(subtitle, "getString(R.string.subtitle)");
                                        sectionList.add(new FlashCardFragment.Section(subtitle, txtAudio));
                                    }
                                }
                                break;
                            }
                        }
                    }
                    // fragments and titles are parallel lists, and each page adds one entry to
                    // both at the same time. The adapter pairs them by position, so index k of
                    // titles labels page k.
                    ArrayList fragments = new ArrayList<>();
                    ArrayList<String> titles = new ArrayList<>();
                    ArrayList allFragments = new ArrayList<>();
                    // Records the section indexes already claimed by the prioritized tabs, so the
                    // second pass below skips them and no section becomes two pages.
                    ArrayList<Integer> usedIndexes = new ArrayList<>();
                    // A mode of 0 skips the prioritized tabs, and every section then becomes a
                    // page in list order. Any non-zero mode first pulls out the sections matching
                    // two titles.
                    int languageMode = flashCardFragment.getGlobalHelper().getLanguageMode(flashCardFragment.languageKey);
                    if (languageMode != 0) {
                        // The loop visits tab 0 and tab 1 only, so each non-zero mode looks up
                        // exactly two titles.
                        for (int tab = 0; tab < 2; tab++) {
                            String tabTitle;
                            // Mode 1 puts subtitle before translation, and any other non-zero mode
                            // puts translation before subtitle.
                            if (languageMode != 1) {
                                if (tab == 0) {
                                    tabTitle = flashCardFragment.getString(R.string.translation);
                                    Intrinsics.checkNotNullExpressionValue(tabTitle, "getString(R.string.translation)");
                                } else if (tab == 1) {
                                    tabTitle = flashCardFragment.getString(R.string.subtitle);
                                    Intrinsics.checkNotNullExpressionValue(tabTitle, "getString(R.string.subtitle)");
                                } else if (tab == 2) {
                                    tabTitle = flashCardFragment.getString(R.string.keyword);
                                    Intrinsics.checkNotNullExpressionValue(tabTitle, "getString(R.string.keyword)");
                                } else {
                                    tabTitle = "";
                                }
                            } else if (tab == 0) {
                                tabTitle = flashCardFragment.getString(R.string.subtitle);
                                Intrinsics.checkNotNullExpressionValue(tabTitle, "getString(R.string.subtitle)");
                            } else if (tab == 1) {
                                tabTitle = flashCardFragment.getString(R.string.translation);
                                Intrinsics.checkNotNullExpressionValue(tabTitle, "getString(R.string.translation)");
                            } else if (tab == 2) {
                                tabTitle = flashCardFragment.getString(R.string.keyword);
                                Intrinsics.checkNotNullExpressionValue(tabTitle, "getString(R.string.keyword)");
                            } else {
                                tabTitle = "";
                            }
                            // Index of the first section whose title matches the tab, or -1
                            List sectionSource = flashCardFragment.sections;
                            // Pairs each section with its position, so the search below can report
                            // an index as well as the matched value.
                            kotlin.collections.IndexingIterable indexedSections;
                            if (sectionSource != null) {
                                IteratorSupplier sectionProvider = new IteratorSupplier(sectionSource);
                                indexedSections = new kotlin.collections.IndexingIterable<>(sectionProvider);
                            } else {
                                indexedSections = null;
                            }
                            // sections was assigned a new list earlier in this build, so the null
                            // branch above is not taken on this path.
                            Intrinsics.checkNotNull(indexedSections);
                            Iterator iterator = indexedSections.iterator();
                            kotlin.collections.IndexedValue indexedSection;
                            int index;
                            // Stops at the first section whose title equals tabTitle, leaving
                            // later sections with the same title for the second pass. For example,
                            // with sections explain, subtitle, translation, translation and mode
                            // 1, tab 0 claims index 1, tab 1 claims index 2, and index 3 stays
                            // unused.
                            do {
                                if (!iterator.hasNext()) {
                                    index = -1;
                                    break;
                                }
                                indexedSection = (kotlin.collections.IndexedValue) iterator.next();
                                index = indexedSection.getIndex();
                            } while (!Intrinsics.areEqual(((FlashCardFragment.Section) indexedSection.getValue()).title, tabTitle));
                            // The length check stops an empty title from claiming a section whose
                            // title happens to be empty.
                            if (index >= 0 && tabTitle.length() > 0) {
                                // The index is claimed before the content test, so a section whose
                                // text is "null" produces no page here and is also skipped by the
                                // second pass.
                                usedIndexes.add(Integer.valueOf(index));
                                List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                                Intrinsics.checkNotNull(sectionList);
                                String explainContent = sectionList.get(index).text;
                                // Text equal to the four-letter string "null" is treated as having
                                // no content and gets no page.
                                if (!Intrinsics.areEqual(explainContent, "null")) {
                                    boolean rendered = false;
                                    if (flashCardFragment.renderer != null) {
                                        List<FlashCardFragment.Section> titleList = flashCardFragment.sections;
                                        Intrinsics.checkNotNull(titleList);
                                        // In this pass, sections titled translation are never sent
                                        // through the renderer; only the subtitle section is
                                        // rendered, and the translation keeps its raw HTML.
                                        if (!Intrinsics.areEqual(titleList.get(index).title, flashCardFragment.getString(R.string.translation))) {
                                            try {
                                                ExplainRenderer explainRenderer = flashCardFragment.renderer;
                                                Intrinsics.checkNotNull(explainRenderer);
                                                Context requireContext = flashCardFragment.requireContext();
                                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                                // On success, the rendered HTML is wrapped in a div
                                                // with the explain_question2 class. The rendered
                                                // flag then prevents the raw wrapping below.
                                                explainContent = "<div class=\"explain_question2\">" + explainRenderer.render(requireContext, explainContent, true, false) + "</div>";
                                                // requireContext throws IllegalStateException when
                                                // the fragment is not attached, so that case lands
                                                // in the catch and the content is wrapped
                                                // unrendered.
                                                rendered = true;
                                            } catch (IllegalStateException e) {
                                                // Falls back to the plain content below
                                            }
                                        }
                                    }
                                    // Covers three cases: no renderer, a translation section, or a
                                    // failed render. All three still get the explain_question2
                                    // wrapper, so prioritized pages share one outer markup.
                                    if (!rendered) {
                                        explainContent = "<div class=\"explain_question2\">" + explainContent + "</div>";
                                    }
                                    String fontSize = flashCardFragment.fontSize;
                                    ExplainCallback explainCallback = flashCardFragment.listener;
                                    // Both values must be non-null; a null fontSize on the
                                    // fragment makes this check throw before any page is added.
                                    Intrinsics.checkNotNullParameter(explainContent, "explain_content");
                                    Intrinsics.checkNotNullParameter(fontSize, "font_size");
                                    // The content and font size travel in the argument bundle
                                    // under EXPLAIN_CONTENT and FONT_SIZE, while the callback is
                                    // set directly as a field on the new instance.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("EXPLAIN_CONTENT", explainContent);
                                    bundle.putString("FONT_SIZE", fontSize);
                                    ExplainFragment explainFragment = new ExplainFragment();
                                    explainFragment.setArguments(bundle);
                                    explainFragment.listener = explainCallback;
                                    allFragments.add(explainFragment);
                                    fragments.add(explainFragment);
                                    List<FlashCardFragment.Section> titleList = flashCardFragment.sections;
                                    Intrinsics.checkNotNull(titleList);
                                    // The title is appended right after its fragment, which keeps
                                    // titles aligned with fragments for the adapter.
                                    titles.add(titleList.get(index).title);
                                }
                            }
                        }
                    }
                    // Every section not claimed above becomes a page in list order. This is the
                    // only pass when the language mode is 0.
                    List<FlashCardFragment.Section> remainingSections = flashCardFragment.sections;
                    if (remainingSections != null) {
                        int sectionCount = remainingSections.size();
                        for (int i = 0; i < sectionCount; i++) {
                            if (!usedIndexes.contains(Integer.valueOf(i))) {
                                List<FlashCardFragment.Section> sectionList = flashCardFragment.sections;
                                Intrinsics.checkNotNull(sectionList);
                                String explainContent = sectionList.get(i).text;
                                // Here the renderer is applied to every section, translation
                                // titles included, unlike the prioritized pass.
                                if (!Intrinsics.areEqual(explainContent, "null")) {
                                    ExplainRenderer explainRenderer = flashCardFragment.renderer;
                                    if (explainRenderer != null) {
                                        try {
                                            Context requireContext = flashCardFragment.requireContext();
                                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                            // Only a successful render adds the explain_question2
                                            // wrapper. Without a renderer, or after a failed
                                            // render, the page receives the raw text with no
                                            // wrapper div.
                                            explainContent = "<div class=\"explain_question2\">" + explainRenderer.render(requireContext, explainContent, true, false) + "</div>";
                                        } catch (IllegalStateException e) {
                                            // Keeps the unrendered content
                                        }
                                    }
                                    String fontSize = flashCardFragment.fontSize;
                                    ExplainCallback explainCallback = flashCardFragment.listener;
                                    Intrinsics.checkNotNullParameter(explainContent, "explain_content");
                                    Intrinsics.checkNotNullParameter(fontSize, "font_size");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("EXPLAIN_CONTENT", explainContent);
                                    bundle.putString("FONT_SIZE", fontSize);
                                    ExplainFragment explainFragment = new ExplainFragment();
                                    explainFragment.setArguments(bundle);
                                    explainFragment.listener = explainCallback;
                                    allFragments.add(explainFragment);
                                    fragments.add(explainFragment);
                                    List<FlashCardFragment.Section> titleList = flashCardFragment.sections;
                                    Intrinsics.checkNotNull(titleList);
                                    // Uses index i, so the title comes from the same section as
                                    // the content above.
                                    titles.add(titleList.get(i).title);
                                }
                            }
                        }
                    }
                    // The child fragment manager keeps the page fragments scoped to this fragment,
                    // which is why the build needs isAdded.
                    FragmentManager childFragmentManager = flashCardFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    // The adapter is stored on the fragment and also attached to the pager below.
                    // Pages appear in the order of the fragments list: prioritized tabs first,
                    // then the remaining sections.
                    TabPagerAdapter flashCardPagerAdapter = new TabPagerAdapter(childFragmentManager, fragments, titles);
                    flashCardFragment.adapter = flashCardPagerAdapter;
                    FlashCardBinding flashCardBinding = flashCardFragment.binding;
                    Intrinsics.checkNotNull(flashCardBinding);
                    flashCardBinding.content.viewPager.setAdapter(flashCardPagerAdapter);
                    FlashCardBinding flashCardBinding2 = flashCardFragment.binding;
                    Intrinsics.checkNotNull(flashCardBinding2);
                    // Setting the limit to the page count keeps every page alive once created. For
                    // example, four pages give a limit of 4.
                    flashCardBinding2.content.viewPager.setOffscreenPageLimit(fragments.size());
                    FlashCardBinding flashCardBinding3 = flashCardFragment.binding;
                    Intrinsics.checkNotNull(flashCardBinding3);
                    ViewPager viewPager = flashCardBinding3.content.viewPager;
                    FlashCardBinding flashCardBinding4 = flashCardFragment.binding;
                    Intrinsics.checkNotNull(flashCardBinding4);
                    // This listener moves the tab selection when the user swipes the pager.
                    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(flashCardBinding4.content.tabLayout));
                    FlashCardBinding flashCardBinding5 = flashCardFragment.binding;
                    Intrinsics.checkNotNull(flashCardBinding5);
                    TabLayout tabLayout = flashCardBinding5.content.tabLayout;
                    FlashCardBinding flashCardBinding6 = flashCardFragment.binding;
                    Intrinsics.checkNotNull(flashCardBinding6);
                    // setupWithViewPager fills the tabs from the adapter's page titles, so the tab
                    // labels come from the titles list.
                    tabLayout.setupWithViewPager(flashCardBinding6.content.viewPager);
                    FlashCardBinding flashCardBinding7 = flashCardFragment.binding;
                    Intrinsics.checkNotNull(flashCardBinding7);
                    // Exactly three pages use fixed tabs that share the width. Any other count,
                    // such as two or five, uses scrollable tabs.
                    flashCardBinding7.content.tabLayout.setTabMode(fragments.size() == 3 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
                }
                // dataReady was set true before the build, so this passes 1 on the path that
                // reaches it. The empty-page-count return above exits before this call.
                flashCardFragment.finishLoad(flashCardFragment.dataReady ? 1 : 0);
            }
        } else if (this.type == 1) {
            ResultFragment resultFragment = (ResultFragment) this.target;
            int id = ResultFragment.ID;
            // As in the flash-card branch, a null target passes the cast and is rejected by this
            // check.
            Intrinsics.checkNotNullParameter(resultFragment, "this$0");
            // An attached activity supplies the Context that loadLayoutAnimation needs. Without
            // one, only the list visibility is restored, in the detached branch below.
            if (resultFragment.getActivity() != null) {
                ResultLayoutBinding resultLayoutBinding = resultFragment.binding;
                // Each step re-reads binding and tolerates null, so a binding cleared between
                // steps skips the remaining view work instead of throwing.
                FrameLayout frame = resultLayoutBinding != null ? resultLayoutBinding.frame : null;
                if (frame != null) {
                    // The frame is shown only when a result exists and is hidden as GONE
                    // otherwise, so it takes no layout space when empty.
                    frame.setVisibility(resultFragment.result == null ? View.GONE : View.VISIBLE);
                }
                ResultLayoutBinding resultLayoutBinding2 = resultFragment.binding;
                ViewGroup listView = resultLayoutBinding2 != null ? resultLayoutBinding2.listView : null;
                if (listView != null) {
                    listView.setVisibility(View.VISIBLE);
                }
                ResultLayoutBinding resultLayoutBinding3 = resultFragment.binding;
                ViewGroup animatedList = resultLayoutBinding3 != null ? resultLayoutBinding3.listView : null;
                if (animatedList != null) {
                    // Loading and then scheduling the layout animation makes the list items play
                    // it on the next layout pass after becoming visible.
                    animatedList.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(resultFragment.getActivity(), R.anim.layout_animation_down));
                }
                ResultLayoutBinding resultLayoutBinding4 = resultFragment.binding;
                if (resultLayoutBinding4 != null) {
                    ViewGroup scheduledList = resultLayoutBinding4.listView;
                    if (scheduledList != null) {
                        scheduledList.scheduleLayoutAnimation();
                    }
                }
                // Returns so the detached fallback below does not run again for an attached
                // fragment.
                return;
            }
            ResultLayoutBinding resultLayoutBinding5 = resultFragment.binding;
            // Without an activity, the list is only made visible, with no animation.
            ViewGroup listView = resultLayoutBinding5 == null ? null : resultLayoutBinding5.listView;
            if (listView != null) {
                listView.setVisibility(View.VISIBLE);
            }
        } else {
            CodelessMatcher component = (CodelessMatcher) this.target;
            CodelessMatcher.Companion companion = CodelessMatcher.Companion;
            // matchViews runs only when isObjectCrashing reports false for CodelessMatcher. Any
            // Throwable from it is handed to handleThrowable instead of escaping run.
            if (!CrashShieldHandler.isObjectCrashing(CodelessMatcher.class)) {
                try {
                    // This check sits inside the try, so a null target's failure is caught and
                    // passed to handleThrowable instead of escaping run.
                    Intrinsics.checkNotNullParameter(component, "this$0");
                    component.matchViews();
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, CodelessMatcher.class);
                }
            }
        }
    }
}
