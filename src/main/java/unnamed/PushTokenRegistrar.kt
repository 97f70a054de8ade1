package unnamed

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Sends the device's push token, Firebase messaging's, to the API for the current user: the push registration's login
 * to the notification settings, at the path that NotificationLoginRequest names, with the user's id and the token as
 * its primary device's (keys inferred from that request's JSON model). A failed login is logged.
 */
class PushTokenRegistrar(private val users: UserManager) : NotificationsSubgraph.PushTokenUpdater {
    override fun update() {
        val token = Tasks.await(FirebaseMessaging.getInstance().token)
        val owner = users.currentUser
        val response = object : HttpApiOperation<Any, EntityList>(owner) {
            override fun buildRequest(): GraphQlEndpointConfig2 = HttpEndpointBuilder()
                .setMethod(HttpMethod.CallBuilder.POST)
                .setPath("/1.1/notifications/settings/login.json")
                .setBody(toJson(mapOf("user_id" to owner.id, "primary_device" to mapOf("token" to token))).toByteArray(), "application/json")
                .build()
        }.execute()
        if (!response.success) {
            Logger.e("PushTokenRegistrar", "The push token's registration failed: ${response.errors}")
        }
    }
}
