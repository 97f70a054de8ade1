package unnamed

/**
 * Provides a [ContextualSerializerResolver].
 */
interface ViewGraphProvider {
    /**
     * This is the only member; implementations decide whether repeated calls return the same
     * resolver.
     */
    fun getSerializerResolver(): ContextualSerializerResolver
}
