/*
 * Small list and array helpers built on java.util.
 */
package unnamed

import java.util.Arrays
import java.util.Collections

/**
 * Throws ClassCastException unless the list came from createListBuilder.
 */
fun <E> unwrapBuilder(builder: List<E>): List<E> = (builder as ListBuilder<E>).build()

/**
 * Reuses the array only for varargs that are already exactly Object[]; otherwise copies into a new
 * Object[].
 */
@Suppress("UNCHECKED_CAST")
fun <T> Array<T>.toObjectArray(isVarargs: Boolean): Array<T> =
    if (isVarargs && javaClass == Array<Any?>::class.java) this as Array<T>
    else Arrays.copyOf(this, size, Array<Any?>::class.java) as Array<T>

fun <E> createListBuilder(): MutableList<E> = ListBuilder()

fun <T> singletonList(element: T): List<T> = Collections.singletonList(element)

fun <T> Iterable<T>.shuffledList(): List<T> {
    val list = toMutableList()
    Collections.shuffle(list)
    return list
}
