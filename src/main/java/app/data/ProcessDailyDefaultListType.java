package app.data;

import com.tortator.heyenglish.model.user.ProcessDailyObject;

import java.util.List;

import vf.a_2;

/**
 * getProcessDailyDefault passes its getType() result to Gson for the id-0 list.
 */
public final class ProcessDailyDefaultListType extends a_2<List<? extends ProcessDailyObject>> {


}
