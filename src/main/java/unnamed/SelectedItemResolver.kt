/*
 * Returns the TimelineItem3 whose content id equals the selected id from the conversation args, or
 * null when none matches.
 */
package unnamed

class SelectedItemResolver(private val args: ContainerConversationArgs) : ItemSelector {

    override fun resolve(items: ItemList4<TimelineItem5>): TimelineItem3? {
        // An absent selected id becomes -1, so only content with id -1 can then match.
        val selectedId: Long? = args.getSelectedItemId().orElse(-1L) as Long?

        val tweetItems: List<TimelineItem3> =
            items.filterIsInstance(TimelineItem3::class.java)

        val selectedItem =
            tweetItems.firstOrNull { it.content.getId() == selectedId }

        return CastUtils.cast(selectedItem) as TimelineItem3?
    }


}
