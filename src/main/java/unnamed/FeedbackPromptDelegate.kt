package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Delegate that binds a settings prompt item to a [NsfwPromptView] and wires up its dismiss and
 * settings button actions.
 */
class FeedbackPromptDelegate(
    private val onDismissListener: () -> Unit,
    private val onSettingsButtonClickListener: View.OnClickListener
) : BaseItemBinder<CarouselItem.Prompt.Settings, FeedbackPromptDelegate.FeedbackPromptViewHolder>(
    CarouselItem.Prompt.Settings::class.java
) {

    override fun bind(
        viewHolder: FeedbackPromptViewHolder,
        item: CarouselItem.Prompt.Settings,
        releaseCompletable: CompletableAction
    ) {
        // Base binding runs before the prompt listeners are attached.
        super.bind(viewHolder, item, releaseCompletable)

        viewHolder.bindListeners()
    }

    override fun createViewHolder(parent: ViewGroup): FeedbackPromptViewHolder =
        FeedbackPromptViewHolder(parent.context)

    /**
     * View holder that owns the [NsfwPromptView]; the held view is resolved lazily on first use.
     */
    inner class FeedbackPromptViewHolder(context: Context) : BaseViewHolder(NsfwPromptView(context)) {

        // Relies on the constructor always passing an NsfwPromptView to BaseViewHolder.
        private val promptView: NsfwPromptView by lazy { heldView as NsfwPromptView }

        fun bindListeners() {
            promptView.setOnDismissListener(onDismissListener)
            promptView.setSettingsButtonClickListener(onSettingsButtonClickListener)
        }
    }
}
