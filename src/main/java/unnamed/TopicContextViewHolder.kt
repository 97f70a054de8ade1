/*
 * Renders a topic context row with follow and not-interested buttons and an undo confirmation, and
 * turns taps into intents. Follow emits Active, not-interested emits Inactive and undo emits
 * Pending, all merged into one stream. render hides the whole row when the state is disabled and,
 * while not interested, shows the undo view in place of the content group.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.twitter.ui.widget.timeline.DismissView
import io.reactivex.Observable

class TopicContextViewHolder(private val rootView: View) : MviView<TopicContextAggressiveViewState, ResultState4, SealedTypeBase> {

    private val topicContextText: TextView = rootView.findViewById(ViewIds6.topic_context_text)
    private val followButton: Button = rootView.findViewById(ViewIds6.topic_context_follow_button)
    private val notInterestedButton: Button = rootView.findViewById(ViewIds6.topic_context_not_interested_button)
    private val contentGroup: Group = rootView.findViewById(ViewIds6.topic_context_content)
    private val undoDismissView: DismissView = rootView.findViewById(ViewIds6.topic_context_not_interested_confirmation)

    override fun intents(): Observable<ResultState4> {
        val followIntent = ViewClicks.clicks(followButton).map { ResultState4.Active }
        val notInterestedIntent = ViewClicks.clicks(notInterestedButton).map { ResultState4.Inactive }
        // The undo listener is installed on subscribe and replaced with a no-op on disposal, so
        // undo taps after disposal emit nothing.
        val undoIntent = Observable.create<ResultState4> { emitter ->
            undoDismissView.setUndoClickListener { emitter.onNext(ResultState4.Pending) }
            emitter.setCancellable { undoDismissView.setUndoClickListener { } }
        }

        return Observable.merge(followIntent, notInterestedIntent, undoIntent)
    }

    override fun render(state: TopicContextAggressiveViewState) {
        rootView.visibility = if (state.isEnabled) View.VISIBLE else View.GONE
        undoDismissView.visibility = if (state.isNotInterested) View.VISIBLE else View.GONE
        contentGroup.visibility = if (!state.isNotInterested) View.VISIBLE else View.GONE
        // The not-interested button is hidden while the topic is followed and shown otherwise.
        notInterestedButton.visibility = if (state.isFollowing) View.GONE else View.VISIBLE
        topicContextText.text = state.topicName
        followButton.text = state.followButtonLabel
    }
}
