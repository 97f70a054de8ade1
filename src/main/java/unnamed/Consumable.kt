package unnamed

/**
 * A value that is handed out once: the first [take] returns it, later ones return null, so an
 * event that a replaying stream emits again is acted on only once.
 */
class Consumable<T>(private val value: T) {
    private var taken = false

    @Synchronized
    fun take(): T? {
        if (taken) return null
        taken = true
        return value
    }
}
