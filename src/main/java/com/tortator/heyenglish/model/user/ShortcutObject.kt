package com.tortator.heyenglish.model.user

/** One shortcut of the home profile row: its id, icon drawable and title. */
class ShortcutObject(val id: Int, val icon: Int, val title: String)
