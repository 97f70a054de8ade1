package unnamed

/**
 * Default value factory for [LocalEnabled].
 */
object DefaultFalseSupplier : Function0<Boolean> {
    /**
     * Used when no provider is present, so the local reads false.
     */
    override fun invoke(): Boolean = false
}
