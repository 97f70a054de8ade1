/*
 * Maps each share-sheet item to an integer view type and maps each view type back to the adapter
 * that binds it, so a list can pick a binder for each row. getViewType chooses the type from the
 * item's subclass and its divider flag. getAdapter turns that integer back into an enum through
 * fromValue and returns one of four lazily built binders. Rows with and without a divider share
 * one binder, so the divider variants only keep their view types apart.
 */
package unnamed

/** Creates binders for the share actions: suggested conversations, action items, share carousels and audio spaces */
class ShareActionsBinderFactory(
    dialogItemNavigationDelegate: NavigationDelegate<in DialogItem>,
    carouselItemBinderDirectory: AdapterFactory<ShareItem>,
    releaseCompletable: ReleaseCompletable
) : AdapterFactory<ShareItem>() {

    /**
     * Each binder is built on first request and then reused for every later row of its view types;
     * three of them share the same navigation delegate.
     */
    private val suggestedConversationBinder: SuggestedConversationBinder by lazy {
        SuggestedConversationBinder(dialogItemNavigationDelegate)
    }

    private val actionItemBinder: ActionItemBinder by lazy {
        ActionItemBinder(dialogItemNavigationDelegate)
    }

    private val audioSpaceBinder: AudioSpaceBinder by lazy {
        AudioSpaceBinder(dialogItemNavigationDelegate)
    }

    private val shareCarouselBinder: ShareCarouselBinder by lazy {
        ShareCarouselBinder(
                carouselItemBinderDirectory,
                releaseCompletable
        )
    }

    /**
     * The ints are the view-type codes that getViewType hands out and getAdapter reads back, so
     * each must stay unique.
     */
    enum class ShareActionsViewType(val value: Int) {
        SuggestedConversation(0),
        ActionItem(1),
        ActionItemWithDivider(2),
        ShareCarousel(3),
        ShareCarouselWithDivider(4),
        AudioSpace(5);

        companion object {
            /**
             * Searches the six entries in order; for example 4 gives ShareCarouselWithDivider,
             * while -1 or 6 throws.
             */
            fun fromValue(value: Int): ShareActionsViewType =
                    ShareActionsViewType.values().firstOrNull { it.value == value }
                        ?: throw IllegalArgumentException("Value '$value' does not map to a ShareActionsViewType")
        }
    }

    override fun getAdapter(viewType: Int): BaseListAdapter<out ShareItem, out HeldViewHolder2> {
        return when (ShareActionsViewType.fromValue(viewType)) {
            ShareActionsViewType.SuggestedConversation -> suggestedConversationBinder
            ShareActionsViewType.ActionItemWithDivider,
            ShareActionsViewType.ActionItem -> actionItemBinder
            ShareActionsViewType.ShareCarousel,
            ShareActionsViewType.ShareCarouselWithDivider -> shareCarouselBinder
            ShareActionsViewType.AudioSpace -> audioSpaceBinder
        }
    }

    /**
     * Reports six types, one per enum entry, even though only four distinct binders exist.
     */
    override fun getCount(): Int {
        return ShareActionsViewType.values().size
    }

    /**
     * ExternalAppViewData returns -1, which matches no entry, so passing that value to getAdapter
     * throws IllegalArgumentException.
     */
    override fun getViewType(item: ShareItem): Int {
        return when (item) {
            is ShareItem.ListItemViewData -> ShareActionsViewType.SuggestedConversation.value
            is ShareItem.ActionItemViewData ->
                when {
                    // For action items the divider flag comes from the action type, while for
                    // carousels it comes from the item itself.
                    item.actionType.hasDivider -> ShareActionsViewType.ActionItemWithDivider.value
                    else -> ShareActionsViewType.ActionItem.value
                }
            is ShareItem.CarouselViewData ->
                when {
                    item.hasDivider -> ShareActionsViewType.ShareCarouselWithDivider.value
                    else -> ShareActionsViewType.ShareCarousel.value
                }
            is ShareItem.AudioSpaceViewData -> ShareActionsViewType.AudioSpace.value
            is ShareItem.ExternalAppViewData -> -1
        }
    }
}
