package com.renmebex.app.manager.utils

// Returns a new list with the elements that match the predicate.
fun <T> ArrayList<T>.exclude(predicate: (T) -> Boolean): ArrayList<T> {
    val excluded = ArrayList<T>()
    for (it in this) if (predicate.invoke(it)) excluded.add(it)
    return excluded
}

/**
 * Returns the receiver itself when size <= takeCount; a negative takeCount yields an empty list.
 */
fun <T> ArrayList<T>.takeLastOrAll(takeCount: Int): ArrayList<T> =
    if (this.size > takeCount) ArrayList(this.takeLast(takeCount.coerceAtLeast(0))) else this
