package unnamed

/**
 * The result of dispatching a pointer event, packed as flags: 1 when a pointer input modifier took
 * it, 2 when any movement was consumed.
 */
object DispatchResult {
    fun of(value: Int): Int = value
}
