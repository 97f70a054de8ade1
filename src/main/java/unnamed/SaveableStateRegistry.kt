package unnamed

/**
 * Registry of saveable state. [SaveableStateRegistry.canBeSaved] receives the object that is
 * going to be saved and returns true if it can be saved.
 */
interface SaveableStateRegistry {
    fun canBeSaved(value: Any): Boolean

    /**
     * Can return null, so a provider may end up with no registration handle.
     */
    fun registerProvider(key: String, valueProvider: () -> Any?): Registration?

    fun consumeRestored(key: String): Any?

    fun saveAll(): Map<String, List<Any?>>

    /**
     * Calling unregister removes the provider added by registerProvider.
     */
    interface Registration {
        fun unregister()
    }
}
