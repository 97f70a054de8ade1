/*
 * Handles a user accepting, declining or dismissing a topic prompt by updating topic interest or
 * follow state through the repository and then logging the matching event. Accept clears the
 * not-interested mark and, once that completes, logs a topic open. Dismiss sets the mark and then
 * logs a topic close. Decline toggles the follow state and logs from the toggled topic. Each
 * topic-observing subscription is disposed when the release completable finishes.
 */
package unnamed

/**
 * Handles the actions on topic prompts.
 */
class HomeTopicActions(
    private val homePromptScribeHelper: HomePromptScribeHelper,
    private val topicsRepository: TopicInterestManager,
    releaseCompletable: ReleaseCompletable
) : ReplyListener {
    // Subscriptions are disposed once this completes.
    private val releaseCompletable: ReleaseCompletable

    init {
        this.releaseCompletable = releaseCompletable
    }

    /** Load the topic for the given [topicId] and scribe the topic open. */
    private fun loadTopicAndScribeOpen(topicId: String, metadata: ItemMetadata?) {
        // Each topic emitted logs one open event, and the subscription stays live until the
        // release completable completes.
        val disposable = topicsRepository.observeTopic(topicId)
            .subscribe { topic: Topic ->
                scribeOpenTopic(
                    metadata,
                    topic
                )
            }
        // Disposal is tied to the release completable instead of being held in a field.
        releaseCompletable.onCompleteRun(disposable::dispose)
    }

    override fun onAccepted(metadata: ItemMetadata?, topicId: String) {
        topicsRepository
            .undoMarkTopicNotInterested(topicId)
            .doOnComplete { loadTopicAndScribeOpen(topicId, metadata) }
            .subscribe()
    }

    override fun onDeclined(metadata: ItemMetadata?, topicId: String) {
        // flatMap swaps the observed topic for the result of toggleTopicFollowState, so
        // scribeFollowToggle sees the state after the toggle, and every emission from observeTopic
        // triggers another toggle.
        val disposable = topicsRepository.observeTopic(topicId)
            .flatMap { topic: Topic -> fetchTopicForFollow(topicId, topic) }
            .subscribe { topic: Topic ->
                scribeFollowToggle(
                    metadata, topic
                )
            }
        releaseCompletable.onCompleteRun(disposable::dispose)
    }

    /** Load the topic for the given [topicId] and scribe the topic close. */
    private fun loadTopicAndScribeClose(topicId: String, metadata: ItemMetadata?) {
        val disposable = topicsRepository.observeTopic(topicId)
            .subscribe { topic: Topic ->
                scribeCloseTopic(
                    metadata,
                    topic
                )
            }
        releaseCompletable.onCompleteRun(disposable::dispose)
    }

    override fun onDismissed(metadata: ItemMetadata?, topicId: String) {
        topicsRepository
            .markTopicNotInterested(topicId)
            .doOnComplete { loadTopicAndScribeClose(topicId, metadata) }
            .subscribe()
    }

    private fun scribeOpenTopic(metadata: ItemMetadata?, topic: Topic) {
        // Without metadata the log call gets null; with it, a metadata built from it with element
        // topic is passed.
        val builder = metadata?.let { ItemMetadata.Builder(it).setElement("topic").build() }
        homePromptScribeHelper.logTopicOpen(builder, topic.name)
    }

    private fun scribeCloseTopic(metadata: ItemMetadata?, topic: Topic) {
        val builder = metadata?.let { ItemMetadata.Builder(it).setElement("topic").build() }
        homePromptScribeHelper.logTopicClose(builder, topic.name)
    }

    /**
     * Toggle the follow state of the topic with the given [topicId].
     */
    private fun fetchTopicForFollow(topicId: String, topic: Topic) =
        topicsRepository.toggleTopicFollowState(topicId)

    /**
     * Scribe an event for a follow toggle, using the toggled topic.
     */
    private fun scribeFollowToggle(metadata: ItemMetadata?, topic: Topic) {
        // following is read from the toggled topic: true logs with element follow_topic and false
        // with unfollow_topic, and both branches go through logTopicFollow.
        if (topic.following) {
            val builder = metadata?.let { ItemMetadata.Builder(it).setElement("follow_topic").build() }
            homePromptScribeHelper.logTopicFollow(builder, topic.name)
        } else {
            val builder = metadata?.let { ItemMetadata.Builder(it).setElement("unfollow_topic").build() }
            homePromptScribeHelper.logTopicFollow(builder, topic.name)
        }
    }
}
