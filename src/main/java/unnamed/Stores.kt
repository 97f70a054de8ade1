/*
 * Creates StoreImpl-backed stores and holds a frame clock chosen lazily by MainLooperProvider.
 */
package unnamed

private val frameClock: FrameClockType by lazy(MainLooperProvider)

fun <T> createStore(
    value: T,
    policy: Merger<T>
): Store<T> = StoreImpl(value, policy)
