/*
 * Implements InboxDataSource by passing each call to one injected source or request operation,
 * with no state of its own. A RequestInbox is turned into a FilterState before history is fetched.
 * User updates and inbox settings use the ConstantFunction object as a fixed key, and
 * conversations are observed per inbox as given.
 */
package unnamed

import io.reactivex.Completable

class InboxRepository(
    private val inboxItemSource: DataSource<RequestInbox, List<ConversationModels.ConversationItem>>,
    private val inboxHistoryDataSource: FetchableDataSource<FilterState, InboxHistoryItem>,
    private val userUpdatesRequestDataSource: RequestOperation<ConstantFunction, ScheduledEvent, DmUserUpdatesFetcher>,
    private val userInfo: Session,
    private val inboxSettingsSource: ObservableDataSource<ConstantFunction, InboxSettings>,
    private val updateLastSeenRequestSource: RequestOperation<FilterState, ConstantFunction, UpdateLastSeenEventRequest>
) : InboxDataSource {

    /**
     * PRIMARY maps to UNTRUSTED_HIGH_QUALITY only when the session preference enables it, and to
     * plain UNTRUSTED otherwise. SECONDARY always maps to UNTRUSTED_LOW_QUALITY.
     */
    private fun selectFilterState(requestInbox: RequestInbox): FilterState =
        when (requestInbox) {
            RequestInbox.PRIMARY -> {
                if (userInfo.prefs.isHighQualityEnabled) FilterState.UNTRUSTED_HIGH_QUALITY else FilterState.UNTRUSTED
            }
            RequestInbox.SECONDARY -> FilterState.UNTRUSTED_LOW_QUALITY
        }

    override fun fetchRequests(requestInbox: RequestInbox): Single<InboxHistoryItem> {
        return inboxHistoryDataSource.fetch(selectFilterState(requestInbox))
    }

    override fun fetchUserState(): Single<ScheduledEvent> =
        userUpdatesRequestDataSource.execute(ConstantFunction)

    /**
     * Runs the last-seen update for the given filter state and drops its result, so callers learn
     * only whether it completed or failed.
     */
    override fun createFilter(isTrustedInbox: FilterState): Completable =
        updateLastSeenRequestSource.execute(isTrustedInbox).toCompletable()

    override fun observeEvents(): io.reactivex.Observable<InboxSettings> =
        inboxSettingsSource.observe(ConstantFunction)

    override fun observeConversations(inbox: RequestInbox): io.reactivex.Observable<List<ConversationModels.ConversationItem>> =
        inboxItemSource.observe(inbox)
}
