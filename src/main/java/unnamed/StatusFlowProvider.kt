/*
 * Exposes a boolean flag as an Observable for callers to subscribe to.
 */
package unnamed

interface StatusFlowProvider {
    fun observeFlag(): io.reactivex.Observable<Boolean>
}
