package app.data;

import com.tortator.heyenglish.model.practice.LessonCachedObject;

import java.util.List;

import vf.a_2;

/**
 * getLessonCached passes its getType() result to Gson as the target list type.
 */
public final class LessonCachedListType extends a_2<List<? extends LessonCachedObject>> {


}
