/*
 * Turns each inbox emission into a list of ConversationModels, then shapes it by filter state
 * before wrapping it in a SimpleItemList. fetchInboxItems zips every inbox snapshot with the
 * participant and conversation-item maps, and buildItems turns each InboxItem into a 1-based
 * indexed ConversationItem. Trusted lists get an optional LowQuality notice and then RequestsTop
 * and Divider entries. Lists that are neither trusted nor untrusted are regrouped under pinned
 * labels and may get a MessageRequests summary at the top; any other state passes through
 * unchanged. The helpers take the mutable list and return it, so the list produced for an emission
 * is the object the later steps receive.
 */
package unnamed

import io.reactivex.Observable

/**
 * Data source that combines inbox items with their participants, conversation items
 * and labels, resolves the social proof users, sorts pinned conversations and converts
 * the result to a list of ConversationModels, including section headers.
 */
class InboxItemsFetcher(
    private val inboxItemDataSource: QueryDataSource<InboxArgs, ItemList<InboxItem>>,
    private val participantDataSource: SingleDataSource<ConstantFunction, Map<String, List<Participant>>>,
    private val conversationItemsDataSource: QueryDataSource<ConstantFunction, Map<String, TimelineItem>>,
    private val conversationLabelDataSource: QueryDataSource<ConstantFunction, Map<String, DMConversationLabel>>,
    private val isNsfwOcfPromptVisibleDataSource: NsfwOcfPromptVisibleDataSource,
    private val hasLowQualityMessagesDataSource: SingleDataSource<@JvmSuppressWildcards Boolean, Boolean>,
    private val hasNsfwConversationsDataSource: NsfwTrustedEligibilityQuery,
    private val userProvider: TimelineSource,
    private val hasRequestsDataSource: LocalCacheHasMessagesChecker,
    private val requestsUnreadDataSource: UnreadRequestRepository,
    private val userInfo: Session,
    private val pinnedConversationsEnabled: Boolean,
    private val isLowQualityFilteringAllowed: Boolean
) : DataSource<InboxArgs, ItemList<ConversationModels>> {

    /**
     * Picks one of three pipelines from args.filterState, and all three end in the same
     * toItemCollection map.
     */
    override fun fetch(args: InboxArgs): Observable<ItemList<ConversationModels>> {
        val inboxFilterState = args.filterState

        // This stream is used directly by the trusted and default branches; the middle branch also
        // subscribes a second fetch for UNTRUSTED items to count requests.
        val inboxObservable = fetchInboxItems(
            args = args
        )

        // combineLatest emits nothing until both the prompt state and the list have emitted once;
        // after that it re-runs addSectionHeaders on the latest pair whenever either one changes.
        return if (inboxFilterState.isTrusted) {
            Observable.combineLatest(
                isNsfwOcfPromptVisibleDataSource
                    .fetch(inboxFilterState),
                inboxObservable.flatMap {
                    // Every new inbox list triggers a fresh zip of the low-quality and NSFW flag
                    // loads before it reaches the header step.
                    combineWithFlags(it, inboxFilterState)
                }
            ) { nsfwOcfPromptState: NsfwOcfPromptState, listItem: MutableList<ConversationModels> ->
                addSectionHeaders(listItem, nsfwOcfPromptState)
            }
        } else if (!inboxFilterState.isUntrusted) {
            // The hasRequests answer is read once per subscription and stays fixed for every later
            // combined emission.
            hasRequestsDataSource.hasMessages(false)
                .flatMapObservable { hasRequests: Boolean ->
                    val labelsObservable =
                        if (pinnedConversationsEnabled) conversationLabelDataSource.fetch(
                            ConstantFunction
                        ) else Observable.just(emptyMap())

                    // When only the unread data or the labels change, combineLatest hands the
                    // lambda the same inbox list object as before.
                    Observable.combineLatest(
                        requestsUnreadDataSource.getUnreadRequestData(),

                        labelsObservable,
                        inboxObservable,
                        fetchInboxItems(
                            args = args.copy(filterState = FilterState.UNTRUSTED)
                        )
                    ) { unreadRequestResult, conversationLabels, inboxListItems, requestInboxItems ->
                        inboxListItems.removeAll { it is MessageRequests }
                        // The removeAll above matters because applyLabels can return that same
                        // object, which already holds the MessageRequests entry from a previous
                        // emission, so it would otherwise be inserted twice.
                        val sortedItems = applyLabels(inboxListItems, conversationLabels)

                        // Request counts are only computed when both checks pass; otherwise the
                        // untrusted fetch still runs but its result is ignored.
                        if (hasRequests && isRequestsFeatureOn()) {
                            val requestCounts =
                                countRequestStates(
                                    requestInboxItems,
                                    unreadRequestResult.lastReadEventId
                                )
                            // Index 0 puts the summary ahead of the Pinned header, when
                            // applyLabels added one.
                            sortedItems.add(
                                0,
                                MessageRequests(
                                    newMessageRequestCount = unreadRequestResult.unreadCount,
                                    messageRequests = requestCounts
                                )
                            )
                        }
                        sortedItems
                    }
                }
        } else {
            inboxObservable
        }.map { this.toItemCollection(it) }
    }

    /**
     * Sorts request conversations into four buckets by unread state and social proof. Entries that
     * are not ConversationItems are skipped. Example: with lastEventId 100, an item with
     * lastActivityTime 150 and a mutual-friends total of 2 counts as newWithSocialProof.
     */
    private fun countRequestStates(
        requestInboxItems: List<ConversationModels>,
        lastEventId: Long
    ): MessageRequestCounts {
        var newWithSocialProof = 0
        var newWithoutSocialProof = 0
        var oldWithSocialProof = 0
        var oldWithoutSocialProof = 0
        requestInboxItems.asSequence()
            .mapNotNull {
                (it as? ConversationModels.ConversationItem)?.item
            }
            .forEach { item ->
                when {
                    // Together the four conditions cover every combination, so each item lands in
                    // exactly one counter.
                    isUnread(item, lastEventId) && hasPositiveSocialProof(item) -> newWithSocialProof++
                    isUnread(item, lastEventId) && !hasPositiveSocialProof(item) -> newWithoutSocialProof++
                    !isUnread(item, lastEventId) && hasPositiveSocialProof(item) -> oldWithSocialProof++
                    !isUnread(item, lastEventId) && !hasPositiveSocialProof(item) -> oldWithoutSocialProof++
                }
            }
        return MessageRequestCounts(
            newWithSocialProof,
            newWithoutSocialProof,
            oldWithSocialProof,
            oldWithoutSocialProof
        )
    }

    /**
     * The comparison is strict, so an item whose activity time equals lastEventId counts as read.
     */
    private fun isUnread(inboxItem: InboxItem, lastEventId: Long): Boolean =
        inboxItem.lastActivityTime > lastEventId


    /**
     * Only MutualFriendsSocialProof entries with a positive total count; every other kind of proof
     * is ignored.
     */
    private fun hasPositiveSocialProof(item: InboxItem) =
        item.conversationSocialProof.any {
            it is MutualFriendsSocialProof && it.total > 0
        }

    /**
     * With matching labels the result is [Pinned header, labeled items sorted by pin time and
     * re-indexed from 1, Requests header if any unlabeled, unlabeled items re-indexed from 1].
     * Example: items A, B, C with only B labeled become Pinned, B(1), Requests, A(1), C(2).
     */
    private fun applyLabels(
        inboxListItems: MutableList<ConversationModels>,
        conversationLabels: Map<String, DMConversationLabel>
    ): MutableList<ConversationModels> {
        // Without labels the original list is returned untouched, keeping the indices set in
        // appendInboxItems.
        if (conversationLabels.isEmpty()) {
            return inboxListItems
        }
        val labeledInboxListItems: Sequence<LabelableInboxListItem> =
            inboxListItems
                .asSequence()
                .map { inboxListItem ->
                    val conversationId =
                        (inboxListItem as? ConversationModels.ConversationItem)?.item?.conversationId
                    // find the label that is mapped to the conversationId
                    val label = conversationId?.let { conversationLabels[it] }

                    // Pair the inbox list item with its label
                    LabelableInboxListItem(inboxListItem, label)
                }

        // Entries that are not ConversationItems never get a label, so they always fall on the
        // unlabeled side.
        val (unlabeledInboxListItems: List<LabelableInboxListItem>, remainingInboxListItems: List<LabelableInboxListItem>) =
            labeledInboxListItems.partition { it.label == null }

        // If no conversation matched a label, no headers are added and the original order stands.
        if (remainingInboxListItems.isEmpty()) {
            return inboxListItems
        }

        // Sorting is ascending by the PINNED createdAt value, so the earliest pin comes first;
        // sortedBy is stable, so ties keep their inbox order.
        val sortedRemainingInboxItems = remainingInboxListItems.sortedBy { inboxListItem ->
            // throws on missing value
            val pinnedInfo = inboxListItem.label?.labelInfos?.first { it.labelType == PinnedItemType.PINNED }

            pinnedInfo?.createdAt
        }.mapIndexed { index: Int, inboxListItem ->
            val inboxItem = inboxListItem.inboxListItem as? ConversationModels.ConversationItem
            // The copy stores the label on the item and replaces its index with its 1-based
            // position within the pinned group.
            inboxItem
                ?.copy(label = inboxListItem.label, index = index+1)
                ?: inboxListItem.inboxListItem
        }

        return mutableListOf<ConversationModels>(ConversationModels.SectionHeader.Pinned).apply {
            addAll(sortedRemainingInboxItems)
            if (unlabeledInboxListItems.isNotEmpty()) {
                add(ConversationModels.SectionHeader.Requests)
            }
            unlabeledInboxListItems.forEachIndexed { index, unlabeledInboxListItem ->
                val newConversationItem = (unlabeledInboxListItem.inboxListItem as? ConversationModels.ConversationItem)?.copy(index = index+1) ?: unlabeledInboxListItem.inboxListItem
                add(newConversationItem)
            }
        }
    }

    private fun isRequestsFeatureOn() =
        userInfo.prefs.isRequestsFeatureOn

    /**
     * Filtering applies only to trusted lists, and then only when low-quality filtering is allowed
     * or NSFW conversations exist.
     */
    private fun isNsfwFilterVisible(inboxFilterState: FilterState, hasNsfwConversations: Boolean) =
        inboxFilterState.isTrusted
                && (isLowQualityFilteringAllowed || hasNsfwConversations)

    /**
     * Both loads must succeed before the list is passed on; an error from either one becomes an
     * error on the returned Observable.
     */
    private fun combineWithFlags(
        listItems: MutableList<ConversationModels>,
        filterState: FilterState
    ): Observable<MutableList<ConversationModels>> =
        RxSingle.zip(
            hasLowQualityMessagesDataSource.load(true),
            hasNsfwConversationsDataSource.load(ConstantFunction),
            { hasLowQualityMessages: Boolean,
                hasNsfwConversations: Boolean ->
                addLowQualityNotice(
                    listItems = listItems,
                    filterState = filterState,
                    hasLowQualityMessages = hasLowQualityMessages,
                    hasNsfwConversations = hasNsfwConversations
                )
            }
        ).toObservable()

    private fun addLowQualityNotice(
        listItems: MutableList<ConversationModels>,
        filterState: FilterState,
        hasLowQualityMessages: Boolean,
        hasNsfwConversations: Boolean
    ): MutableList<ConversationModels> {
        if (isNsfwFilterVisible(filterState, hasNsfwConversations)) {
            if (hasLowQualityMessages) {
                // The notice is appended at the end of the list, after every conversation.
                listItems.add(ConversationModels.Notice.LowQuality)
            }
        }
        return listItems
    }

    /**
     * Adds or removes the RequestsTop notice and the Divider at the top of the list.
     */
    private fun addSectionHeaders(
        listItems: MutableList<ConversationModels>,
        nsfwOcfPromptState: NsfwOcfPromptState
    ): MutableList<ConversationModels> {

        /*
        * Need to add RequestsTop header
        * */
        if (NsfwOcfPromptState.isPromptVisible(nsfwOcfPromptState.state)) {
            // The none check keeps repeated emissions of a reused list from stacking several
            // RequestsTop entries.
            if (listItems.none { it is ConversationModels.Notice.RequestsTop }) {
                listItems.add(0, ConversationModels.Notice.RequestsTop)
            }
        } else {
            if (listItems.isNotEmpty()) {
                // Positions 0 and 1 are checked because the Divider can sit ahead of RequestsTop.
                // After a removal at 0 the list shifts down, so the check at 1 looks at what was
                // originally the third entry.
                for (i in 0..1) {
                    if (listItems.getOrNull(i) is ConversationModels.Notice.RequestsTop) {
                        listItems.removeAt(i)
                    }
                }
            }
        }

        /*
        * Need to add the divider
        * */
        if (listItems.isNotEmpty() && listItems.first() !is ConversationModels.Notice.Divider) {
            // Running this after the RequestsTop step puts the Divider above it, e.g.
            // [RequestsTop, A] becomes [Divider, RequestsTop, A].
            listItems.add(0, ConversationModels.Notice.Divider)
        } else {
            // A list that holds nothing but the divider is left empty
            if (listItems.size <= 1 && listItems.firstOrNull() is ConversationModels.Notice.Divider) {
                listItems.removeAt(0)
            }
        }

        return listItems
    }

    private fun fetchConversationItems(): RxSingle<Map<String, TimelineItem>> =
        conversationItemsDataSource.load(ConstantFunction)

    private fun fetchParticipants(): RxSingle<Map<String, List<Participant>>> =
        participantDataSource.load(ConstantFunction)

    private fun toItemCollection(listItems: List<ConversationModels>): ItemList<ConversationModels> =
        SimpleItemList(listItems)

    private fun fetchInboxItems(
        args: InboxArgs
    ): Observable<MutableList<ConversationModels>> {
       // switchMapSingle drops an unfinished zip when a newer inbox snapshot arrives. Each source
       // is subscribed on the io scheduler, so participants and conversation items load
       // concurrently.
       return inboxItemDataSource.fetch(args).switchMapSingle { dmInboxItems: ItemList<InboxItem> ->
            RxSingle.zip(
                RxSingle.just(dmInboxItems)
                    .subscribeOn(AppSchedulers.io()),
                fetchParticipants()
                    .subscribeOn(AppSchedulers.io()),
                fetchConversationItems()
                    .subscribeOn(AppSchedulers.io()),
                { inboxItems, participants, conversationItems ->
                    buildItems(inboxItems, participants, conversationItems)
                }
            )
        }
    }

    private fun buildItems(
        inboxItems: ItemList<InboxItem>,
        participants: Map<String, List<Participant>>,
        conversationItems: Map<String, TimelineItem>
    ): MutableList<ConversationModels> {
        val list = ArrayList<ConversationModels>()
        appendInboxItems(
            list = list,
            inboxItems = inboxItems,
            participants = participants,
            conversationItems = conversationItems
        )
        // Validation runs on the source snapshot after the list has been built from it.
        ItemListValidator.validate(inboxItems)
        return list
    }

    private fun appendInboxItems(
        list: MutableList<ConversationModels>,
        inboxItems: ItemList<InboxItem>,
        participants: Map<String, List<Participant>>,
        conversationItems: Map<String, TimelineItem>
    ) {
        // Conversation IDs missing from the participant map get an empty participant list; a
        // missing conversation item is passed to withConversation as null.
        inboxItems.forEachIndexed { i, dbInboxItem ->
            val inboxItemWithConversation = InboxItem.Builder(dbInboxItem)
                .withConversation(conversationItems[dbInboxItem.conversationId])
                .withParticipants(participants[dbInboxItem.conversationId] ?: emptyList())
                .withSocialProof(resolveSocialProof(dbInboxItem.conversationSocialProof))
                .build()

            list.add(ConversationModels.ConversationItem(item = inboxItemWithConversation, index = i+1))
        }
    }

    // Replaces the users of mutual friends social proof with the ones known to the user provider
    private fun resolveSocialProof(dbSocialProof: List<ConversationSocialProof>): List<ConversationSocialProof> =
        dbSocialProof.map { socialProof ->
            if (socialProof is MutualFriendsSocialProof) {
                // Only the users that getUsers returns are kept, in the order of that map's
                // values.
                socialProof.withUsers(userProvider.getUsers(socialProof.userIds).values.toList())
            } else {
                socialProof
            }
        }

    /**
     * Holds an inbox entry together with the label found for its conversation ID, or null when
     * none matched, so partition and sort can use both.
     */
    data class LabelableInboxListItem(
        val inboxListItem: ConversationModels,
        val label: DMConversationLabel?
    )
}
