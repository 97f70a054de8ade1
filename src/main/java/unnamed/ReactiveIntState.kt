/*
 * Keeps a count in Compose mutable state, so composables that read size recompose after setSize
 * changes it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ReactiveIntState(
    i: Int,
    predicate: Transformer3<Int, Boolean>?
) :
    Countable {
    private val state: MutableState<Int> = mutableStateOf(i)

    private val predicate: Transformer3<Int, Boolean>? = predicate

    override val size: Int
        get() = state.value

    fun setSize(i: Int) {
        state.value = i
    }
}
