/*
 * Exposes an RxJava observable stream of auto-advance state.
 */
package unnamed

interface StreamProvider {
    val stream: io.reactivex.Observable<AutoAdvanceState>
}
