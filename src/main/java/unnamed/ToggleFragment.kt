package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class ToggleFragment : AbstractCoroutineContextElement(ToggleFragmentKey) {

    /**
     * Starts disabled.
     */
    var enabled: Boolean = false

    /**
     * The companion is the key passed to AbstractCoroutineContextElement and identifies this fragment type.
     */
    companion object ToggleFragmentKey : CoroutineContext.Key<ToggleFragment>
}
