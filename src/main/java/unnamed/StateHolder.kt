/*
 * Keeps a current state, a pending state and a loading flag in Compose mutable state, so
 * composables that read them recompose on writes; both states start from the same initial value
 * and are then set independently.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class StateHolder<S>(initialState: S) {
    private val state = mutableStateOf(initialState)
    private val loading = mutableStateOf(false)
    private val pendingState = mutableStateOf(initialState)

    fun getState(): S = state.value
    fun getPendingState(): S = pendingState.value
    fun setState(state: S) {
        this.state.value = state
    }

    fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }

    fun setPendingState(state: S) {
        this.pendingState.value = state
    }
}
