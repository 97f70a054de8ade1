package unnamed

/** View holder for a topic pill. */
class TopicPillViewHolder(
        private val pillView: InterestTopicView,
        private val topicPillScribeHelper: ScribeHelper,
        private val inAppMessageManager: DataViewFactory,
        private val repo: TopicInterestManager,
        private val topicTimelineLauncher: TopicUrlHandler,
        private val topicsManagementLauncher: TopicsManagementNavigator,
        private val topicPillDecoratorFactory: TopicPillDecoratorFactory,
        private val tracer: TracerSpanFactory): BaseViewHolder2(pillView)
{
    /**
     * Changes the topic of the pill
     *
     * @param interestTopic the pill's new topic
     */
    fun bindTopic(interestTopic: ItemConfig2)
    {
        // Each call rebinds the view with every collaborator; the holder keeps no topic of its
        // own.
        pillView.bind(
                interestTopic,
                inAppMessageManager,
                topicPillScribeHelper,
                repo,
                topicTimelineLauncher,
                topicsManagementLauncher,
                topicPillDecoratorFactory,
                tracer)
    }

    /**
     * Scribes the impression of a topic.
     *
     * @param item the topic to scribe
     */
    fun scribeTopicImpression(item: ItemConfig2)
    {
        val interestTopic = item.interestTopic
        // Only the item's topic and scribe data are passed; nothing here prevents the same
        // impression being reported twice.
        topicPillScribeHelper.scribeImpression(
            interestTopic,
          item.scribeItem()
        )
    }
}
