/*
 * Supplies a caller-built list of Fragment pages to a ViewPager through FragmentPagerAdapter, and
 * pushes a changed font size setting out to those pages. getCount and getItem read the list by
 * position, and applyFontSizes walks the same list in order. For each page, applyFontSizes picks
 * one branch by the page's concrete type. All but two branches skip pages whose isActive() is
 * false. Branches then set text sizes on bound TextViews and make lists or item views redraw, and
 * several add a global layout listener so more work runs once the resized views have been laid
 * out.
 */
package app.fontscale;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import items.ChooseItemView;
import items.TextSizeListener;

import app.databinding.ExplainTextView;

import bindings.ArticleBinding;
import bindings.BannerBinding;
import bindings.BodyBinding;
import bindings.CaptionBinding;
import bindings.CardBinding;
import bindings.GridBinding;
import bindings.ListBinding;
import bindings.MenuBinding;
import bindings.NoteBinding;
import bindings.PanelBinding;
import bindings.SubtitleBinding;
import bindings.TitleBinding;

import answers.AnswerItemView;
import answers.UpdateTask;

import app.practice.answers.TextSizeUtil;

import java.util.Iterator;
import java.util.List;

import app.lesson.ui.BookmarkFragment;
import app.lesson.ui.ChapterFragment;
import app.lesson.ui.ContentFragment;
import app.lesson.ui.DayFragment;
import app.lesson.ui.DetailFragment;
import app.lesson.ui.DetailListener;
import app.lesson.ui.ExportFragment;
import app.lesson.ui.HistoryFragment;
import app.lesson.ui.LessonFragment;
import app.lesson.ui.LibraryFragment;
import app.lesson.ui.LineHeightLayoutListener;
import app.lesson.ui.NightFragment;
import app.lesson.ui.OverviewFragment;
import app.lesson.ui.OverviewListener;
import app.lesson.ui.ProfileFragment;
import app.lesson.ui.Question15AnswerFragment;
import app.lesson.ui.ReaderFragment;
import app.lesson.ui.ReadingFragment;
import app.lesson.ui.ReadingListener;
import app.lesson.ui.SearchFragment;
import app.lesson.ui.SepiaListener;
import app.lesson.ui.SettingsFragment;
import app.lesson.ui.ShelfFragment;
import app.lesson.ui.ShelfItemFragment;
import app.lesson.ui.ShelfLineHeightListener;
import app.lesson.ui.StatusFragment;
import app.lesson.ui.ToolbarFragment;

/**
 * Each pager position maps to the list entry at that index, so the Fragment instance the caller
 * supplied is the one the pager attaches.
 */
public final class FontSizePagerAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied here. getCount() and getItem() read it directly, so a later change to this
     * list changes the page count and the pages served.
     */
    public final List<Fragment> fragments;

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the current page reach RESUMED, while other
     * loaded pages stay at STARTED. The list is stored as given with no null or empty check, so a
     * null list fails only at the first getCount, getItem or applyFontSizes call.
     */
    public FontSizePagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    // Re-applies the current font size setting to the views of every page.
    public final void applyFontSizes() {
        // A plain iterator with an explicit hasNext test drives the loop. Every continue moves on
        // to the next fragment, and the method returns once the list is exhausted, so an empty
        // list returns at once.
        Iterator it = this.fragments.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            // Each fragment goes through at most one branch, the first whose instanceof test
            // matches, so the order of tests matters if any of these classes extend one another. A
            // fragment of none of these types is left untouched.
            Fragment fragment = (Fragment) it.next();
            if (fragment instanceof SettingsFragment) {
                SettingsFragment settingsFragment = (SettingsFragment) fragment;
                // An inactive page is skipped here; the same skip appears in every branch except
                // ShelfItemFragment and StatusFragment.
                if (!settingsFragment.isActive()) {
                    continue;
                } else {
                    ListBinding listBinding = settingsFragment.binding;
                    if (listBinding != null) {
                        // The title size is the font size change times 2 plus a base of 16, and
                        // setTextSize(float) reads it as sp. A change of 0 gives 16 and a change
                        // of 2 gives 20. The four lists are refreshed afterwards so their rows
                        // redraw with the new setting.
                        listBinding.titleView.setTextSize(settingsFragment.getPreferenceHelper().getFontSizeChange() * 2 + 16);
                        listBinding.leftList.refresh();
                        listBinding.rightList.refresh();
                        listBinding.topList.refresh();
                        listBinding.bottomList.refresh();
                    }
                }
            } else if (fragment instanceof ShelfItemFragment) {
                // No isActive() check in this branch, so even an inactive shelf item page has its
                // adapter notified; only a null adapter is skipped.
                RecyclerView.Adapter adapter = ((ShelfItemFragment) fragment).adapter;
                if (adapter != null) {
                    // notify the adapter's observers that its data changed
                    adapter.notifyDataSetChanged();
                }
            } else if (fragment instanceof ContentFragment) {
                ContentFragment contentFragment = (ContentFragment) fragment;
                if (!contentFragment.isActive()) {
                    continue;
                } else {
                    // A null binding skips only the subtitle sizing. The adapter below is still
                    // notified, so list rows rebind even when the page has no bound views.
                    SubtitleBinding subtitleBinding = contentFragment.binding;
                    TextView textView2 = subtitleBinding != null ? subtitleBinding.subtitleView : null;
                    if (textView2 != null) {
                        textView2.setTextSize(contentFragment.getPreferenceHelper().getFontSizeChange() * 2 + 16);
                    }
                    RecyclerView.Adapter adapter = contentFragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if (fragment instanceof ReadingFragment) {
                ReadingFragment readingFragment = (ReadingFragment) fragment;
                if (!readingFragment.isActive()) {
                    continue;
                } else {
                    CaptionBinding captionBinding = readingFragment.binding;
                    TextView textView4 = captionBinding != null ? captionBinding.captionView : null;
                    if (textView4 != null) {
                        // Same formula with a base of 15: a change of 1 gives 1 * 2 + 15 = 17 for
                        // the caption.
                        textView4.setTextSize(readingFragment.getPreferenceHelper().getFontSizeChange() * 2 + 15);
                    }
                    RecyclerView.Adapter adapter = readingFragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if (fragment instanceof ChapterFragment) {
                ChapterFragment chapterFragment = (ChapterFragment) fragment;
                if (!chapterFragment.isActive()) {
                    continue;
                } else {
                    GridBinding gridBinding = chapterFragment.binding;
                    if (gridBinding != null) {
                        // Sizes here come from TextSizeUtil.textSize with the fragment, 2 and a
                        // base per view of 15, 16 or 13, rather than the inline formula used by
                        // other branches. The adapter is notified afterwards whether or not the
                        // binding exists.
                        gridBinding.titleView.setTextSize(TextSizeUtil.textSize(chapterFragment, 2, 15));
                        gridBinding.subtitleView.setTextSize(TextSizeUtil.textSize(chapterFragment, 2, 16));
                        gridBinding.noteView.setTextSize(TextSizeUtil.textSize(chapterFragment, 2, 13));
                        gridBinding.bodyView.setTextSize(TextSizeUtil.textSize(chapterFragment, 2, 15));
                        gridBinding.footerView.setTextSize(TextSizeUtil.textSize(chapterFragment, 2, 16));
                    }
                    RecyclerView.Adapter adapter = chapterFragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if (fragment instanceof SearchFragment) {
                SearchFragment searchFragment = (SearchFragment) fragment;
                if (!searchFragment.isActive()) {
                    continue;
                } else {
                    BodyBinding bodyBinding = searchFragment.binding;
                    if (bodyBinding != null) {
                        // Same five-view pattern as the ChapterFragment branch, but the bases sit
                        // on different fields: title and caption 15, subtitle and body 16, footer
                        // 13.
                        bodyBinding.titleView.setTextSize(TextSizeUtil.textSize(searchFragment, 2, 15));
                        bodyBinding.subtitleView.setTextSize(TextSizeUtil.textSize(searchFragment, 2, 16));
                        bodyBinding.captionView.setTextSize(TextSizeUtil.textSize(searchFragment, 2, 15));
                        bodyBinding.bodyView.setTextSize(TextSizeUtil.textSize(searchFragment, 2, 16));
                        bodyBinding.footerView.setTextSize(TextSizeUtil.textSize(searchFragment, 2, 13));
                    }
                    RecyclerView.Adapter adapter = searchFragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if (fragment instanceof HistoryFragment) {
                HistoryFragment historyFragment = (HistoryFragment) fragment;
                if (!historyFragment.isActive()) {
                    continue;
                } else {
                    // Only the list adapter is notified; this branch resizes no bound text views
                    // for this page type.
                    RecyclerView.Adapter adapter = historyFragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if (fragment instanceof ReaderFragment) {
                ReaderFragment readerFragment = (ReaderFragment) fragment;
                if (!readerFragment.isActive()) {
                    continue;
                } else {
                    NoteBinding noteBinding = readerFragment.binding;
                    if (noteBinding != null) {
                        // Title and subtitle bases are 17 and 14, so the gap between them stays 3
                        // at any change. With a change of 1 they become 19 and 16.
                        noteBinding.titleView.setTextSize(readerFragment.getPreferenceHelper().getFontSizeChange() * 2 + 17);
                        noteBinding.subtitleView.setTextSize(readerFragment.getPreferenceHelper().getFontSizeChange() * 2 + 14);
                    }
                    RecyclerView.Adapter adapter = readerFragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if (fragment instanceof ExportFragment) {
                ExportFragment exportFragment = (ExportFragment) fragment;
                // The binding null test is folded into the skip condition, which is what lets the
                // binding be dereferenced below with no further check.
                if (!exportFragment.isActive() || exportFragment.binding == null) {
                    continue;
                } else {
                    if (!exportFragment.chooseItems.isEmpty()) {
                        // Every choose item is refreshed and every answer item updated, so views
                        // built per item pick up the new setting along with the page's own views.
                        for (ChooseItemView chooseItemView : exportFragment.chooseItems) {
                            chooseItemView.refresh();
                        }
                    }
                    if (!exportFragment.answerItems.isEmpty()) {
                        for (AnswerItemView answerItemView : exportFragment.answerItems) {
                            answerItemView.update();
                        }
                    }
                    ExplainTextView explainBinding = exportFragment.binding;
                    // Each call adds a new ReadingListener to lineView's view tree observer. It
                    // runs on a later global layout pass, after the views changed above have been
                    // measured and placed.
                    explainBinding.lineView.getViewTreeObserver().addOnGlobalLayoutListener(new ReadingListener(exportFragment));
                }
            } else if (fragment instanceof ProfileFragment) {
                ProfileFragment profileFragment = (ProfileFragment) fragment;
                if (!profileFragment.isActive()) {
                    continue;
                } else {
                    // Unlike the ExportFragment branch, a null binding does not skip this page.
                    // Title sizing and the listener are skipped, but the choose and answer items
                    // are still refreshed.
                    CardBinding cardBinding = profileFragment.binding;
                    TextView textView6 = cardBinding != null ? cardBinding.titleView : null;
                    if (textView6 != null) {
                        textView6.setTextSize(profileFragment.getPreferenceHelper().getFontSizeChange() * 2 + 15);
                    }
                    if (!profileFragment.chooseItems.isEmpty()) {
                        for (ChooseItemView chooseItemView2 : profileFragment.chooseItems) {
                            chooseItemView2.refresh();
                        }
                    }
                    if (!profileFragment.answerItems.isEmpty()) {
                        for (AnswerItemView answerItemView2 : profileFragment.answerItems) {
                            answerItemView2.update();
                        }
                    }
                    // The binding, its container and the view tree observer are each checked for
                    // null before the LineHeightLayoutListener is added, so any missing piece
                    // skips only this last step.
                    CardBinding cardBinding2 = profileFragment.binding;
                    if (cardBinding2 != null) {
                        ViewGroup viewGroup = cardBinding2.container;
                        if (viewGroup != null) {
                            ViewTreeObserver viewTreeObserver = viewGroup.getViewTreeObserver();
                            if (viewTreeObserver != null) {
                                viewTreeObserver.addOnGlobalLayoutListener(new LineHeightLayoutListener(profileFragment));
                            }
                        }
                    }
                }
            } else if (fragment instanceof DetailFragment) {
                DetailFragment detailFragment = (DetailFragment) fragment;
                // The binding is tested before isActive(), so a page without a binding falls
                // through the whole branch without isActive() being called.
                if (detailFragment.binding != null) {
                    if (!detailFragment.isActive()) {
                        continue;
                    } else {
                        PanelBinding panelBinding = detailFragment.binding;
                        if (panelBinding != null) {
                            // The bases here are title and subtitle 15, body and footer 16,
                            // caption 13.
                            panelBinding.titleView.setTextSize(TextSizeUtil.textSize(detailFragment, 2, 15));
                            panelBinding.bodyView.setTextSize(TextSizeUtil.textSize(detailFragment, 2, 16));
                            panelBinding.captionView.setTextSize(TextSizeUtil.textSize(detailFragment, 2, 13));
                            panelBinding.subtitleView.setTextSize(TextSizeUtil.textSize(detailFragment, 2, 15));
                            panelBinding.footerView.setTextSize(TextSizeUtil.textSize(detailFragment, 2, 16));
                        }
                        if (!detailFragment.chooseItems.isEmpty()) {
                            for (ChooseItemView chooseItemView3 : detailFragment.chooseItems) {
                                chooseItemView3.refresh();
                            }
                        }
                        if (!detailFragment.answerItems.isEmpty()) {
                            for (AnswerItemView answerItemView3 : detailFragment.answerItems) {
                                answerItemView3.update();
                            }
                        }
                        PanelBinding panelBinding2 = detailFragment.binding;
                        // This dereference relies on the binding checked non-null at the top of
                        // the branch. A DetailListener is then added to the container's view tree
                        // observer for the next layout pass.
                        panelBinding2.container.getViewTreeObserver().addOnGlobalLayoutListener(new DetailListener(detailFragment));
                    }
                }
            } else if (fragment instanceof LessonFragment) {
                LessonFragment lessonFragment = (LessonFragment) fragment;
                // Same order as the DetailFragment branch: binding test first, then isActive().
                // The base sizes per view differ, and a SepiaListener is added at the end.
                if (lessonFragment.binding != null) {
                    if (!lessonFragment.isActive()) {
                        continue;
                    } else {
                        PanelBinding toolbarBinding = lessonFragment.binding;
                        if (toolbarBinding != null) {
                            toolbarBinding.titleView.setTextSize(TextSizeUtil.textSize(lessonFragment, 2, 15));
                            toolbarBinding.subtitleView.setTextSize(TextSizeUtil.textSize(lessonFragment, 2, 16));
                            toolbarBinding.captionView.setTextSize(TextSizeUtil.textSize(lessonFragment, 2, 15));
                            toolbarBinding.bodyView.setTextSize(TextSizeUtil.textSize(lessonFragment, 2, 16));
                            toolbarBinding.footerView.setTextSize(TextSizeUtil.textSize(lessonFragment, 2, 13));
                        }
                        // The choose items are refreshed before the answer items are updated, the
                        // same order used in the other branches that hold both lists.
                        if (!lessonFragment.chooseItems.isEmpty()) {
                            for (ChooseItemView chooseItemView4 : lessonFragment.chooseItems) {
                                chooseItemView4.refresh();
                            }
                        }
                        if (!lessonFragment.answerItems.isEmpty()) {
                            for (AnswerItemView answerItemView4 : lessonFragment.answerItems) {
                                answerItemView4.update();
                            }
                        }
                        PanelBinding toolbarBinding2 = lessonFragment.binding;
                        toolbarBinding2.container.getViewTreeObserver().addOnGlobalLayoutListener(new SepiaListener(lessonFragment));
                    }
                }
            } else if (fragment instanceof ShelfFragment) {
                ShelfFragment shelfFragment = (ShelfFragment) fragment;
                if (!shelfFragment.isActive()) {
                    continue;
                } else {
                    MenuBinding menuBinding = shelfFragment.binding;
                    if (menuBinding != null) {
                        // The header uses the same 17 and 14 bases as the ReaderFragment branch. A
                        // change of 2 gives 21 and 18.
                        menuBinding.titleView.setTextSize(shelfFragment.getPreferenceHelper().getFontSizeChange() * 2 + 17);
                        menuBinding.subtitleView.setTextSize(shelfFragment.getPreferenceHelper().getFontSizeChange() * 2 + 14);
                    }
                    // After the header is sized, every registered TextSizeListener is told of the
                    // change and then each queued UpdateTask is executed. The
                    // ShelfLineHeightListener is added last, with the same null guards as the
                    // ProfileFragment branch.
                    if (!shelfFragment.textSizeCallbacks.isEmpty()) {
                        for (TextSizeListener textSizeCallback : shelfFragment.textSizeCallbacks) {
                            textSizeCallback.onTextSizeChanged();
                        }
                    }
                    if (!shelfFragment.updateTasks.isEmpty()) {
                        for (UpdateTask updateTask : shelfFragment.updateTasks) {
                            updateTask.execute();
                        }
                    }
                    MenuBinding menuBinding2 = shelfFragment.binding;
                    if (menuBinding2 != null) {
                        ViewGroup viewGroup2 = menuBinding2.container;
                        if (viewGroup2 != null) {
                            ViewTreeObserver viewTreeObserver2 = viewGroup2.getViewTreeObserver();
                            if (viewTreeObserver2 != null) {
                                viewTreeObserver2.addOnGlobalLayoutListener(new ShelfLineHeightListener(shelfFragment));
                            }
                        }
                    }
                }
            } else if (fragment instanceof Question15AnswerFragment) {
                Question15AnswerFragment question15AnswerFragment = (Question15AnswerFragment) fragment;
                // Only the choice views are updated; no binding or text size is touched for this
                // page type.
                if (!question15AnswerFragment.isActive()) {
                    continue;
                } else if (!question15AnswerFragment.choiceViews.isEmpty()) {
                    for (AnswerItemView answerItemView5 : question15AnswerFragment.choiceViews) {
                        answerItemView5.update();
                    }
                }
            } else if (fragment instanceof NightFragment) {
                NightFragment nightFragment = (NightFragment) fragment;
                if (!nightFragment.isActive()) {
                    continue;
                } else {
                    ArticleBinding articleBinding = nightFragment.binding;
                    if (articleBinding != null) {
                        // Headline, footnote, body and quote use bases 17, 13, 16 and 16, so a
                        // change of 2 gives 21, 17, 20 and 20. The DayFragment branch below
                        // applies the same sizes to its own binding.
                        articleBinding.headlineView.setTextSize(nightFragment.getPreferenceHelper().getFontSizeChange() * 2 + 17);
                        articleBinding.footnoteView.setTextSize(nightFragment.getPreferenceHelper().getFontSizeChange() * 2 + 13);
                        articleBinding.bodyView.setTextSize(nightFragment.getPreferenceHelper().getFontSizeChange() * 2 + 16);
                        articleBinding.quoteView.setTextSize(nightFragment.getPreferenceHelper().getFontSizeChange() * 2 + 16);
                    }
                }
            } else if (fragment instanceof DayFragment) {
                DayFragment dayFragment = (DayFragment) fragment;
                if (!dayFragment.isActive()) {
                    continue;
                } else {
                    ArticleBinding articleBindingDark = dayFragment.binding;
                    if (articleBindingDark != null) {
                        // Same four bases as the NightFragment branch; a change of 0 leaves the
                        // headline at 17 and the footnote at 13.
                        articleBindingDark.headlineView.setTextSize(dayFragment.getPreferenceHelper().getFontSizeChange() * 2 + 17);
                        articleBindingDark.footnoteView.setTextSize(dayFragment.getPreferenceHelper().getFontSizeChange() * 2 + 13);
                        articleBindingDark.bodyView.setTextSize(dayFragment.getPreferenceHelper().getFontSizeChange() * 2 + 16);
                        articleBindingDark.quoteView.setTextSize(dayFragment.getPreferenceHelper().getFontSizeChange() * 2 + 16);
                    }
                }
            } else if (fragment instanceof LibraryFragment) {
                LibraryFragment libraryFragment = (LibraryFragment) fragment;
                if (!libraryFragment.isActive()) {
                    continue;
                } else {
                    NoteBinding footerBinding = libraryFragment.binding;
                    if (footerBinding != null) {
                        // The title and subtitle bases match the ReaderFragment and ShelfFragment
                        // branches, 17 and 14.
                        footerBinding.titleView.setTextSize(libraryFragment.getPreferenceHelper().getFontSizeChange() * 2 + 17);
                        footerBinding.subtitleView.setTextSize(libraryFragment.getPreferenceHelper().getFontSizeChange() * 2 + 14);
                    }
                    // Both callback lists receive onTextSizeChanged, all measure callbacks first
                    // and then all draw callbacks.
                    if (!libraryFragment.measureCallbacks.isEmpty()) {
                        for (TextSizeListener measureCallback : libraryFragment.measureCallbacks) {
                            measureCallback.onTextSizeChanged();
                        }
                    }
                    if (!libraryFragment.drawCallbacks.isEmpty()) {
                        for (TextSizeListener drawCallback : libraryFragment.drawCallbacks) {
                            drawCallback.onTextSizeChanged();
                        }
                    }
                }
            } else if (fragment instanceof ToolbarFragment) {
                ToolbarFragment toolbarFragment = (ToolbarFragment) fragment;
                if (!toolbarFragment.isActive()) {
                    continue;
                } else {
                    // Text size listeners run first. Answer items are then reset rather than
                    // updated as in the other branches, and the resize callbacks run last.
                    if (!toolbarFragment.textSizeListeners.isEmpty()) {
                        for (TextSizeListener textSizeListener : toolbarFragment.textSizeListeners) {
                            textSizeListener.onTextSizeChanged();
                        }
                    }
                    if (!toolbarFragment.answerItems.isEmpty()) {
                        for (AnswerItemView answerItemView6 : toolbarFragment.answerItems) {
                            answerItemView6.reset();
                        }
                    }
                    if (!toolbarFragment.resizeCallbacks.isEmpty()) {
                        for (TextSizeListener resizeCallback : toolbarFragment.resizeCallbacks) {
                            resizeCallback.onTextSizeChanged();
                        }
                    }
                }
            } else if (fragment instanceof BookmarkFragment) {
                BookmarkFragment bookmarkFragment = (BookmarkFragment) fragment;
                if (!bookmarkFragment.isActive()) {
                    continue;
                } else if (!bookmarkFragment.answerItems.isEmpty()) {
                    for (AnswerItemView answerItemView7 : bookmarkFragment.answerItems) {
                        answerItemView7.update();
                    }
                }
            } else if (fragment instanceof OverviewFragment) {
                OverviewFragment overviewFragment = (OverviewFragment) fragment;
                if (!overviewFragment.isActive()) {
                    continue;
                } else {
                    TitleBinding titleBinding = overviewFragment.binding;
                    // A null binding skips this whole page, including the choose and answer items
                    // that the ProfileFragment branch would still refresh.
                    if (titleBinding == null) {
                        continue;
                    } else {
                        // The bases are subtitle and caption 15, body and footer 16, note 13, all
                        // passed through TextSizeUtil.textSize.
                        titleBinding.subtitleView.setTextSize(TextSizeUtil.textSize(overviewFragment, 2, 15));
                        titleBinding.bodyView.setTextSize(TextSizeUtil.textSize(overviewFragment, 2, 16));
                        titleBinding.noteView.setTextSize(TextSizeUtil.textSize(overviewFragment, 2, 13));
                        titleBinding.captionView.setTextSize(TextSizeUtil.textSize(overviewFragment, 2, 15));
                        titleBinding.footerView.setTextSize(TextSizeUtil.textSize(overviewFragment, 2, 16));
                        if (!overviewFragment.chooseItems.isEmpty()) {
                            for (ChooseItemView chooseItemView5 : overviewFragment.chooseItems) {
                                chooseItemView5.refresh();
                            }
                        }
                        if (!overviewFragment.answerItems.isEmpty()) {
                            for (AnswerItemView answerItemView8 : overviewFragment.answerItems) {
                                answerItemView8.update();
                            }
                        }
                        TitleBinding titleBinding2 = overviewFragment.binding;
                        // The OverviewListener is added after the sizes and items are updated, on
                        // the binding already checked non-null above.
                        titleBinding2.container.getViewTreeObserver().addOnGlobalLayoutListener(new OverviewListener(overviewFragment));
                    }
                }
            } else if (fragment instanceof StatusFragment) {
                StatusFragment statusFragment = (StatusFragment) fragment;
                // No isActive() check in this branch: the banner text is resized whenever a
                // binding exists. With a base of 15, a change of 1 gives 17.
                BannerBinding bannerBinding = statusFragment.binding;
                if (bannerBinding != null) {
                    bannerBinding.textView.setTextSize(statusFragment.getPreferenceHelper().getFontSizeChange() * 2 + 15);
                }
            }
        }
    }

    /**
     * The page count is the list's current size. Under the PagerAdapter contract,
     * notifyDataSetChanged on this adapter must be called after the list changes for the pager to
     * see the new count.
     */
    @Override
    public int getCount() {
        return this.fragments.size();
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment for the position is already held by
     * the FragmentManager. An index outside 0 to size minus one makes List.get throw
     * IndexOutOfBoundsException.
     */
    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }
}
