/*
 * An interface for a host that exposes a DM room config. Its companion fetches the registered
 * implementation from ServiceLocator8 on each call.
 */
package unnamed

interface DmRoomHost : BaseHost {
    fun getDmRoomConfig(): RecommendationsNotificationWorker

    companion object {
        fun getService(): DmRoomHost {
            return ServiceLocator8.getInstance().get(DmRoomHost::class.java)
        }
    }
}
