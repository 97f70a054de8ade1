/*
 * Singleton no-argument function that does nothing when invoked.
 */
package unnamed

internal object NoOpAction : () -> Unit {
    fun perform() {}

    override operator fun invoke() = perform()
}
