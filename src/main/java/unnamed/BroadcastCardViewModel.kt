/*
 * Builds a broadcast card's display state from two RxJava sources: a lifecycle stream that starts
 * and stops work, and a card-data stream that is subscribed on each bind. Every input becomes a
 * private result pushed into one subject. Observers get states folded from those results by
 * reduceState, with repeated states dropped. Binding emits the card data, fetches the broadcast by
 * id and, when one is found, its host user. Unbind drops only that subscription, while Detach
 * drops it and the lifecycle subscription too.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import unnamed.BroadcastCardLifecycle.CardAction

class BroadcastCardViewModel(
    private val broadcastCardDataDispatcher: BroadcastCardDataDispatcher,
    broadcastCardLifecycleDispatcher: BehaviorValue<CardAction?>,
    private val broadcastRepository: BroadcastRepository,
    private val broadcastDateFormatter: BroadcastStartTimeFormatter,
    private val subscribeOnScheduler: Scheduler3,
    private val observeOnScheduler: Scheduler3,
    private val userIdentifier: UserIdentifier
) : BroadcastCardContract {

    /**
     * A PublishSubject does not replay, so results pushed before anyone subscribes to observe()
     * are lost to that subscriber.
     */
    private val resultSubject = PublishSubject.create<BroadcastCardResult>()
    /**
     * Each subscriber to this chain gets its own scan, seeded with a default BroadcastCardState
     * that is emitted first.
     */
    private val observable by lazy {
        resultSubject
            .scan(BroadcastCardState(), ::reduceState)
            .distinctUntilChanged()
    }

    /**
     * There are two containers so that Unbind can stop the broadcast work while lifecycle events
     * keep arriving for the next bind.
     */
    private val broadcastDisposables = CompositeDisposable()
    private val lifecycleDisposables = CompositeDisposable()

    init {
        // Subscribing in init means lifecycle events are handled from construction onward, before
        // observe() is ever called.
        lifecycleDisposables.add(
            broadcastCardLifecycleDispatcher
                .asObservable()
                .subscribe(
                    {handleLifecycleEvent(it)},
                    {logLifecycleError(it)}
                )
        )
    }

    override fun observe(): Observable<BroadcastCardState> = observable

    /**
     * Disposes all subscriptions.
     */
    private fun disposeAll() {
        // clear() disposes the subscriptions but leaves both containers usable. After this call no
        // lifecycle subscription remains, so no later OnBind is handled.
        broadcastDisposables.clear()
        lifecycleDisposables.clear()
    }

    /**
     * Disposes the subscription to the broadcast stream only.
     */
    private fun disposeBroadcastStream() {
        broadcastDisposables.clear()
    }

    /**
     * Each result replaces only its own fields. Reset keeps all prior data and only sets hasError.
     */
    private fun reduceState(oldState: BroadcastCardState, result: BroadcastCardResult): BroadcastCardState = when (result) {
        is BroadcastCardResult.TwitterUserUpdated -> oldState.copy(user = result.user)
        is BroadcastCardResult.BroadcastUpdated ->
            oldState.copy(
                broadcast = result.broadcast,
                preSlate = buildPreSlate(oldState, result.broadcast)
            )
        is BroadcastCardResult.BroadcastCardDataUpdated -> oldState.copy(
            preSlate = result.slate,
            location = result.location,
            tweet = result.tweet,
            aspectRatio = result.aspectRatio,
            startTimecodeMs = result.startTimecodeMs,
            isInvited = result.isInvited
        )
        is BroadcastCardResult.Reset -> oldState.copy(hasError = true)
    }

    /**
     * Example: with a slate already present whose last variant url is "en", a broadcast with
     * language "fr" gives true. The same broadcast with language "en" and an unchanged retryAt
     * gives false.
     */
    private fun shouldUpdateSlate(oldState: BroadcastCardState, broadcast: Broadcast): Boolean {
        // Update slate if it is our first update (i.e. old state has no slate but is receiving one)
        val isFirstSlate = oldState.preSlate == null &&
                (broadcast.language != null ||
                        broadcast.retryAt != null)

        // Update slate if receiving different language variant
        val isSlateLanguageDifferent = oldState.preSlate != null &&
                broadcast.language != null &&
                oldState.preSlate.variants
                    .lastOrNull()
                    ?.url != broadcast.language

        // Update slate if new event time
        val isNewEventTime = oldState.broadcast?.retryAt != broadcast.retryAt

        // isNewEventTime alone is also true on the first broadcast whenever its retryAt is
        // non-null, because the old broadcast is null.
        return isFirstSlate || isSlateLanguageDifferent || isNewEventTime
    }

    private fun buildPreSlate(oldState: BroadcastCardState, broadcast: Broadcast): Slate? {
        return if (shouldUpdateSlate(oldState, broadcast)) {
            // The slate id is built from videoUrl. A variant is added only when language is
            // present, and the subtitle is always the formatted start time.
            Slate.Builder("pre_live_slate_${broadcast.videoUrl}").apply {
                broadcast.language?.let { language ->
                    addVariants(
                        listOf(
                            ImageInfo2(language, Size3.ZERO, broadcast.thumbnailUrl)
                        )
                    )
                }
            }.setSubtitle(
                broadcastDateFormatter.formatStartTime(broadcast)
            ).build()
        } else {
            // Keeping the old slate lets distinctUntilChanged drop the state when nothing else
            // changed.
            oldState.preSlate
        }
    }

    private fun emitUserUpdated(user: EntityModel) {
        resultSubject.onNext(BroadcastCardResult.TwitterUserUpdated(user))
    }

    private fun handleLifecycleEvent(action: CardAction?) {
        // A null action, or any other action kind, falls through and does nothing.
        when (action) {
            is CardAction.OnBind -> subscribeToBroadcasts(action.params)
            is CardAction.Unbind -> disposeBroadcastStream()
            is CardAction.Detach -> disposeAll()
        }
    }

    private fun logLifecycleError(e: Throwable) {
        ErrorReporter3.report(e)
    }

    private fun subscribeToBroadcasts(params: BroadcastCardParams) {
        // doOnNext comes before the filter, so every data item updates the card, even one with no
        // broadcast id. flatMap lets fetches for successive ids overlap. Empty lookups emit Reset
        // and are then removed by the Optional transformer.
        broadcastDisposables.add(
            broadcastCardDataDispatcher.observeBroadcastData()
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .doOnNext(::onDataProvided)
                .filter(::hasFirstUrl)
                .map(::extractUrl)
                .flatMap(::fetchBroadcast)
                .doOnNext(::onBroadcastResult)
                .compose(Optional.presentValuesTransformer())
                .subscribe(
                    { onBroadcastLoaded(params, it) },
                    ::logBroadcastError
                )
        )
    }

    private fun onBroadcastLoaded(params: BroadcastCardParams, broadcast: Broadcast) {
        emitBroadcastUpdated(broadcast)
        // streamUrl is parsed as a numeric user id, so a non-numeric value makes toLong throw. A
        // user the repository cannot find emits nothing.
        broadcast.streamUrl?.let { hostId ->
            params.userRepository.findUser(hostId.toLong())
                ?.let(::emitUserUpdated)
        }
    }

    private fun logBroadcastError(e: Throwable) {
        ErrorReporter3.report(e)
    }

    private fun onDataProvided(dataProvider: BroadcastInfo) {
        emitCardData(dataProvider)
    }

    private fun hasFirstUrl(it: BroadcastInfo): Boolean {
        // Null or blank ids are dropped here, so no lookup is made for them.
        return !it.broadcastId.isNullOrBlank()
    }

    private fun extractUrl(it: BroadcastInfo): String {
        return it.broadcastId
    }

    private fun fetchBroadcast(it: String): BroadcastObservable {
        return broadcastRepository.getBroadcast(it)
    }

    private fun onBroadcastResult(result: Optional<out Broadcast>) {
        // An empty lookup only marks the state as errored; the last broadcast and slate stay in
        // place.
        if (result.isEmpty()) {
            resultSubject.onNext(BroadcastCardResult.Reset)
        }
    }

    private fun emitCardData(dataProvider: BroadcastInfo) {
        resultSubject.onNext(
            BroadcastCardResult.BroadcastCardDataUpdated(
                dataProvider.toPreLiveSlateRequest(),
                dataProvider.eventLocation,
                dataProvider.tweet,
                dataProvider.aspectRatio,
                dataProvider.startTimeMillis,
                containsUserId(dataProvider.firstExpandedUrl)
            )
        )
    }

    /**
     * This is a plain substring test: an id of 12 also matches a url that contains 123.
     */
    private fun containsUserId(url: String) =
        url.contains(userIdentifier.id.toString())

    private fun emitBroadcastUpdated(broadcast: Broadcast) {
        resultSubject.onNext(BroadcastCardResult.BroadcastUpdated(broadcast))
    }

    private sealed class BroadcastCardResult {
        data class BroadcastUpdated(
            val broadcast: Broadcast
        ) : BroadcastCardResult()

        data class BroadcastCardDataUpdated(
            val slate: Slate?,
            val location: EventLocation,
            val tweet: Tweet?,
            val aspectRatio: Float,
            val startTimecodeMs: Long,
            val isInvited: Boolean
        ) : BroadcastCardResult()

        data class TwitterUserUpdated(
            val user: EntityModel,
        ) : BroadcastCardResult()

        object Reset : BroadcastCardResult()
    }
}
