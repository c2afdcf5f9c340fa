/*
 * Extension helpers that search, copy and sort iterables, with a fast path when the receiver is a
 * Collection. toList and toMutableList copy collections through copyToArrayList and other
 * iterables through toCollection, and sortedWith builds on both.
 */
package app.collections

import java.util.ArrayList
import java.util.Arrays
import java.util.NoSuchElementException

/**
 * Collections answer with their own contains; any other iterable is scanned with indexOf, which
 * walks it until the first match.
 */
fun <T> Iterable<T>.contains2(element: T): Boolean {
    if (this is Collection)
        return contains(element)
    return indexOf(element) >= 0
}

/**
 * Returns first element.
 * @throws [NoSuchElementException] if the collection is empty.
 */
fun <T> List<T>.first(): T {
    if (isEmpty())
        throw NoSuchElementException("List is empty.")
    return this[0]
}

/**
 * Returns last element.
 * @throws [NoSuchElementException] if the collection is empty.
 */
fun <T> List<T>.last(): T {
    if (isEmpty())
        throw NoSuchElementException("List is empty.")
    return this[lastIndex]
}

fun <T> Iterable<T>.sortedWith(comparator: Comparator<in T>): List<T> {
    // Any other Iterable is first copied into a list.
    val collection = this as? Collection<T> ?: return toMutableList().sortedWith(comparator)
    // An empty or single-element collection needs no sorting and is returned through toList.
    if (collection.size <= 1) return this.toList()
    @Suppress("UNCHECKED_CAST")
    val array = collection.toTypedArray<Any?>() as Array<T>
    // The sort runs on a copied array, so the receiver is never reordered. asList wraps that array
    // without copying it again.
    if (array.size > 1) Arrays.sort(array, comparator)
    return array.asList()
}

fun <T, C : MutableCollection<in T>> Iterable<T>.toCollection(destination: C): C {
    for (item in this)
        destination.add(item)
    return destination
}

fun <T> Iterable<T>.toList(): List<T> {
    if (this is Collection) {
        return when (size) {
            0 -> emptyList()
            1 -> listOf(if (this is List) get(0) else iterator().next())
            else -> this.copyToArrayList()
        }
    }
    // Small results are returned as read-only lists
    val list = this.toMutableList()
    return when (list.size) {
        0 -> emptyList()
        1 -> listOf(list[0])
        else -> list
    }
}

fun <T> Iterable<T>.toMutableList(): MutableList<T> {
    if (this is Collection<T>)
        return this.copyToArrayList()
    return toCollection(ArrayList<T>())
}

fun <T> Collection<T>.copyToArrayList(): ArrayList<T> {
    return ArrayList(this)
}
