/*
 * Gson type token for the Integer list that getNewAchievements parses.
 */
package app.data;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class NewAchievementListType extends TypeToken<ArrayList<Integer>> {


}
