/*
 * Contract for handling a result, given a theme variant holder and a callback.
 */
package unnamed

interface ResultHandler4 {
    fun handleResult(
        themeVariantHolder: ThemeVariantHolder,
        handler: ResultCallback2
    )
}
