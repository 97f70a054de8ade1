/*
 * Builds the item binders and the adapter spec for a DM search result list, with click handlers
 * that push events into PublishSubjects. Each create*Subject call returns a new subject, so
 * binders and listeners must share one instance for events to reach them. When
 * DmFeatureFlags.isInboxSearchModularResultsEnabled is set, rows report MessageListEvent or
 * SearchUiEvent to the page and tab subjects. When it is not set, they report DmContentViewIntent
 * to the content subject. provideAdapterSpec pairs a row-type test with each binder, and
 * createItemProvider supplies the PagedList that derives a numeric id for each row.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import com.twitter.util.user.UserIdentifier
import io.reactivex.subjects.PublishSubject
import unnamed.ActionButtonAdapter.ActionViewHolder
import unnamed.ConversationAdapterDelegate.ConversationViewHolder
import unnamed.DmCardAdapter.DmCardViewHolder
import unnamed.InboxRow.ConversationRow
import unnamed.InboxRow.ConversationRow.GroupConversationRow
import unnamed.InboxRow.ConversationRow.PersonConversationRow
import unnamed.InboxRow.GroupRow
import unnamed.InboxRow.HeaderRow
import unnamed.InboxRow.HeaderRow.BucketHeaderRow
import unnamed.InboxRow.HeaderRow.EmptyHeaderRow
import unnamed.InboxRow.InboxItemRow
import unnamed.InboxRow.InboxItemRow.InboxGroupRow
import unnamed.InboxRow.InboxItemRow.InboxPersonRow
import unnamed.InboxRow.MessageRow
import unnamed.InboxRow.MessageRow.AttachmentMessageRow.CardMessageRow
import unnamed.InboxRow.MessageRow.AttachmentMessageRow.MediaMessageRow
import unnamed.InboxRow.MessageRow.AttachmentMessageRow.TweetMessageRow
import unnamed.InboxRow.MessageRow.LinksMessageRow
import unnamed.InboxRow.MessageRow.TextOnlyMessageRow
import unnamed.InboxRow.PagingFooterRow
import unnamed.InboxRow.PersonRow
import unnamed.InboxRow.RecentSearchRow
import unnamed.ItemBinderRegistry.ItemAdapterBuilder
import unnamed.TimelineHeaderAdapter.TimelineHeaderViewHolder
import unnamed.TweetResultBinder.QuoteTweetViewHolder

interface DmSearchModule {
    /**
     * The cast turns the row the adapter passes back into a MessageRow, and it throws
     * ClassCastException if it gets any other type. Unlike the other binders, this one ignores the
     * feature flag and always reports to the page subject.
     */
    fun createDmCardAdapter(
            resources: Resources,
            dmCardViewFactory: DmCardViewFactory,
            currentUser: UserIdentifier,
            pageViewIntentSubject: PublishSubject<MessageListEvent>
    ): BaseItemBinder<MessageRow, DmCardViewHolder> = DmCardAdapter(
            resources,
            dmCardViewFactory,
            currentUser
    ) { messageRow ->
        pageViewIntentSubject.onNext(MessageListEvent.MessageClicked(messageRow as MessageRow))
    }

    fun createMediaMessageBinder(
            resources: Resources,
            currentUser: UserIdentifier,
            clickAction: (MessageRow) -> Unit
    ): BaseItemBinder<MessageRow, MediaMessageBinder.ViewHolder> =
            MediaMessageBinder(resources, currentUser, clickAction)

    /**
     * Shared by the text-only and media binders, so a click on either kind of message emits the
     * same MessageClicked event.
     */
    fun createMessageClickAction(
            pageViewIntentSubject: PublishSubject<MessageListEvent>
    ): (MessageRow) -> Unit = { messageRow ->
        pageViewIntentSubject.onNext(MessageListEvent.MessageClicked(messageRow))
    }

    fun createPageViewIntentSubject(): PublishSubject<MessageListEvent> =
            PublishSubject.create()

    /**
     * In modular mode the end-of-content event carries row.value from the footer row. The legacy
     * DmContentViewIntent.ScrolledToEndOfContent carries nothing, so that branch ignores the row.
     */
    fun createPagingFooterBinder(
            contentViewIntentSubject: PublishSubject<DmContentViewIntent>,
            pageViewIntentSubject: PublishSubject<MessageListEvent>
    ): BaseItemBinder <PagingFooterRow, PagingFooterBinder.ViewHolder> {
        return if (DmFeatureFlags.isInboxSearchModularResultsEnabled) {
            PagingFooterBinder(
                    { pageViewIntentSubject.onNext(MessageListEvent.Back) },
                    { row -> pageViewIntentSubject.onNext(MessageListEvent.ScrolledToEndOfContent(row.value)) }
            )
        } else {
            PagingFooterBinder(
                    { contentViewIntentSubject.onNext(DmContentViewIntent.Back)},
                    { contentViewIntentSubject.onNext(DmContentViewIntent.ScrolledToEndOfContent) }
            )
        }
    }

    /**
     * Both branches cast the clicked row to a narrower type: ConversationRow and
     * PersonConversationRow in modular mode, InboxItemRow and InboxPersonRow otherwise. The rows
     * handed to this binder must therefore match the current flag setting, or the cast throws when
     * the row is clicked.
     */
    fun createPersonResultBinder(
            contentViewIntentSubject: PublishSubject<DmContentViewIntent>,
            pageViewIntentSubject: PublishSubject<MessageListEvent>
    ): BaseItemBinder<PersonRow, ConversationViewHolder> {
        return if (DmFeatureFlags.isInboxSearchModularResultsEnabled) {
            ConversationAdapterDelegate(
                { row -> pageViewIntentSubject.onNext(MessageListEvent.ConversationClicked(row as ConversationRow)) },
                { row -> pageViewIntentSubject.onNext(MessageListEvent.UserAvatarClicked(row as PersonConversationRow)) }
            )
        } else {
            ConversationAdapterDelegate(
                    { row -> contentViewIntentSubject.onNext(DmContentViewIntent.ConversationClicked(row as InboxItemRow)) },
                    { row -> contentViewIntentSubject.onNext(DmContentViewIntent.UserAvatarClicked(row as InboxPersonRow)) }
            )
        }

    }


    /**
     * Only the event type and the target subject depend on the flag. The same RecentSearchBinder
     * class is built either way.
     */
    fun createRecentSearchBinder(
            contentViewIntentSubject: PublishSubject<DmContentViewIntent>,
            tabViewIntentSubject: PublishSubject<SearchUiEvent>
    ): BaseItemBinder<RecentSearchRow, RecentSearchBinder.ViewHolder> {
        val clickAction: (RecentSearchRow) -> Unit = if (DmFeatureFlags.isInboxSearchModularResultsEnabled) {
            { recentSearchRow ->
                tabViewIntentSubject.onNext(SearchUiEvent.RecentSearchClicked(recentSearchRow))
            }
        } else {
            { recentSearchRow ->
                contentViewIntentSubject.onNext(DmContentViewIntent.RecentSearchClicked(recentSearchRow))
            }
        }
        return RecentSearchBinder(clickAction)
    }

    /**
     * The header row itself is ignored. A click only asks for the recent searches to be cleared,
     * through SearchUiEvent.Clear or DmContentViewIntent.ClearRecentSearches.
     */
    fun createRecentSearchHeaderBinder(
            contentViewIntentSubject: PublishSubject<DmContentViewIntent>,
            tabViewIntentSubject: PublishSubject<SearchUiEvent>
    ): BaseItemBinder<EmptyHeaderRow, ActionViewHolder> {
        val clickAction: (EmptyHeaderRow) -> Unit = if (DmFeatureFlags.isInboxSearchModularResultsEnabled) {
            { _ -> tabViewIntentSubject.onNext(SearchUiEvent.Clear) }
        } else {
            { _ -> contentViewIntentSubject.onNext(DmContentViewIntent.ClearRecentSearches) }
        }
        return ActionButtonAdapter(
                clickAction
        )
    }

    fun getResources(context: Context): Resources = context.resources

    /**
     * Not flag dependent: a "more" click always goes to the page subject with the header row's
     * value.
     */
    fun createResultHeaderBinder(
            resources: Resources,
            pageViewIntentSubject: PublishSubject<MessageListEvent>
    ): BaseItemBinder<BucketHeaderRow, TimelineHeaderViewHolder> =
            TimelineHeaderAdapter(resources) { bucketHeaderRow ->
                pageViewIntentSubject.onNext(MessageListEvent.HeaderMoreClicked(bucketHeaderRow.value))
            }

    fun createTabViewIntentSubject(): PublishSubject<SearchUiEvent> =
            PublishSubject.create()

    fun createTextOnlyMessageBinder(
            currentUser: UserIdentifier,
            clickAction: (MessageRow) -> Unit
    ): BaseItemBinder<MessageRow, TextOnlyMessageBinder.ViewHolder> =
            TextOnlyMessageBinder(currentUser, clickAction)

    fun createContentViewIntentSubject(): PublishSubject<DmContentViewIntent> =
            PublishSubject.create()

    /**
     * Works like createPersonResultBinder, with the same flag-dependent casts. Here the avatar row
     * is cast to GroupConversationRow or InboxGroupRow instead of a person row.
     */
    fun createGroupResultBinder(
            resources: Resources,
            currentUser: UserIdentifier,
            contentViewIntentSubject: PublishSubject<DmContentViewIntent>,
            pageViewIntentSubject: PublishSubject<MessageListEvent>
    ): BaseItemBinder<GroupRow, GroupResultBinder.ViewHolder> {
        return if (DmFeatureFlags.isInboxSearchModularResultsEnabled) {
            GroupResultBinder(
                    resources,
                    currentUser,
                    { row -> pageViewIntentSubject.onNext(MessageListEvent.ConversationClicked(row as ConversationRow)) },
                    { row -> pageViewIntentSubject.onNext(MessageListEvent.GroupAvatarClicked(row as GroupConversationRow)) }
            )
        } else {
            GroupResultBinder(
                    resources,
                    currentUser,
                    { row -> contentViewIntentSubject.onNext(DmContentViewIntent.ConversationClicked(row as InboxItemRow)) },
                    { row -> contentViewIntentSubject.onNext(DmContentViewIntent.GroupAvatarClicked(row as InboxGroupRow)) }
            )
        }

    }

    /**
     * Pairs a type test with a binder for each row kind. Links messages always use the text-only
     * binder. The media, card and tweet kinds get their richer binders only when
     * isInboxSearchMessageAttachmentPreviewsEnabled is set. For example, with that flag off, a
     * MediaMessageRow, a CardMessageRow and a TweetMessageRow all render through
     * textOnlyMessageResultBinder.
     */
    fun provideAdapterSpec(
            recentSearchBinder: BaseItemBinder<RecentSearchRow, RecentSearchBinder.ViewHolder>,
            recentSearchHeaderBinder: BaseItemBinder<EmptyHeaderRow, ActionViewHolder>,
            pagingFooterBinder: BaseItemBinder<PagingFooterRow, PagingFooterBinder.ViewHolder>,
            personResultBinder: BaseItemBinder<PersonRow, ConversationViewHolder>,
            groupResultBinder: BaseItemBinder<GroupRow, GroupResultBinder.ViewHolder>,
            textOnlyMessageResultBinder: BaseItemBinder<MessageRow, TextOnlyMessageBinder.ViewHolder>,
            mediaMessageResultBinder: BaseItemBinder<MessageRow, MediaMessageBinder.ViewHolder>,
            linkMessageResultBinder: BaseItemBinder<MessageRow, DmCardViewHolder>,
            tweetResultBinder: BaseItemBinder<TweetMessageRow, QuoteTweetViewHolder>,
            resultHeaderBinder: BaseItemBinder<BucketHeaderRow, TimelineHeaderViewHolder>
    ): DmSearchAdapterSpec<InboxRow> =
            ItemAdapterBuilder<InboxRow>()
                    .add(::isRecentSearchItem, recentSearchBinder)
                    .add(::isRecentSearchHeaderItem, recentSearchHeaderBinder)
                    .add(::isPersonResultItem, personResultBinder)
                    .add(::isGroupResultItem, groupResultBinder)
                    .add(::isTextOnlyMessageItem, textOnlyMessageResultBinder)
                    .add(
                            ::isMediaMessageItem,
                            when {
                                !DmFeatureFlags.isInboxSearchMessageAttachmentPreviewsEnabled -> textOnlyMessageResultBinder
                                else -> mediaMessageResultBinder
                            }
                    )
                    .add(::isLinksMessageItem, textOnlyMessageResultBinder)
                    .add(
                            ::isCardMessageItem,
                            when {
                                !DmFeatureFlags.isInboxSearchMessageAttachmentPreviewsEnabled -> textOnlyMessageResultBinder
                                else -> linkMessageResultBinder
                            }
                    )
                    .add(
                            ::isTweetMessageItem,
                            when {
                                // This condition is written the other way round from the media and
                                // card cases above, but it picks the same way: the rich binder
                                // when previews are on, the text-only binder otherwise.
                                DmFeatureFlags.isInboxSearchMessageAttachmentPreviewsEnabled -> tweetResultBinder
                                else -> textOnlyMessageResultBinder
                            }
                    )
                    .add(::isPagingFooterItem, pagingFooterBinder)
                    .add(::isResultHeaderItem, resultHeaderBinder)
                    .build()

    /**
     * Each predicate takes Any, so it works as a plain runtime type test on whatever item the
     * builder hands it.
     */
    private fun isRecentSearchItem(item: Any) = item is RecentSearchRow

    private fun isRecentSearchHeaderItem(item: Any) = item is EmptyHeaderRow

    private fun isResultHeaderItem(item: Any) = item is BucketHeaderRow

    private fun isPersonResultItem(item: Any) = item is PersonRow

    private fun isGroupResultItem(item: Any) = item is GroupRow

    private fun isTextOnlyMessageItem(item: Any) = item is TextOnlyMessageRow

    private fun isMediaMessageItem(item: Any) = item is MediaMessageRow

    private fun isLinksMessageItem(item: Any) = item is LinksMessageRow

    private fun isCardMessageItem(item: Any) = item is CardMessageRow

    private fun isTweetMessageItem(item: Any) = item is TweetMessageRow

    private fun isPagingFooterItem(item: Any) = item is PagingFooterRow

    /**
     * The lambda turns each row into a Long id. Most kinds hash one identifying field and widen
     * the Int hashCode to Long. PersonConversationRow uses otherUser.id as is. Footer and header
     * rows use their own hashCode, so they depend on how those row classes define it.
     */
    fun createItemProvider(): PagedList<InboxRow> {
        return PagedList(
            true,
            { inboxRow ->
                when (inboxRow) {
                    is RecentSearchRow -> inboxRow.query.hashCode().toLong()
                    is InboxItemRow -> inboxRow.inboxItem.id.hashCode().toLong()
                    is PagingFooterRow, is HeaderRow -> inboxRow.hashCode().toLong()
                    is PersonConversationRow -> inboxRow.otherUser.id
                    is GroupConversationRow -> inboxRow.formattedText.text.hashCode().toLong()
                    is MessageRow -> inboxRow.messageInfo.id.hashCode().toLong()
                }
            }
        )
    }
}
