package unnamed

/**
 * Implement to define a conversion from an [Event5] to an [Item3].
 */
interface EventConverter<E : Event5?, L : Item3?> {
    /**
     * Result nullability follows the type arguments the implementer chooses.
     */
    fun convert(event: E): L
}
