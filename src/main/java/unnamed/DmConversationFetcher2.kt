/*
 * Wraps a DM inbox update request for the shared request base class. `createRequest` builds a
 * `DmUserUpdatesFetcher` from the injected stores, and `processResult` later unwraps its HTTP
 * result.
 */
package unnamed

import android.content.Context
import com.twitter.async.http.HttpRequestResultException
import com.twitter.util.user.UserIdentifier

/**
 * Used for fetching DMs
 */
class DmConversationFetcher2 internal constructor(
    private val context: Context,
    private val owner: UserIdentifier,
    private val dmDatabaseWrapper: DmDatabaseWriter,
    private val databaseHelper: DatabaseHelper,
    private val conversationResponseStore: ItemActionListener2,
    private val dmDatabaseHelper: DmCacheDatabase,
    private val userSettings: UserSettings,
    private val isNsfwEnabledFSStore: Enableable2
) : BaseRequest<NoValue, ScheduledEvent, DmUserUpdatesFetcher>() {

    /**
     * The inbox cursor is read from the writer at creation time, so each new request starts from
     * the latest stored cursor.
     */
    override fun createRequest(args: NoValue): DmUserUpdatesFetcher {
        return DmUserUpdatesFetcher(context,
                owner,
                dmDatabaseWrapper.inboxCursor,
                databaseHelper,
                dmDatabaseWrapper,
                conversationResponseStore,
                dmDatabaseHelper,
                userSettings,
                isNsfwEnabledFSStore)
    }

    override fun processResult(request: DmUserUpdatesFetcher): ScheduledEvent {
        // A missing response object is turned into an `HttpRequestResultException` built from the
        // same result.
        return request.result.responseObject ?: throw HttpRequestResultException.fromResult(request.result)
    }
}
