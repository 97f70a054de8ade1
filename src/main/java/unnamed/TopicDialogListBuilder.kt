/*
 * Builds up to three dialog entries for a list of interest topics: follow for topics not followed,
 * unfollow for followed ones, and not interested for every topic that cannot be hidden. Topics
 * with canHide set are left out of every group, and an empty group adds no entry. Each entry wraps
 * a prompt from the matching factory and shows it when its dismiss callback fires.
 */
package unnamed

import android.content.res.Resources

class TopicDialogListBuilder(
    private val resources: Resources,
    private val topicFollowDialogFactory: TopicFollowDialogFactory,
    private val topicNotInterestedDialogFactory: TopicNotInterestedDialogFactory
) : ItemBinderList<List<ItemConfig2>> {

    /**
     * Entries are added in follow, unfollow, not-interested order; two non-hideable topics, one of
     * them followed, produce all three entries.
     */
    override fun binders(interestTopics: List<ItemConfig2>): MutableList<ItemRenderer<List<ItemConfig2>>> {
        val binders = mutableListOf<ItemRenderer<List<ItemConfig2>>>()

        interestTopics
            .filter { it.options.canHide.not() && it.options.followable.not() }
            .takeUnless { it.isEmpty() }
            ?.let {
                val title = resources.getString(TopicDialogStrings.followDialogLabel)
                binders.add(createDialogItem(title, it, topicFollowDialogFactory))
            }

        interestTopics
            .filter { it.options.canHide.not() && it.options.followable }
            .takeUnless { it.isEmpty() }
            ?.let {
                val title = resources.getString(TopicDialogStrings.unfollowDialogLabel)
                // Unfollow reuses the follow dialog factory, which is given only the followed
                // topics.
                binders.add(createDialogItem(title, it, topicFollowDialogFactory))
            }

        interestTopics
            .filter { it.options.canHide.not() }
            .takeUnless { it.isEmpty() }
            ?.let {
                val title = resources.getString(TopicDialogStrings.notInterestedDialogLabel)
                binders.add(createDialogItem(title, it, topicNotInterestedDialogFactory))
            }

        return binders
    }

    /**
     * The prompt is created by the factory when the item is built, not when the dismiss callback
     * later fires.
     */
    private fun createDialogItem(
        title: String,
        dialogMetadata: List<ItemConfig2>,
        dialogFactory: Mapper2<List<ItemConfig2>, PromptShower>
    ): ItemRenderer<List<ItemConfig2>> =
        dialogFactory.create(dialogMetadata).let {
            DialogItemRenderer(
                title = title,
                onDismiss = { _, _ -> it.showPrompt() }
            )
        }
}
