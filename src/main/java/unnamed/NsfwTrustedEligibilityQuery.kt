/*
 * Emits true only when the conversations NSFW filter flag is on, the user's NSFW media setting is
 * on, and the store counts at least one NSFW, untrusted row.
 */
package unnamed

import io.reactivex.Single

class NsfwTrustedEligibilityQuery(
    private val reader: ObservableStore<ConversationSelection.Row>
) : DataSource<ConstantFunction, Boolean> {

    private  val query: String =
        QueryUtils.and(
            QueryUtils.equalTo("contains_nsfw_content", true),
            QueryUtils.equalTo("trusted", false)
        )

    override fun load(args: ConstantFunction): Single<Boolean> =
        Single.fromCallable { isNsfwFilterEnabled() }

    private fun isNsfwFilterEnabled(): Boolean {
        // && short-circuits, so the store is counted only when both flags are on.
        return isConversationsNsfwMediaFilterEnabled() &&
            UserSession.current().settings().nsfwMediaFilterEnabled &&
            reader.getFormattedCount(query) > 0
    }
}
