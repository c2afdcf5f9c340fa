package com.tortator.heyenglish.model.user

/** The server's reply with the user's level. */
class UserLevelObject
