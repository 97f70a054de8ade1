/*
 * Sorts a set of prioritized item-binder matchers into a new set ordered by MatcherComparator.
 */
package unnamed

import java.util.SortedSet
import java.util.TreeSet

interface BinderSorterProvider {
    object BinderSorter {
        @JvmStatic
        fun sortBinders(provider: BinderSorterProvider, itemBinderMatchers: Set<PrioritizedItemBinderMatcher>): SortedSet<PrioritizedItemBinderMatcher> {
            // A TreeSet keeps only one of any matchers the comparator ranks as equal, so the
            // result can be smaller than the input.
            val sortedSet: SortedSet<PrioritizedItemBinderMatcher> = TreeSet<PrioritizedItemBinderMatcher>(MatcherComparator())
            sortedSet.addAll(itemBinderMatchers)

            return sortedSet
        }
    }
}
