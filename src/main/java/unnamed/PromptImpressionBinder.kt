/*
 * Binds likes-start prompt items and logs an impression event each time one is bound. The nested
 * factory accepts only prompts whose content is LikesPromptContent.
 */
package unnamed

import com.twitter.likes.likesstart.ui.di.OnboardingLikesStartPromptObjectGraph
import javax.inject.Provider

class PromptImpressionBinder(builder: OnboardingLikesStartPromptObjectGraph.Builder, private val scribeReporter: Analytics, private val eventSectionPrefix: PageSection) : ItemBinder2<LikesPromptItem>(LikesPromptItem::class.java, builder, ItemBinder2.FACTORY.create(LayoutIds17.secondaryLayout)) {

    class LikesPromptFactory(lazyItemBinder: Provider<PromptImpressionBinder>) : BaseItemBinder2.BaseFactory<LikesPromptItem>(LikesPromptItem::class.java, lazyItemBinder) {
        override fun matches(item: LikesPromptItem): Boolean {
            return super.matches(item) && item.prompt.content is LikesPromptContent
        }
    }

    override fun bindViewHolder(viewHolder: HeldViewHolder2, item: LikesPromptItem) {
        super.bindViewHolder(viewHolder, item)
        // Missing client event info yields empty page and element parts. The second part is always
        // empty, and the last is fixed to impression.
        val event = EventName.build(eventSectionPrefix.getSectionPrefix(), "", item.clientEventInfo?.page ?: "", item.clientEventInfo?.element ?: "", "impression")
        scribeReporter.log(ClientEventLog(event))
    }

}
