/*
 * Pushes each accepted settings event into a single subject and exposes that same subject as the
 * observable stream for subscribers.
 */
package unnamed

import io.reactivex.Observable
import unnamed.PublishSubject

/**
 * Relays tweet settings events to its subscribers.
 */
class TweetSettingsEventRelay : ValueSink<TweetSettingsEvent>, EventSource<TweetSettingsEvent> {
    private val settingsSelectionSubject = PublishSubject.create<TweetSettingsEvent>()

    override fun accept(value: TweetSettingsEvent) {
        settingsSelectionSubject.onNext(value)
    }

    override fun asObservable(): Observable<TweetSettingsEvent> = settingsSelectionSubject
}
