/*
 * Holds an optional item in Compose mutable state that starts as null, and currentItem reads it.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.sync.Mutex

class StateHolder {
    private val mutex = Mutex()
    private val state = mutableStateOf<ItemDescriptor?>(null)

    val currentItem: ItemDescriptor?
        get() = state.value
}
