/*
 * Runs work asynchronously, reporting completion or an Exception through callbacks.
 */
package unnamed

internal interface AsyncRunner {
    fun execute(onResult: () -> Unit, onFailure: (Exception) -> Unit)
    fun executeWithResult(onResult: (GoogleSsoResult) -> Unit, onFailure: (Exception) -> Unit, some: () -> Unit)
}
