/*
 * Host component obtained from ServiceLocator8 by its own class, exposing an optional navigator.
 */
package unnamed

interface HostScreen : BaseHost {
    companion object {

        fun getInstance(): HostScreen {
            return ServiceLocator8.getInstance().getComponent(HostScreen::class.java) as HostScreen
        }
    }

    fun getNavigator(): WeaverFeatures?
}
