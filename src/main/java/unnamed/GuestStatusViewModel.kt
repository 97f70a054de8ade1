/*
 * Reports feature availability from guest status. Each tracker event, observed on the main thread,
 * checks again whether at least three guests are active and pushes the result through a subject.
 * dispose stops listening.
 */
package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

internal class GuestStatusViewModel(
    private val guestStatusCache: GuestStatusTracker
) : ProductFeatureAvailability {
    private val eventSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    init {
        subscribeToGuestStatusChanges()
    }

    /**
     * Nothing is emitted before the first status event, and repeated equal values are dropped.
     */
    override fun observeEnabled() = eventSubject.distinctUntilChanged()

    fun dispose() = disposables.clear()

    private fun subscribeToGuestStatusChanges() {
        disposables.add(guestStatusCache.observeEvents()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ClickObserver<GuestStatusTracker.StatusEvent>() {
                override fun onNext(event: GuestStatusTracker.StatusEvent) {
                    eventSubject.onNext(hasEnoughActiveGuests())
                }
            })
        )
    }

    /**
     * Counts participants that are counting down, connecting, added or streaming. For example, two
     * streaming and one connecting give 3, so the result is true.
     */
    private fun hasEnoughActiveGuests() = guestStatusCache.getParticipantIds()
        .map { userId -> guestStatusCache.getStatus(userId) }
        .filter { it.isCountingDown || it.isConnecting || it.isAdded || it.isStreaming }
        .size >= MIN_GUESTS_REQUIRED

    private companion object {
        val MIN_GUESTS_REQUIRED = 3
    }
}
