/*
 * Turns overlay edit events on fleet text and sticker views into scribe calls, logging move,
 * resize and rotate once per view and remove only for a view that already has a record. Views are
 * tracked in stateByMediaKey by the string of their hashCode, with EventLog flags recording which
 * events were already logged. Text views log straight to FleetsScribe. Sticker views first resolve
 * StickerMetadata, from the metadataMap cache or from StickerSearchRepository, and then log to
 * StickerScribe asynchronously. Every such subscription goes into one CompositeDisposable that is
 * disposed when releaseCompletable completes.
 */
package unnamed

import android.view.View
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class FleetsStickerReporter(
    private val fleetsScribeReporter: FleetsScribe,
    private val stickerScribeReporter: StickerScribe,
    private val stickerRepository: StickerSearchRepository,
    releaseCompletable: CompletableAction
) {
    /**
     * Holds each pending metadata lookup so that they can all be cancelled together at release.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Kotlin's hashCode on a null view returns 0, so every null view shares the key "0".
     */
    private val stateByMediaKey: MutableMap<String, EventLog> = mutableMapOf()
    /**
     * Maps sticker key to metadata. toStickerMetadata fills it and onStickerRemoved clears the
     * entry.
     */
    private val metadataMap: MutableMap<String, StickerMetadata> = mutableMapOf()

    init {
        releaseCompletable.onCompleteRun { disposables.dispose() }
    }

    /**
     * On a first MOVED for a view, tryStartMove creates its record and returns true. A second
     * MOVED returns false and logs nothing. Lookup failures fall into the empty error handler and
     * are dropped.
     */
    private fun onStickerMoved(view: View?, mediaType: String) {
        val mediaKey = view.hashCode().toString()
        if (tryStartMove(mediaKey)) {
            stateByMediaKey.getValue(mediaKey).hasMoved = true

            when (view) {
                is FleetTextView -> fleetsScribeReporter.logMove(mediaType)
                is StickerView -> disposables.add(
                    loadStickerMetadata(view.stickerHelper.stickerKey)
                        .subscribe({ metadata -> sendMoveEvent(metadata) }, { })
                )
            }
        }
    }

    /**
     * Removing the record lets later events for the same key log again.
     */
    private fun onStickerRemoved(view: View?, mediaType: String) {
        val mediaKey = view.hashCode().toString()
        if (stateByMediaKey.containsKey(mediaKey)) {
            when (view) {
                is FleetTextView -> fleetsScribeReporter.logRemove(mediaType)
                is StickerView -> {
                    disposables.add(
                        loadStickerMetadata(view.stickerHelper.stickerKey)
                            .subscribe({ sendRemoveEvent(it) }, { })
                    )
                    metadataMap.remove(view.stickerHelper.stickerKey)
                }
            }
            stateByMediaKey.remove(mediaKey)
        }
    }

    private fun onStickerResized(view: View?, mediaType: String) {
        val mediaKey = view.hashCode().toString()
        if (tryStartResize(mediaKey)) {
            stateByMediaKey.getValue(mediaKey).hasResized = true

            when (view) {
                is FleetTextView -> fleetsScribeReporter.logResize(mediaType)
                is StickerView -> disposables.add(
                    loadStickerMetadata(view.stickerHelper.stickerKey)
                        .subscribe({ metadata -> sendResizeEvent(metadata) }, { })
                )
            }
        }
    }

    private fun onStickerRotated(view: View?, mediaType: String) {
        val mediaKey = view.hashCode().toString()
        if (tryStartRotate(mediaKey)) {
            stateByMediaKey.getValue(mediaKey).hasRotated = true
            when (view) {
                is FleetTextView -> fleetsScribeReporter.logRotate(mediaType)
                is StickerView -> disposables.add(
                    loadStickerMetadata(view.stickerHelper.stickerKey)
                        .subscribe({ metadata -> sendRotateEvent(metadata) }, { })
                )
            }
        }
    }

    /**
     * Only these four event types are handled, and all others are ignored.
     */
    fun onMediaEvent(mediaType: String, view: View?, event: OverlayEvents.OverlayEventType) {
        when (event) {
            OverlayEvents.OverlayEventType.ROTATED -> onStickerRotated(view, mediaType)
            OverlayEvents.OverlayEventType.RESIZED -> onStickerResized(view, mediaType)
            OverlayEvents.OverlayEventType.MOVED -> onStickerMoved(view, mediaType)
            OverlayEvents.OverlayEventType.REMOVED -> onStickerRemoved(view, mediaType)
            else -> Unit
        }
    }

    /**
     * A cache hit is served with Single.just. A miss queries the repository, reports any query
     * error through logStickerNotFound and still passes that error to the subscriber.
     */
    private fun loadStickerMetadata(key: String): Single<StickerMetadata> {
        return if (metadataMap.containsKey(key)) {
            Single.just(metadataMap.getValue(key))
        } else {
            stickerRepository.queryStickers(StickerQuery(key))
                .doOnError { logStickerNotFound(key, it) }
                .map { sticker -> toStickerMetadata(key, sticker) }
        }
    }

    // Each try* returns true only the first time the event is seen for the media key.
    private fun tryStartMove(mediaKey: String): Boolean {
        // A record created by a different event type has this flag false, so a first move after a
        // resize still returns true.
        return if (stateByMediaKey.containsKey(mediaKey)) {
            !stateByMediaKey.getValue(mediaKey).hasMoved
        } else {
            stateByMediaKey[mediaKey] = EventLog(hasMoved = true)
            true
        }
    }

    private fun tryStartRotate(mediaKey: String): Boolean {
        return if (stateByMediaKey.containsKey(mediaKey)) {
            !stateByMediaKey.getValue(mediaKey).hasRotated
        } else {
            stateByMediaKey[mediaKey] = EventLog(hasRotated = true)
            true
        }
    }

    private fun tryStartResize(mediaKey: String): Boolean {
        return if (stateByMediaKey.containsKey(mediaKey)) {
            !stateByMediaKey.getValue(mediaKey).hasResized
        } else {
            stateByMediaKey[mediaKey] = EventLog(hasResized = true)
            true
        }
    }

    /**
     * Each list holds exactly one element. The casts throw ClassCastException for any other core
     * type, which errors the Single after the doOnError step, so logStickerNotFound does not
     * report it.
     */
    private fun toStickerMetadata(key: String, sticker: FleetSticker): StickerMetadata {
        return StickerMetadata(
            listOf(sticker.id),
            listOf((sticker.stickerCore as StickerCoreImage).provider.name),
            listOf(StickerCoreImage::class.simpleName ?: "StickerCoreImage"),
            listOf((sticker.stickerCore as StickerCoreImage).isAnimated)
        ).also {
            metadataMap[key] = it
        }
    }

    /**
     * All four send methods pass providers, types, animated and ids in the same order.
     */
    private fun sendResizeEvent(metadata: StickerMetadata) {
        stickerScribeReporter.logResize(
            metadata.providers,
            metadata.types,
            metadata.animated,
            metadata.ids
        )
    }

    private fun sendMoveEvent(metadata: StickerMetadata) {
        stickerScribeReporter.logMove(
            metadata.providers,
            metadata.types,
            metadata.animated,
            metadata.ids
        )
    }

    private fun sendRotateEvent(metadata: StickerMetadata) {
        stickerScribeReporter.logRotate(
            metadata.providers,
            metadata.types,
            metadata.animated,
            metadata.ids
        )
    }

    private fun sendRemoveEvent(metadata: StickerMetadata) {
        stickerScribeReporter.logRemove(
            metadata.providers,
            metadata.types,
            metadata.animated,
            metadata.ids
        )
    }

    private fun logStickerNotFound(stickerKey: String, cause: Throwable) {
        // Keeps the cause attached and repeats its message.
        val error = IllegalStateException("Sticker with $stickerKey not found: ${cause.message}", cause)
        ErrorReporter.report(error)
    }
}
