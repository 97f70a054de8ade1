/*
 * Keeps one NavState per state factory across recompositions and builds a new one only when the
 * factory changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberNavState(state: NavStateHolder): NavState {
    val scope = rememberNavStateScope()
    val factory = state.stateFactory
    return remember(factory) { NavState(scope, factory) }
}
