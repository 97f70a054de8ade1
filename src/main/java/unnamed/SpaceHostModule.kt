/*
 * Fetches the SpaceHostModule from ServiceLocator8; the cast throws if the lookup gives null or
 * another type.
 */
package unnamed

interface SpaceHostModule : BaseHost {

    fun getHostState(): HostState

    companion object {
        fun getInstance(): SpaceHostModule {
            return ServiceLocator8.getInstance()[SpaceHostModule::class.java] as SpaceHostModule
        }
    }
}
