package com.tortator.heyenglish.model.user

/** The achievement data stored as "data_achievement_*". */
class AchievementJSONObject
