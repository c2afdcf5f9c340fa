package com.tortator.heyenglish.model.user

/** One entry of the cached user-level list ("user_level_cached"). */
class LevelUserCachedObject
