/*
 * Describes a source of side effects: an Observable stream, plus a consumer function.
 */
package unnamed

interface SideEffectSource<SE> {
    fun sideEffects(): io.reactivex.Observable<SE>

    fun sideEffectConsumer(): (SE) -> Unit
}
