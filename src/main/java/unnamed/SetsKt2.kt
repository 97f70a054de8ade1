/*
 * Gathers set builders and set operators behind one object, each forwarding to SetBuilders,
 * SetOperations or SingletonSets; @JvmStatic lets Java call them as static methods on Sets.
 */
package unnamed

import java.util.HashSet
import java.util.LinkedHashSet

object Sets : SetOperations() {

    @JvmStatic
    fun <T> setOf(vararg elements: T): Set<T> = SetBuilders.setOf(*elements)

    @JvmStatic
    fun <T> emptySet(): Set<T> = SetBuilders.emptySet()

    @JvmStatic
    fun <T> hashSetOf(vararg elements: T): HashSet<T> = SetBuilders.hashSetOf(*elements)

    @JvmStatic
    fun <T> linkedSetOf(vararg elements: T): LinkedHashSet<T> = SetBuilders.linkedSetOf(*elements)

    /**
     * Declared as member extensions, these operators apply only where Sets is in scope or they are
     * imported from it.
     */
    @JvmStatic
    operator fun <T> Set<T>.plus(element: T): Set<T> = SetOperations.plus(this, element)

    @JvmStatic
    operator fun <T> Set<T>.plus(elements: Iterable<T>): Set<T> = SetOperations.plus(this, elements)

    @JvmStatic
    operator fun <T> Set<T>.minus(elements: Iterable<T>): Set<T> = SetOperations.minus(this, elements)

    @JvmStatic
    operator fun <T> Set<T>.minus(element: T): Set<T> = SetOperations.minus(this, element)

    @JvmStatic
    fun <T> setOf(element: T): Set<T> = SingletonSets.setOf(element)
}
