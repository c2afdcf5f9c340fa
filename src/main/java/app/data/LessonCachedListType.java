/*
 * Gson type token that getLessonCached uses to build LessonCachedObject list elements.
 */
package app.data;

import com.tortator.heyenglish.model.practice.LessonCachedObject;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class LessonCachedListType extends TypeToken<List<? extends LessonCachedObject>> {


}
