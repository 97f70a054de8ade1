/*
 * Binds supported topic items to a sports event card nested inside a generic container and passes
 * every collaborator to the view holder. createViewHolder builds the nested views and the holder,
 * bindViewHolder hands the item to the holder, and onBindViewHolder reports items that carry
 * scribe info after the base binding. Factory matches only items flagged isSupported, and the
 * Unbinder registered at construction clears a holder when it is unbound.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import javax.inject.Provider

class TopicItemBinder2(
    private val activity: Activity,
    private val topicsRepository: TopicInterestManager,
    private val topicTimelineLauncher: TopicUrlHandler,
    private val dialogHelper: ConfirmationPrompt,
    private val caretOnClickHandler: CaretOnClickHandler,
    private val scoreEventInfoProvider: ScoreEventFormatter,
    private val urlLauncher: UrlLauncher,
    private val topicContextExperiment: ContextFeatureGates,
    private val topicScribeHelper: TopicScribeHelper,
    private val timelineItemScribeReporter: TimelineItemScribeReporter,
    private val accessibilityHelperFactory: AccessibilityBinderFactory
) : BaseItemBinder2<TopicItem, TopicEventSummaryViewHolder>(TopicItem::class.java) {

    init {
        // Registers Unbinder as a callback so holders bound by this binder are cleared on unbind.
        addFactory(Unbinder())
    }

    override fun bindViewHolder(
        viewHolder: TopicEventSummaryViewHolder,
        item: TopicItem,
        releaseCompletable: CompletableAction
    ) {
        viewHolder.bind(item, releaseCompletable)
    }

    override fun createViewHolder(parent: ViewGroup): TopicEventSummaryViewHolder {
        val layoutInflater = LayoutInflater.from(activity)
        val contentView = layoutInflater.inflate(R.layout.item_container, parent, false)
        // The card is inflated into the container with attachToRoot true, so it becomes a child of
        // contentView; the cast needs the container's root to be a ViewGroup.
        val baseViewHolder = SportsEventCardViewHolder(layoutInflater.inflate(R.layout.sports_event_card, contentView as ViewGroup, true))
        return TopicEventSummaryViewHolder(
            contentView,
            baseViewHolder,
            topicsRepository,
            topicTimelineLauncher,
            scoreEventInfoProvider,
            dialogHelper,
            caretOnClickHandler,
            urlLauncher,
            topicContextExperiment,
            topicScribeHelper,
            timelineItemScribeReporter,
            accessibilityHelperFactory
        )
    }

    override fun onBindViewHolder(viewHolder: TopicEventSummaryViewHolder, item: TopicItem) {
        super.onBindViewHolder(viewHolder, item)
        // Reports only items with scribe info, and only after the base binding.
        if (item.scribeInfo != null) timelineItemScribeReporter.report(item)
    }

    class Unbinder internal constructor() : ItemBinderCallback<TopicItem>() {

        override fun unbind(binder: BaseItemBinder2<out TopicItem, BaseViewHolder2>, vh: BaseViewHolder2) {
            // The base holder type arrives here, so it is cast to TopicEventSummaryViewHolder
            // before clear is called.
            CastUtils.cast<TopicEventSummaryViewHolder>(vh).clear()
        }
    }

    class Factory(lazyItemBinder: Provider<TopicItemBinder2>) : BaseItemBinder2.Factory<TopicItem>(
        TopicItem::class.java,
        lazyItemBinder
    ) {

        override fun matches(item: TopicItem): Boolean {
            // Adds the isSupported check to the base type match, so this factory does not match
            // unsupported topic items.
            return super.matches(item) && item.isSupported
        }
    }
}
