/*
 * Being a fun interface, it accepts a Kotlin lambda as well as an object or a Java implementation
 * of execute.
 */
package callbacks

/**
 * Receives one result, or null when there is none (the Retrofit callbacks pass the reply body, or
 * null on failure). Declared in Kotlin with `in T`, so a callback for any supertype (such as
 * [callback.ResultCallback], which takes Any?) can be handed where a callback for one type is wanted.
 */
fun interface ResultCallback<in T> {
    fun execute(value: T)
}
