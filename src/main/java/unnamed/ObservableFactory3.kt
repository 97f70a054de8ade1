/*
 * Static factory that returns a new InteractionEmitter, typed as an InteractionHandler, on each
 * call.
 */
package unnamed

object ObservableFactory3 {

    @JvmStatic
    fun create(): InteractionHandler {
        return InteractionEmitter()
    }
}
