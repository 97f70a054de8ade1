/*
 * Makes toString and ordering both come from describe(); ordering compares description() strings,
 * so overriding description() changes sort order but not toString.
 */
package unnamed

sealed class AbstractDescribable : Describable, Comparable<AbstractDescribable> {

    open fun description(): String {
        return describe()
    }

    final override fun toString(): String {
        return describe()
    }

    final override fun compareTo(other: AbstractDescribable): Int {
        return compareValues(description(), other.description())
    }
}
