/*
 * A view contract that must handle effects of type SE; its lifecycle and error callbacks default
 * to doing nothing.
 */
package unnamed

interface EffectView<SE> : ViewProvider {

    fun onStart() {}

    fun onStop() {}

    fun onResume() {}

    fun onPause() {}

    fun onError(throwable: Throwable) {}

    fun onEffect(effect: SE)

}
