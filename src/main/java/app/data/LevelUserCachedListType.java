package app.data;

import com.tortator.heyenglish.model.user.LevelUserCachedObject;

import java.util.List;

import vf.a_2;

/**
 * getUserLevelCached passes its getType() result to Gson as the target list type.
 */
public final class LevelUserCachedListType extends a_2<List<? extends LevelUserCachedObject>> {


}
