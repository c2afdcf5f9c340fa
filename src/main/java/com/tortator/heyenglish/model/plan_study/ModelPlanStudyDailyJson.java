package com.tortator.heyenglish.model.plan_study;

/**
 * Reply of dailies/getDaily, turned back into JSON text by DailyPlanJsonCallback. No caller reads
 * a field of it, so no field is known.
 */
public final class ModelPlanStudyDailyJson {
}
