package unnamed

/**
 * Holds the platform helpers ([ThrowableSuppressor]) that make the default [RandomSource].
 */
object PlatformRandomFactory {

    @JvmField
    val instance: ThrowableSuppressor = ThrowableSuppressor()
}
