/*
 * Returns the highest id if it passes isValid; an empty list gives null.
 */
package unnamed

import java.util.Comparator

fun List<ProfileImageColor>.findLargestId(): Int? =
    sortedWith(Comparator { left, right -> compareValues(right.id, left.id) })
        .map { it.id }
        .getOrElse(0) { -1 }
        .takeIf { it != -1 && isValid(it) }
