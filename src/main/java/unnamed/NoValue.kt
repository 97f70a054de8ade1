package unnamed

/**
 * Type used when no value is required
 */
object NoValue {
    /**
     * Discards every input and emits the singleton, turning any stream into a bare signal.
     */
    fun <T> asMapper() = ValueMapper<T, NoValue> { mapToInstance(it) }

    private fun mapToInstance(ignored: Any?): NoValue = NoValue
}
