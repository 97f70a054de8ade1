/*
 * Source of conversation list state that also emits a stream of state updates.
 */
package unnamed

interface ConversationUpdatesSource : ListRenderer<BaseState> {
    fun observeState(): io.reactivex.Observable<StateUpdate>
}
