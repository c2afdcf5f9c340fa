package com.tortator.heyenglish.model.user

/** One day of the stored daily progress ("process_daily_*"). */
class ProcessDailyObject
