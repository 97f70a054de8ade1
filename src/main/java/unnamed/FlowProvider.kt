/*
 * Exposes one Maybe, emitting at most one value of T or a subtype.
 */
package unnamed

import io.reactivex.Maybe

interface FlowProvider<T> {
    val flow: Maybe<out T>
}
