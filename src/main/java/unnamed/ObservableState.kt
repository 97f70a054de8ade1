package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Returns a state that starts with [default] and holds the latest value emitted by this source.
 */
@Composable
fun <R, T : R> ObservableValue<T>.rememberObservedState(default: R): State<R> = remember { mutableStateOf(default) }
    .also {
        // Keyed on the source: a new source disposes the old subscription and starts a new one.
        // The remembered state keeps the last value until the new source emits.
        DisposableEffect(this) {
            val disposable = this@rememberObservedState.subscribe { latestValue ->
                it.value = latestValue
            }
            onDispose { disposable.dispose() }
        }
    }
