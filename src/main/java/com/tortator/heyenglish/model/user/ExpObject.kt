package com.tortator.heyenglish.model.user

/** Experience earned on each day of the week ("process_week_*"). */
class ExpObject(
    val exp_mon: Int?,
    val exp_tue: Int?,
    val exp_wed: Int?,
    val exp_thu: Int?,
    val exp_fri: Int?,
    val exp_sat: Int?,
    val exp_sun: Int?
)
