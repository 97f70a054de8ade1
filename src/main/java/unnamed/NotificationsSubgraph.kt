package unnamed

import android.content.Context

/**
 * The notification layer's object subgraph: what the push token worker and the notification
 * intent lookups take from it. Whoever builds it registers it in [ServiceLocator8]; callers look it
 * up on every access.
 */
interface NotificationsSubgraph {
    val pushTokenUpdater: PushTokenUpdater
    val notificationIntentFactory: NotificationIntentFactory

    /** Sends the device's current push token to the server. */
    fun interface PushTokenUpdater {
        fun update()
    }

    /** The subgraph's module: the push token updater registers Firebase messaging's token for the current user. */
    interface PushTokenModule {
        fun pushTokenUpdater(): PushTokenUpdater = PushTokenRegistrar(UserSessionManager.get())
    }

    /** The subgraph's module: the notification intents open the app's own screens. */
    interface NotificationIntentModule {
        fun notificationIntentFactory(context: Context): NotificationIntentFactory = NotificationsTabIntentFactory(context)
    }

    companion object {
        @JvmStatic
        fun get(): NotificationsSubgraph = ServiceLocator8.get().getSubgraph(NotificationsSubgraph::class.java)
    }
}
