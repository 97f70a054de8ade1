/*
 * A LinearLayout that inflates the topic pill container layout into itself when constructed. Each
 * bind builds a fresh TopicPillViewFactory from the passed collaborators, asks it for a pill
 * inside that container shaped by the item's rows, and binds the item to that pill.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class InterestTopicView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val topicPillContainerView: View

    init {
        // View.inflate with this as root attaches the layout to this view and returns the root, so
        // the field holds this LinearLayout itself.
        topicPillContainerView = inflate(context, R.layout.topic_pill_container, this)
    }

    fun bind(
        interestTopicItem: TopicPillItem,
        inAppMessageManager: InAppMessageManager,
        scribeHelper: ScribeHelper,
        repo: TopicInterestManager,
        topicTimelineLauncher: TopicUrlHandler,
        topicsManagementLauncher: TopicsManagementNavigator,
        topicPillDecoratorFactory: TopicPillDecoratorFactory,
        tracer: TracerSpanFactory,
    ) {
        // No factory is kept between binds; every call builds a new one.
        val topicPillViewFactory =
            TopicPillViewFactory(
                inAppMessageManager,
                topicPillDecoratorFactory,
                scribeHelper,
                repo,
                topicTimelineLauncher,
                topicsManagementLauncher,
                tracer)
        // The item's rows select the pill, which is then bound with the whole item.
        topicPillViewFactory
            .createPill(topicPillContainerView, interestTopicItem.rows)
            .bind(interestTopicItem)
    }
}
