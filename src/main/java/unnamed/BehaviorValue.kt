package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * A simple observable value that notifies observers of changes.
 */
open class BehaviorValue<T : Any> protected constructor(initialValue: T? = null) {

    /**
     * With no initial value the subject starts empty, so value stays null until the first
     * setValue.
     */
    private val subject: BehaviorSubject<T> =
        if (initialValue != null) BehaviorSubject.createDefault(initialValue) else BehaviorSubject.create()

    /**
     * Returns the value.
     */
    val value: T?
        get() = subject.value


    /**
     * Set the value to [value] and notify any observers of the change.
     */
    fun setValue(value: T) {
        // Observers are notified on every call, even when the value is unchanged.
        subject.onNext(value)
    }

    /**
     * Convenience overload of [value] that falls back to the given value [defaultValue] if this value is
     * null.
     */
    fun getValueOr(defaultValue: T): T = value ?: defaultValue

    /**
     * Returns an [Observable] on which notifications of [T] will be provided.
     */
    fun asObservable(): Observable<T> {
        return subject
    }

    fun subscribe2(onNext: (T) -> Unit): Disposable {
        return asObservable().subscribe(onNext)
    }

    companion object {

        /**
         * JvmStatic lets Java callers write BehaviorValue.empty() without going through Companion.
         */
        @JvmStatic
        fun <T : Any> empty(): BehaviorValue<T> {
            return BehaviorValue()
        }

        fun <T : Any> createWithDefault(defaultValue: T): BehaviorValue<T> {
            return BehaviorValue(defaultValue)
        }
    }
}
