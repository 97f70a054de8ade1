/*
 * Wraps NotificationCustomActions in a serializable data class. The serializer writes only the
 * wrapped actions. On read it decodes them, passing a factory for a default
 * NotificationCustomActions, and a null decode yields null rather than a wrapper.
 */
package unnamed

data class NotificationActionsV2(val notificationCustomActions: NotificationCustomActions) {

    companion object {
        @JvmField
        val SERIALIZER: Serializer2<NotificationActionsV2> = NotificationActionsV2Serializer
    }
}

object NotificationActionsV2Serializer : ObjectSerializer2<NotificationActionsV2>() {

    private fun createDefaultCustomActions(): NotificationCustomActions {
        return NotificationCustomActions()
    }

    override fun deserializeObject(input: Input, revision: Int): NotificationActionsV2? {
        return input.decode(::createDefaultCustomActions)?.let { NotificationActionsV2(it) }
    }

    override fun serializeObject(output: Output<*>, actions: NotificationActionsV2) {
        output.encode(actions.notificationCustomActions)
    }
}
