/*
 * Exposes an optional view state; ViewStateDefaults returns null by default.
 */
package unnamed

interface ViewStateProvider : ComposeDependencyB {
    interface ViewStateDefaults {
        fun getViewState(): KeyEventHandler2? = null
    }

    fun getViewState(): KeyEventHandler2?
}
