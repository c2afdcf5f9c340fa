package app.data;

import com.tortator.heyenglish.model.user.ProcessDailyObject;

import java.util.List;

import vf.a_2;

/**
 * getProcessDailyList passes its getType() result to Gson for the current user's list.
 */
public final class ProcessDailyListType extends a_2<List<? extends ProcessDailyObject>> {


}
