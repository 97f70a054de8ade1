/*
 * Prefetches 3D model files for tweets near the timeline's scroll position. Scroll events are
 * deduplicated, narrowed to Scroll events and deduplicated again by first visible item. prefetchAt
 * collects IDs of tweets with 3D media within PREFETCH_RANGE of the position, loads them through
 * tweetRepository and takes the first GLB asset URL of each. It then starts
 * modelRepository.prefetch for every URL. The fetch and prefetch work is subscribed and observed
 * on scheduler. Every subscription goes into one CompositeDisposable, which is disposed when the
 * completable completes.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.SingleSource

public class ModelPrefetchController(
    private val timelineItems: ListenerList<TimelineItem6>,
    private val tweetRepository: UserRepository,
    private val scheduler: Scheduler,
    private val modelRepository: FileModel,
    completable: CompletableAction,
    timelineEvents: EventSource<ScrollEvent2>
) : ModelPrefetcher {

    private val disposables = CompositeDisposable()

    init {
        // Both distinct operators remember every value seen so far. After position 5 has triggered
        // a prefetch, scrolling away and back to 5 triggers nothing more for the life of this
        // subscription.
        val prefetchDisposable = timelineEvents.onEvent()
            .distinct()
            .filter(::isPrefetchEvent)
            .map(::castPrefetchEvent)
            .distinct(::getPrefetchPosition)
            .doOnNext(::onPrefetchEvent)
            .subscribe()
        disposables.plusAssign(prefetchDisposable)
        completable.onCompleteRun { disposeOnRelease() }
    }

    private fun isPrefetchEvent(event: ScrollEvent2): Boolean {
        return event is ScrollEvent2.Scroll
    }

    private fun castPrefetchEvent(event: ScrollEvent2): ScrollEvent2.Scroll{
        return event as ScrollEvent2.Scroll
    }

    private fun getPrefetchPosition(event: ScrollEvent2.Scroll): Int{
        return event.firstVisibleItem
    }

    private fun onPrefetchEvent(event: ScrollEvent2.Scroll) {
        // An empty item list skips the prefetch. A position that has been skipped here is still
        // spent by the distinct above.
        if (timelineItems.hasItems()) prefetchAt(event.firstVisibleItem)
    }

    private fun disposeOnRelease() {
        disposables.dispose()
    }

    private fun collectModelUrls(tweets : Collection<Tweet2>): List<String> {
        // A tweet yields the URL from the first component that is a MODEL3D media entity with a
        // GLB asset. For example, components [image, model with USDZ and GLB] give that GLB URL.
        // Tweets with no promotion components give nothing.
        return tweets.mapNotNull { tweet ->
            getMediaEntityList(tweet)
                ?.firstNotNullOfOrNull { component ->
                    (component as? MediaComponent)
                        ?.mediaEntity
                        ?.takeIf { it.mediaType == ActionEntity.MediaType.MODEL3D }
                        ?.modelInfo?.assets
                        ?.firstOrNull { it.contentType == ModelAsset.ContentType.GLB }
                        ?.url
                }
        }
    }

    private fun getMediaEntityList(tweet: Tweet2): List<Component>? = tweet.data.promotion?.components

    private fun prefetchAround(currentPosition: Int): Disposable {
        Assertions.checkThread()
        // The IDs are read from the item list synchronously on the calling thread. Only the fetch
        // and prefetch that follow are subscribed on scheduler.
        val ids = TweetMediaUtils.getTweetIdsWith3dMedia(timelineItems.getItems(), currentPosition, PREFETCH_RANGE).f0()
        return Single.just(ids)
            .flatMap(::fetchTweetsById)
            .flatMapCompletable(::prefetchModels)
            .subscribeAndObserveOn(scheduler)
            .subscribe()
    }

    private fun fetchTweetsById(tweetIds : List<Long>): SingleSource<Map<Long, Tweet2>> {
        // Only the first emitted map is used. If the source completes without emitting,
        // ItemBinderMatchers.emptyMap() is the default, which leads to no prefetches.
        return tweetRepository.getUsersByIds(tweetIds).first(ItemBinderMatchers.emptyMap())
    }

    private fun prefetchModels(tweets : Map<Long, Tweet2>): CompletableSource {
        // Each URL's prefetch is subscribed and observed on scheduler on its own, and
        // Completable.j combines the list.
        return Completable.j(
            collectModelUrls(tweets.values)
                .map { url ->
                    modelRepository
                        .prefetch(url)
                        .subscribeAndObserveOn(scheduler)
                }
        )
    }

    private fun <T : Completable> T.subscribeAndObserveOn(scheduler: Scheduler): Completable {
        return subscribeOn(scheduler).observeOn(scheduler)
    }

    override fun prefetchAt(i : Int) {
        // Each call adds a new disposable, and nothing is removed until release.
        disposables += prefetchAround(i)
    }


    public companion object {

        /**
         * Read once when the companion object is initialised, with a default of 20.
         */
        private val PREFETCH_RANGE = UnifiedCardsFt.current().getIntValue(
            "unified_cards_product_explorer_android_prefetch_range",
            20
        )

        /**
         * Evaluated again on every access, and false whenever AccessibilityUtils2 reports itself
         * active.
         */
        public val isEnabled: Boolean
            get() = UnifiedCardsFt.current().getBooleanValue("unified_cards_product_explorer_android_model_prefetching_enabled") && !AccessibilityUtils2.isActive()
    }
}
