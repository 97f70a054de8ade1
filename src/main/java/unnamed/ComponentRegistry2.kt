package unnamed

/**
 * Registry that can map [ViewBinderKey] to an instance of [ViewBinder7]
 */
interface ComponentRegistry2 {

    // Component keys mapped to their respective [ViewBinder7] instances
    val components: Map<ViewBinderKey, ViewBinder7<*, *>>

    /**
     * Retrieves the [ViewBinder7] instance associated with the provided [ViewBinderKey],
     * if available.
     */
    fun getComponent(viewBinderKey: ViewBinderKey): ViewBinder7<*, *>? {
        // Returns null for a key with no registered binder rather than throwing.
        return components[viewBinderKey]
    }
}
