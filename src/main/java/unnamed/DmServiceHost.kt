/*
 * An interface for a host that exposes a DM config. Its companion fetches the registered
 * implementation from ServiceLocator8 on each call.
 */
package unnamed

interface DmServiceHost : BaseHost {
    fun getDmConfig(): DoubleTapToLikeSettings

    companion object {
        fun getService(): DmServiceHost {
            return ServiceLocator8.getInstance().get(DmServiceHost::class.java)
        }
    }
}
