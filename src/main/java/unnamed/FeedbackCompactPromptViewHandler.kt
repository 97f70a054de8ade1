/*
 * Binds feedback compact prompts shown inside paged carousel items, and logs their impressions.
 * The nested factory supplies a handler from a Provider and decides which timeline items it
 * accepts. bindView inflates nothing itself: it fills the feedback_compact_prompt layout with the
 * item's CompactPrompt and hides the prompt image. Impressions are tracked, and each one is logged
 * and then marked through the impression helper.
 */
package unnamed

import android.view.View
import android.widget.ImageView

import com.twitter.ui.widget.timeline.TimelineCompactPromptView
import javax.inject.Provider

class FeedbackCompactPromptViewHandler(
    private val richTextProcessor: ImplicitTopicPromptData,
    private val feedbackCompactPromptImpressionHelper: FeedbackCompactPromptImpressionHelper
) : ItemViewHandler {
    private val trackImpressions = true

    class PromptHandlerFactory(private val lazyViewHandler: Provider<FeedbackCompactPromptViewHandler>) : ItemViewHandler.Factory {
        override fun getHandler(): ItemViewHandler {
            return lazyViewHandler.get()
        }

        /**
         * Accepts an item only when it is a PagedCarouselItem2, its content is a CompactPrompt and
         * that prompt's description is a CarouselPlaceholder; a failed cast at any step yields
         * false.
         */
        override fun supportsItem(item: TimelineItem6): Boolean {
            if (item !is PagedCarouselItem2) return false

            val prompt: CompactPrompt? = item.content as? CompactPrompt
            val placeholder = prompt?.description as? CarouselPlaceholder

            return placeholder !== null
        }
    }

    private fun requirePrompt(timelineItem: PagedCarouselItem2): CompactPrompt {
        // Throws IllegalArgumentException if the content is not a CompactPrompt.
        return requireNotNull(timelineItem.content as? CompactPrompt)
    }

    override fun getLayoutId(): Int {
        return R.layout.feedback_compact_prompt
    }

    override fun bindView(view: View, item: TimelineItem6, position: Int) {
        val promptContainer = view.findViewById(R.id.compact_prompt) as TimelineCompactPromptView
        val promptImage = promptContainer.findViewById(R.id.prompt_image) as ImageView
        // The rich text processor is set before the prompt, so it is already in place when the
        // prompt is given to the view.
        promptContainer.setRichTextProcessor(richTextProcessor)
        val prompt = requirePrompt(item as PagedCarouselItem2)
        promptContainer.setPrompt(prompt)
        promptImage.visibility = View.GONE
    }

    override fun getShouldTrackImpressions(): Boolean {
        return trackImpressions
    }

    override fun onItemImpression(item: TimelineItem6, position: Int) {
        feedbackCompactPromptImpressionHelper.logImpression(item, position)
        feedbackCompactPromptImpressionHelper.markImpressed(item)
    }

    override fun onItemVisibilityChanged(item: TimelineItem6, visible: Boolean) {}
    override fun canHandle(item: TimelineItem6): Boolean {
        return true
    }
}
