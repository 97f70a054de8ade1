/*
 * Creates a DefaultLazyKey from an index; Java sees this as LazyKeyFactory.
 */
@file:JvmName("LazyKeyFactory")

package unnamed

fun createFromIndex(index: Int): Any {
    return DefaultLazyKey(index)
}
