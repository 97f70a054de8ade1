/*
 * Exposes session info through a feature module that the companion fetches from the global service
 * locator by its class.
 */
package unnamed

interface AppServiceLocator : FeatureModule {
    val session: SessionInfo

    companion object Companion {
        fun getService() : AppServiceLocator{
            return ServiceLocator.get().getModule(AppServiceLocator::class.java)
        }
    }
}
