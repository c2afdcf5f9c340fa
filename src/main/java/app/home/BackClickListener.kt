package app.home

import app.testout.BackListener

/** The back button of the download screens: the same listener as app.testout.BackListener. */
typealias BackClickListener = BackListener
