/*
 * Exposes comparison and min/max helpers as static methods that Java can call on
 * ComparisonHelpers. Each method only passes its arguments to ComparatorFunctions or
 * MinMaxFunctions and returns that result unchanged, so ordering, null and tie rules all live in
 * those objects.
 */
package unnamed

import java.util.Comparator

/**
 * Static entry points that forward to the comparison helpers.
 */
class ComparisonHelpers : ComparisonHelpersBase() {
    companion object {
        @JvmStatic
        fun <T> compareBySelectors(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {

            // The spread operator turns the vararg array back into separate arguments, so the
            // selectors reach the delegate in the order given.
            return ComparatorFunctions.compareBySelectors(*selectors)
        }

        @JvmStatic
        fun <T : Comparable<*>> compareNaturally(a: T?, b: T?): Int {

            return ComparatorFunctions.compareNaturally(a, b)
        }

        @JvmStatic
        fun <T> compareValuesBySelectors(a: T, b: T, vararg selectors: (T) -> Comparable<*>?): Int {

            return ComparatorFunctions.compareValuesBySelectors(a, b, *selectors)
        }

        @JvmStatic
        fun <T : Comparable<T>> naturalOrderComparator(): Comparator<T> {

            return ComparatorFunctions.naturalOrderComparator()
        }

        @JvmStatic
        fun maxOfFloats(a: Float, vararg other: Float): Float {

            return MinMaxFunctions.maxOfFloats(a, *other)
        }

        @JvmStatic
        fun <T : Comparable<T>> maxOf(a: T, b: T): T {

            return MinMaxFunctions.maxOf(a, b)
        }

        @JvmStatic
        fun minOfFloats(a: Float, vararg other: Float): Float {

            return MinMaxFunctions.minOfFloats(a, *other)
        }

        @JvmStatic
        fun <T : Comparable<T>> minOf(a: T, b: T): T {

            return MinMaxFunctions.minOf(a, b)
        }
    }
}
