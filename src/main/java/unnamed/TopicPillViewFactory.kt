package unnamed

import android.view.View

/**
 * Creates an [InterestTopicBinder] for a given topic pill view, picking the binder by functionality type.
 * The click helpers it needs are built in the constructor.
 */
internal class TopicPillViewFactory(
    private val inAppMessageManager: DataViewFactory,
    private val topicPillDecoratorFactory: TopicPillDecoratorFactory,
    scribeHelper: TwitterScribeReporter,
    repo: InterestTopicRepository,
    topicTimelineLauncher: TopicIntentLauncher,
    topicsManagementLauncher: TopicsManagementIntentLauncher,
    tracer: InterestSheetTracer
) : (View, Int) -> InterestTopicBinder {
    /**
     * The helpers are built once and shared by every binder this factory creates.
     */
    private val feedPillHelper: FeedPillClickHelper = FeedPillClickHelper(scribeHelper, repo, tracer)
    private val searchPillHelper: SearchPillClickHelper = SearchPillClickHelper(scribeHelper, repo, tracer)
    private val timelinePillHelper: TopicPillClickHelper = TopicPillClickHelper(scribeHelper, topicTimelineLauncher)
    private val managementPillHelper: InterestTopicPillClickHelper = InterestTopicPillClickHelper(scribeHelper, topicsManagementLauncher)

    /**
     * Creates a new [InterestTopicBinder] for the given topic pill [View] and functionality type.
     */
    override fun invoke(topicPillContainerView: View, topicFunctionalityType: Int): InterestTopicBinder {
        val pillViewHolder = TopicPillViewHolder(topicPillContainerView)
        // The decorator is built from the same view holder and type as the binder it is passed to.
        val topicDecorator = topicPillDecoratorFactory.create(pillViewHolder, topicFunctionalityType)

        // Type 2 gets both the feed and the search helper. Type 3 gets the timeline helper and
        // type 4 the management helper. Any other value falls back to the default controller with
        // the feed helper.
        return when (topicFunctionalityType) {
            2 -> InAppPillController(
                pillViewHolder, topicDecorator, feedPillHelper, searchPillHelper, inAppMessageManager
            )
            3 -> TopicPillTitleBinder(pillViewHolder, topicDecorator, timelinePillHelper)
            4 -> InterestTopicSeeMoreBinder(pillViewHolder, topicDecorator, managementPillHelper)
            else -> DefaultPillController(pillViewHolder, topicDecorator, feedPillHelper)
        }
    }
}
