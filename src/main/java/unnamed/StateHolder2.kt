/*
 * Holds an optional owner, a replaceable key and a mutable list of entries.
 */
package unnamed

internal class StateHolder2<T> {

        var owner: Invalidatable? = null

        var key: Any = Any()

        val entries = mutableListOf<FadeInFadeOutItem<T>>()
    }
