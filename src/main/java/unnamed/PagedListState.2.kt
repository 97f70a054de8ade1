/*
 * Keeps a PagedListState in step with a ReadOnlyPagedList in Compose. The state is remembered per
 * key, and whenever the list instance changes a launched effect passes it to replaceItems. The
 * view-model variant collects the list property and keys the state on the view model.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.twitter.app.arch.mvi.MviViewModel
import kotlin.reflect.KProperty1

@Composable
fun <T> ReadOnlyPagedList<T>.rememberPagedListState(key: Any): PagedListState<T> {
    val state = remember(key) {
        PagedListState(this)
    }
    LaunchedEffect(key1 = this) {
        state.replaceItems(this@rememberPagedListState)
    }
    return state
}

@Composable
fun <VM : MviViewModel<VS, I, SE>, VS : ViewState2, I : ActionType, SE,
        T> VM.rememberPagedListStateFromViewModel(
    property: KProperty1<VS, ReadOnlyPagedList<T>>
): PagedListState<T> {
    val pagedList: ReadOnlyPagedList<T> by collectProperty(model = this, property = property)
    return pagedList.rememberPagedListState(this)
}
