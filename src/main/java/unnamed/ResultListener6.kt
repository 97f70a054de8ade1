/*
 * Callback that receives a UiEvent when a result is delivered.
 */
package unnamed

interface ResultListener6 {
    fun onResult(event: UiEvent)
}
