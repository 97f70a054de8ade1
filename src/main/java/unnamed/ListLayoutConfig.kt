/*
 * Declares a list layout configuration exposing a view configuration and an enabled flag; the
 * nested Defaults supply a default layout, list id, loading config and collapsible true.
 */
package unnamed

interface ListLayoutConfig : ComposeDependencyB {

    fun viewConfiguration(): ArgumentResult

    fun isEnabled(): Boolean

    interface Defaults {

        fun listLayout(): ArgumentResult {
            return ArgumentResult.ViewConfigurationBuilder().build() as ArgumentResult
        }

        fun listId(): Int {
            return android.R.id.list
        }

        fun scrollConfig(): ListLoadingUiConfig {
            return ListLoadingUiConfig()
        }

        fun isCollapsible(): Boolean {
            return true
        }
    }

    companion object
}
