/*
 * Implementers get SearchRequestListener.NONE unless they override default.
 */
package unnamed

interface DefaultProvider5 {
    val default: SearchRequestListener
        get() = SearchRequestListener.NONE
}
