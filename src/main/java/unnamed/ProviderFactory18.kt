/*
 * Supplies a default create returning a new DefaultState built with 6.
 */
package unnamed

interface ProviderFactory18 {
    fun create(): DefaultState = DefaultState(6)
}
