/*
 * Exposes a stream of states, either Completed, Progress carrying a float, or Error carrying a
 * Throwable, plus a refresh call.
 */
package unnamed

interface StateSource {

    fun states(): io.reactivex.Observable<State>

    fun refresh()

    sealed class State {
        object Completed : State()

        data class Progress(val progress: Float) : State()

        data class Error(val throwable: Throwable) : State()
    }
}
