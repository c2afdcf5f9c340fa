package app.data;

import java.util.ArrayList;

import vf.a_2;

/**
 * getNewAchievements passes its getType() result to Gson as the target list type.
 */
public final class NewAchievementListType extends a_2<ArrayList<Integer>> {


}
