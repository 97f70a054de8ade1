package unnamed

import android.content.Context
import kotlinx.serialization.Serializable

/**
 * The arguments of the screen that asks Android for permissions
 * ([com.twitter.permissions.PermissionRequestActivity]): why they are asked for, the permissions, and the
 * namespace of the event that asks (page:section:component:element). It ends with a
 * [com.twitter.permissions.PermissionContentViewResult].
 */
@Serializable
data class PermissionRequest(
    val rationale: String,
    val permissions: List<String>,
    val eventNamespace: String? = null
) : DmInboxContract {

    class Builder(private val rationale: String, private val permissions: List<String>) {
        private var eventNamespace: String? = null

        fun setEventNamespace(namespace: EventNamespace): Builder = apply {
            eventNamespace = "${namespace.page}:${namespace.section}:${namespace.component}:${namespace.element}"
        }

        fun build(): PermissionRequest = PermissionRequest(rationale, permissions, eventNamespace)
    }

    companion object {
        /** The permissions that a screen of context asks for, with the text that says why. */
        @JvmStatic
        fun builder(rationale: String, context: Context, vararg permissions: String): Builder =
            Builder(rationale, permissions.toList())
    }
}
