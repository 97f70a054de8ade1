package unnamed

/**
 * A map of ids to their corresponding [ValueListener2].
 */
class ValueListeners {
    /**
     * Keyed by id. Putting a listener under an id that is already present replaces the earlier
     * one.
     */
    val listeners: MutableMap<Int, ValueListener2> = mutableMapOf()

    /**
     * Calls the [ValueListener2.onValueChanged] function with the given value. If a valueListener
     * is not registered with the provided key or has no callback, nothing happens and null is returned.
     */
    fun dispatchValue(id: Int, value: String): Unit? =
        listeners[id]?.let { valueListener ->
            valueListener.onValueChanged?.invoke(value)
        }
}
