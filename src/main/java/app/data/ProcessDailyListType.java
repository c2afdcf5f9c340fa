/*
 * Gson type token that getProcessDailyList uses for the current user's ProcessDailyObject list.
 */
package app.data;

import com.tortator.heyenglish.model.user.ProcessDailyObject;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class ProcessDailyListType extends TypeToken<List<? extends ProcessDailyObject>> {


}
