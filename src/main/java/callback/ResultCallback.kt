package callback

/**
 * [callbacks.ResultCallback] in the form the Kotlin callers implement without a type argument:
 * `object : ResultCallback { override fun execute(value: Any?) }`.
 */
interface ResultCallback : callbacks.ResultCallback<Any?>
