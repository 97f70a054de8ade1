/*
 * Polls live event metadata while attached to a surface and sends carousel state to that surface's
 * event bus. onAttach stores the event bus as listener and looks up the dock controller for the
 * attachment's media id. Polling starts only if that controller's settings are a LiveEventState.
 * On each tick, metadata is fetched, passed through the carousel item mapper, paired with the
 * carousel item matching the media id, and dispatched on the main scheduler. Failures become
 * WrapThrowable events sent to ErrorReporter, and onDetach disposes the polling subscription.
 */
package unnamed

import com.twitter.model.liveevent.LiveEventConfiguration
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import io.reactivex.Scheduler

class LiveEventCarouselPresenter(private val metadataInteractor: MetadataInteractor,
                                 private val headerMetadataSingleFactory: CarouselItemMapper,
                                 private val videoDockController: VideoDockController,
                                 private val backgroundScheduler: Scheduler,
                                 private val mainScheduler: Scheduler) : AttachmentPresenter() {
    private var listener: FilterBuilder? = null
    private val disposables = DisposableHolder()

    /**
     * Returns the first item whose broadcast video URL (type 1) or live event id (type 3) equals
     * the attachment's media id, or empty if no item matches.
     */
    private fun findCarouselItem(metadata: MetadataSnapshot, attachment: SurfaceController): NullableOptional<MediaItem> {
        val mediaId = getMediaIdFromDataSource(attachment.avDataSource)

        // Item type 1 carries a broadcast, type 3 a live event; other types are skipped
        metadata.carousel.items.forEach {
            when (it.type) {
                1 -> if (mediaId == it.broadcast?.videoUrl) {
                    return NullableOptional.of(it)
                }
                3 -> if (mediaId == it.liveEvent?.id) {
                    return NullableOptional.of(it)
                }
            }
        }

        return NullableOptional.empty()
    }

    private fun dispatch(event: CarouselEvent) {
        when (event) {
            is CarouselEvent.DispatchCarouselStateUpdated -> listener?.dispatch(CarouselState(event.headerMetadata, event.currentItem))
            is CarouselEvent.WrapThrowable -> ErrorReporter.report(event.throwable)
        }
    }

    private fun startPolling(configuration: LiveEventConfiguration, attachment: SurfaceController) {
        // The initial delay of 0 makes the first fetch run at once, then one runs every 30
        // seconds.
        val heartbeat = Observable.interval(0, CAROUSEL_POLLING_INTERVAL_IN_SECONDS, TimeUnit.SECONDS)

        // The inner onErrorReturn turns a failed fetch into a WrapThrowable event, so that tick's
        // error does not end the interval. The outer one turns any error that reaches the stream
        // into a last event. The subscription is kept in disposables so onDetach can dispose it.
        disposables.replace(heartbeat
                .flatMapSingle { tick ->
                    fetchMetadata(configuration, tick)
                            .flatMap { fetchHeaderMetadata(it) }
                            .map { mapToEvent(attachment, it) }
                            .cast(CarouselEvent::class.java)
                            .onErrorReturn { mapError(it) }
                }
                .onErrorReturn { mapError(it) }
                .subscribeOn(backgroundScheduler)
                .observeOn(mainScheduler)
                .subscribe { handleEvent(it) }
        )
    }

    private fun fetchMetadata(configuration: LiveEventConfiguration, tick: Long) =
            metadataInteractor.getMetadata(configuration)

    private fun fetchHeaderMetadata(request: MetadataResponse) =
            headerMetadataSingleFactory.mapCarouselItem(
                    request.liveEventMetadata,
                    NullableOptional.empty())

    private fun mapToEvent(
            attachment: SurfaceController,
            metadata: MetadataSnapshot) =
            CarouselEvent.DispatchCarouselStateUpdated(
                    metadata,
                    findCarouselItem(metadata, attachment))

    private fun mapError(error: kotlin.Throwable) =
            CarouselEvent.WrapThrowable(error)

    private fun handleEvent(event: CarouselEvent) {
        dispatch(event)
    }

    override fun onAttach(attachment: SurfaceController) {
        listener = attachment.eventBus

        val controller = videoDockController.findController(getMediaIdFromDataSource(attachment.avDataSource))

        // Without a controller carrying live event settings there is no configuration to poll, so
        // nothing starts, although the listener stays set.
        if (controller === null || controller.settings !is LiveEventState) {
            return
        }

        startPolling(
                configuration = (controller.settings as LiveEventState).configuration,
                attachment = attachment)
    }

    override fun onDetach() {
        disposables.dispose()
    }

    sealed class CarouselEvent {
        data class DispatchCarouselStateUpdated(
                val headerMetadata: MetadataSnapshot,
                val currentItem: NullableOptional<MediaItem>) : CarouselEvent()

        data class WrapThrowable(val throwable: kotlin.Throwable) : CarouselEvent()
    }

    companion object {
        private const val CAROUSEL_POLLING_INTERVAL_IN_SECONDS = 30L
    }
}
