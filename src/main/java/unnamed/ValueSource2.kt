/*
 * A contract that pairs a display label with a Single yielding a string.
 */
package unnamed

import io.reactivex.Single

interface ValueSource2 {
    fun get(): Single<String>
    val label: String
}
