package app.evvirel

/**
 * The task EvviRelView keeps beside its handler. The view never posts it nor calls a member of it,
 * so it only holds the view.
 */
class PendingTask(private val view: EvviRelView)
