/*
 * One click listener type serves three roles, picked by flag. The two untyped fields are cast to
 * whatever that role expects, so the constructor's arguments must match the flag or the click
 * throws ClassCastException.
 */
package ui.theory;

import android.content.Context;
import android.view.View;

import com.tortator.heyenglish.model.theory.TheoryWordLessonObject;
import com.tortator.heyenglish.model.unit.LessonJSONObject;

import app.data.AnimationHelper;

import app.lesson.ui.ExplainCallbackHolder;
import app.lesson.ui.ExplainParseTask;

import app.layout.LayoutClickHelper;

public final class MultiClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int flag;

    public MultiClickListener(final Object first, final Object second, final int flag) {
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final void onClick(final View it) {
        // Any flag other than 0 and 1 falls to the layout-helper branch, not just one dedicated
        // value.
        switch (flag) {
            default:
                LayoutClickHelper.handleClick((LayoutClickHelper) this.first, (Context) this.second, it);
                return;

            case 0:
                TheoryWordLessonObject.TheorizeObject.Word word = (TheoryWordLessonObject.TheorizeObject.Word) this.first;
                TheoryAdapter adapter = (TheoryAdapter) this.second;
                AnimationHelper.animateClick(it, new WordDetailTask(word, adapter), 0.96f);
                return;

            case 1:
                ExplainCallbackHolder holder = (ExplainCallbackHolder) this.first;
                LessonJSONObject.Content content = (LessonJSONObject.Content) this.second;
                // The holder's click action runs immediately, before the animation starts and
                // before the parse task is handed over.
                holder.clickAction.execute();
                AnimationHelper.animateClick(it, new ExplainParseTask(content, holder), 0.96f);
                return;
        }
    }
 }
