/*
 * Builds a PeriscopeScribeHelper for a user and an optional page. Its event factory turns each
 * namespace and optional scribe item into a ClientEventBuilder.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

object ScribeLoggerFactory {
    @JvmStatic
    fun create(owner: UserIdentifier, page: String?) =
        PeriscopeScribeHelper<ScribeData>(
            user = owner,
            page = page,
            scribeEventFactory =
            object : ScribeEventFactory {
                // Uses the owner passed to this call, not the one given to the outer create.
                override fun create(
                    owner: UserIdentifier,
                    eventNamespace: EventNameBuilder,
                    scribeItem: JsonSerializable?
                ) = ClientEventBuilder(owner)
                    .setEventNamespace(eventNamespace)
                    .addScribeItem(scribeItem)
            }
        )
}
