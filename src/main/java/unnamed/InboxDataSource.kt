package unnamed

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Data source for DM inbox data.
 */
interface InboxDataSource {

    /**
     * Fetches the current user state.
     */
    fun fetchUserState(): Single<ScheduledEvent>

    /**
     * Fetches the requests for the provided [RequestInbox].
     */
    fun fetchRequests(requestInbox: RequestInbox): Single<InboxRequests>

    /**
     * Creates the provided [FilterState].
     */
    fun createFilter(filterState: FilterState): Completable

    /**
     * Observes the conversations of the provided [RequestInbox].
     */
    fun observeConversations(inbox: RequestInbox): io.reactivex.Observable<List<ConversationModels.ConversationItem>>

    /**
     * Observes DM relevant setting changes.
     */
    fun observeEvents(): io.reactivex.Observable<InboxSettings>
}
