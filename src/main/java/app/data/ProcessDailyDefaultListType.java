/*
 * Gson type token that getProcessDailyDefault uses to parse process_daily_0 into
 * ProcessDailyObject items.
 */
package app.data;

import com.tortator.heyenglish.model.user.ProcessDailyObject;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class ProcessDailyDefaultListType extends TypeToken<List<? extends ProcessDailyObject>> {


}
