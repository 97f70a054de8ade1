/*
 * Binds an undo row for a dismissed interest topic in a list. The view holder inflates the dismiss
 * layout, binding sets a confirmation message and attaches an undo listener, and a click logs the
 * event and asks the topic manager to reverse the not-interested mark. The nested Factory passes
 * the binder's provider to the base factory for ItemConfig2 items.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.twitter.ui.widget.timeline.DismissView
import javax.inject.Provider

class InterestTopicUndoBinder(
    private val promptRepository: TopicInterestManager,
    private val promptScriber: TopicsEventLogger
) : BaseItemBinder2<ItemConfig2, InterestTopicUndoBinder.UndoViewHolder>(ItemConfig2::class.java) {

    class Factory(lazyItemBinder: Provider<InterestTopicUndoBinder>) :
        BaseItemBinder2.BaseFactory<ItemConfig2>(ItemConfig2::class.java, lazyItemBinder)

    override fun createViewHolder(parent: ViewGroup): UndoViewHolder =
        UndoViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.dismiss_undo_view, parent, false
            )
        )

    override fun bindViewHolder(
        viewHolder: UndoViewHolder,
        item: ItemConfig2,
        releaseCompletable: CompletableAction
    ) {
        /**
         * Calls the base binding first so its setup runs before the dismiss view is configured.
         */
        super.bindViewHolder(viewHolder, item, releaseCompletable)
        val topicId = item.interestTopic.id
        val dismissView = viewHolder.dismissView
        dismissView.setConfirmation(dismissView.resources.getString(R.string.dismiss_confirmation))
        /**
         * The lambda captures the item and topic id read at bind time.
         */
        dismissView.setUndoClickListener { view: View ->
            onUndoClicked(item, topicId, view)
        }
    }

    private fun onUndoClicked(
        prompt: ItemConfig2,
        topicId: String,
        view: View
    ) {
        promptScriber.logEvent(prompt.getEventInfo(), prompt.interestTopic.name)
        // subscribe() starts the undo request; no result or error handler is attached here.
        promptRepository
                .undoMarkTopicNotInterested(prompt, topicId)
                .subscribe()
    }

    class UndoViewHolder(view: View) : BaseViewHolder2(view) {
        val dismissView: DismissView

        init {
            // The cast expects the inflated layout's root to be a DismissView; any other root
            // throws ClassCastException.
            dismissView = view as DismissView
        }
    }
}
