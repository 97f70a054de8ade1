/*
 * Fetches one DM conversation over HTTP and hands the parsed result to a response store. The base
 * request receives the context, owner, conversation ID and database writer. This class supplies
 * the endpoint through buildEndpointConfig, the parser through createHttpOperation and the result
 * handling through handleResult, with caching switched on.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier

class DmConversationFetchRequest(
    context: Context,
    owner: UserIdentifier,
    dmDatabaseWrapper: DmDatabaseWriter,
    private val conversationResponseStore: ItemActionListener2,
    conversationId: String,
    private val minId: Long,
    private val minBuffer: Int?
) : OwnedRequest<ScheduledEvent>(context, owner, conversationId, dmDatabaseWrapper) {
    fun interface ConversationRequestFactory {
        fun createRequest(conversationId: String, minId: Long, minBuffer: Int?): DmConversationFetchRequest
    }

    override fun createHttpOperation(): GraphQlEndpointConfig<ScheduledEvent, EntityList> {
        return JsonItemParser()
    }

    override fun handleResult(result: ApiResponse<ScheduledEvent, EntityList>) {
        // A response with no data returns here, so nothing is stored and no notification is sent.
        val data = result.data ?: return
        val notifier = newContentUriNotifier(context)
        conversationResponseStore.onAction(data, notifier, false, false)
        // Flushed only after onAction, so notifications collected while storing go out together.
        notifier.flushNotifications()
    }

    override fun buildEndpointConfig(): HttpEndpointBuilder {
        // /1.1/dm/conversation/ + conversationId + .json
        return HttpEndpointBuilder()
                .path("/1.1/dm/conversation/" + conversationId + ".json")
                .addDefaultParams()
                .addBooleanParam("dm_users", true)
                .addBooleanParam("supports_reactions", true)
                .addLongParam("min_id", minId)
                .addExtendedParams()
                .addEntityParams()
                .addRelationshipParams()
                .apply {
                    // With no minBuffer, neither min_buffer nor count is sent; with minBuffer 30,
                    // min_buffer is 30 and count is 50.
                    minBuffer?.let { minBuffer ->
                        addLongParam("min_buffer", minBuffer.toLong())
                        addLongParam("count", minBuffer + 20L)
                    }
                }
    }

    override fun isCacheEnabled(): Boolean = true

    companion object
}
