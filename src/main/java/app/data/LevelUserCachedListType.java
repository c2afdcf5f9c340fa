/*
 * Gson type token that lets getUserLevelCached parse a list of LevelUserCachedObject.
 */
package app.data;

import com.tortator.heyenglish.model.user.LevelUserCachedObject;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class LevelUserCachedListType extends TypeToken<List<? extends LevelUserCachedObject>> {


}
