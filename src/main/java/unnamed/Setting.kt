package unnamed

import io.reactivex.Observable

/**
 * One stored setting (`UndoTweetSettings`): its current [value], and its values as they change
 * ([observable]); [setValue] stores a new one.
 */
interface Setting<T> {
    val value: T
    val observable: Observable<T>

    fun setValue(value: T)
}
