/*
 * Binds promoted map-card tweets shown as grouped rows: it records impressions, tags and styles
 * the row, and routes row clicks to the card's button-group destination. On each bind it builds
 * card bind data and an object graph, then subscribes to clicks on the row. That subscription is
 * disposed both when the release completable completes and when the row is recycled. The nested
 * factory limits this binder to items with display type MapCardPromotedTweet, a unified card and a
 * supported tweet type.
 */
package unnamed

import android.view.View
import com.twitter.card.unified.di.card.UnifiedCardObjectGraph
import com.twitter.timeline.itembinder.di.MapPromotedTweetObjectGraph
import com.twitter.ui.view.GroupedRowView
import io.reactivex.disposables.Disposable
import javax.inject.Provider

open class PromotedCardItemBinder(
    builder: MapPromotedTweetObjectGraph.PromotedTweetItemOptions,
    private val tweetImpressionHelper: ImpressionTracker,
    private val unifiedCardObjectGraphBuilder: UnifiedCardObjectGraph.Builder,
    private val unifiedCardChecker: UnifiedCardChecker
) : ViewHolderBinder2<TimelineItem3>(
    TimelineItem3::class.java,
    builder,
    ViewHolderBinder2.layoutViewFactory(ListItemKind.GROUPED_ROW)
) {

    override fun bindImpression(viewHolder: HeldViewHolder, item: TimelineItem3) {
        super.bindImpression(viewHolder, item)
        // The cast assumes every holder here is a SelectableViewHolder; any other type throws
        // ClassCastException.
        val selectableViewHolder = viewHolder as SelectableViewHolder
        tweetImpressionHelper.trackImpression(item.tweet, selectableViewHolder.index, selectableViewHolder.heldView)
    }

    override fun bindItem(
        viewHolder: HeldViewHolder,
        item: TimelineItem3,
        releaseCompletable: CompletableAction
    ) {
        super.bindItem(viewHolder, item, releaseCompletable)
        // The held view must be a GroupedRowView, as the GROUPED_ROW layout factory in the
        // constructor produces.
        val groupedRowView = viewHolder.heldView as GroupedRowView
        groupedRowView.setTag(TimelineViewIds.tweet_tag, item.tweet)
        groupedRowView.setStyle(2)
        bindReleaseDisposable(subscribeToCardClicks(item, groupedRowView), releaseCompletable)
    }

    fun subscribeToCardClicks(item: TimelineItem3, target: View): Disposable? {
        // With no unified card this returns null without subscribing, and bindReleaseDisposable
        // then registers nothing.
        val mapCardUrl = item.tweet.unifiedCard() ?: return null
        val data = UnifiedCardBindData.Builder()
            .setUnifiedCard(mapCardUrl)
            .setPromotedContent(item.tweet.promotedContent)
            .build()

        val unifiedCardObjectGraph = unifiedCardObjectGraphBuilder.bindData(data).build()
        val cardClickListenerFactory = ClickListenerFactory2(
            data,
            unifiedCardObjectGraph.unifiedCardDelegate,
            unifiedCardChecker
        )
        // Takes the last ButtonGroupComponent among the card's components; when there is none, the
        // click listener gets a null destination.
        val buttonGroupWrapper = mapCardUrl.components
            .filterIsInstance<ButtonGroupComponent>()
            .lastOrNull()

        // Clicks are observed on the main thread before the listener is built and run.
        return target.clicks()
            .observeOn(Schedulers2.mainThread())
            .subscribe { onComponentClick(cardClickListenerFactory, buttonGroupWrapper, it) }
    }

    private fun onComponentClick(
        cardClickListenerFactory: ClickListenerFactory2,
        buttonGroupWrapper: ButtonGroupComponent?,
        unitValue: Unit
    ) {
        with(cardClickListenerFactory) {
            // The Unit click value is ignored; each click builds a fresh listener with source 2
            // and runs it at once.
            createClickListener(
                buttonGroupWrapper?.destination(),
                ComponentType.BUTTON_GROUP,
                ClickDetails.Builder().setSource(2)
            ).run()
        }
    }

    private fun bindReleaseDisposable(disposable: Disposable?, releaseCompletable: CompletableAction) {
        // The same Disposable is disposed from two paths, on release and on recycle.
        disposable?.let {
            releaseCompletable.onCompleteRun { disposable.dispose() }
            addRecycleListener(object : ItemRecycleListener<TimelineItem3>() {
                override fun onRecycle(itemBinder: BaseItemBinder2<out TimelineItem3, HeldViewHolder>, viewHolder: HeldViewHolder) {
                    disposable.dispose()
                }
            }
            )
        }
    }

    class PromotedCardBinderFactory(
        lazyItemBinder: Provider<PromotedCardItemBinder>
    ) : BaseItemBinder2.BaseFactory<TimelineItem3>(
        TimelineItem3::class.java,
        lazyItemBinder
    ) {
        /**
         * All four checks must hold; the unified card check matches the null return in
         * subscribeToCardClicks.
         */
        override fun matches(item: TimelineItem3): Boolean {
            return (
                super.matches(item) &&
                item.displayType == "MapCardPromotedTweet" &&
                item.tweet.unifiedCard() != null &&
                TweetTypeChecker.isSupported(item.itemDetails())
            )
        }
    }

}
