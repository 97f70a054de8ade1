package unnamed

import android.content.DialogInterface
import com.twitter.aeromod.topics.peek.activity.TopicPeekActivity
import com.twitter.aeromod.topics.peek.activity.TopicPeekActivityViewModel

/**
 * Shows the peek of the state's topic as a dialog over the screen (one under the helper's tag, kept
 * across a recreation), and ends the screen when the peek is dismissed, or at once where the
 * screen was started without a topic.
 */
class PeekViewDelegate(
    private val activity: TopicPeekActivity,
    private val presenter: DialogFragmentHelper,
    private val fragmentFactory: DialogCreator<String, EventName, TimelineDialogFragment>
) : ViewDelegate<TopicPeekActivityViewModel.State, Unit, Unit> {

    init {
        presenter.setListener(object : DialogListenerSet.NoOpDialogListener() {
            override fun onDismiss(dialog: DialogInterface, which: Int) {
                activity.finish()
            }
        })
    }

    override fun render(state: TopicPeekActivityViewModel.State) {
        val topicId = state.topicId
        val eventNamespace = state.eventNamespace
        if (topicId.isNullOrEmpty() || eventNamespace == null) {
            activity.finish()
        } else {
            presenter.show(fragmentFactory.create(topicId, eventNamespace))
        }
    }
}
