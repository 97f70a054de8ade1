/*
 * Wraps Collections.singleton to give an immutable one-element set.
 */
package unnamed

import java.util.Collections

object SingletonSets {
    @Suppress("BanUnsafeMethods")
    @JvmStatic
    fun <T> singleton2(element: T): Set<T> = Collections.singleton(element)
}
