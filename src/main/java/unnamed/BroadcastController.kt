/*
 * Contract for a component that is set up with a Context and reports Idle or Error states through
 * an RxJava Observable.
 */
package unnamed

import android.content.Context

interface BroadcastController {

    sealed class State {
        object Idle : BroadcastController.State()
        data class Error(val throwable: Throwable) : BroadcastController.State()
    }

    fun initialize(context: Context)

    fun observeState(): io.reactivex.Observable<State>

    // No-op by default
    fun release() {
    }
}
