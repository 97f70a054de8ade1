/*
 * Supplies a CompletableAction for each scope name and acts as a source of String events.
 */
package unnamed

interface ScopedPresenterProvider : EventSource<String> {
    fun getScope(scopeName: String): CompletableAction
}
